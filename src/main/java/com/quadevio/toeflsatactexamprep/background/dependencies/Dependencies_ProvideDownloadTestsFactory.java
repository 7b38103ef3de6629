/*
 * Builds a DownloadTests for Dagger by handing ten service objects to the Dependencies module's
 * provideDownloadTests method. The factory holds the module plus one Provider per service. Each
 * get call pulls a value from every Provider, in field order, and passes them through the static
 * provideDownloadTests helper, which rejects a null result. The create method and the public
 * constructor are equivalent ways to obtain the factory. The service types here are the concrete
 * classes, unlike the interface types that DownloadTests_Factory and DownloadTestsCurrent_Factory
 * ask for.
 */
package com.quadevio.toeflsatactexamprep.background.dependencies;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestSubjectService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeService;
import com.quadevio.toeflsatactexamprep.services.aws.S3StorageService;
import com.quadevio.toeflsatactexamprep.services.local.AnswerService;
import com.quadevio.toeflsatactexamprep.services.local.ImageService;
import com.quadevio.toeflsatactexamprep.services.local.QuestionService;
import com.quadevio.toeflsatactexamprep.services.local.TestService;
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService;
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Dependencies_ProvideDownloadTestsFactory implements Factory<DownloadTests> {
  // Module instance whose provideDownloadTests decides how the services are combined into a
  // DownloadTests; this factory adds nothing beyond supplying the arguments and the null check.
  private final Dependencies module;

  private final Provider<AWSTestTypeService> awsTestTypeServiceProvider;

  private final Provider<AWSTestSubjectService> awsTestSubjectServiceProvider;

  private final Provider<AWSTestService> awsTestServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<S3StorageService> s3StorageProvider;

  private final Provider<TestService> testServiceProvider;

  private final Provider<TestTypeService> testTypeServiceProvider;

  private final Provider<TestSubjectService> testSubjectServiceProvider;

  private final Provider<QuestionService> questionServiceProvider;

  private final Provider<AnswerService> answerServiceProvider;

  // Stores every Provider without calling it, so no service is resolved until get runs; null
  // Providers are not checked here and would only surface as a NullPointerException inside get.
  public Dependencies_ProvideDownloadTestsFactory(Dependencies module,
      Provider<AWSTestTypeService> awsTestTypeServiceProvider,
      Provider<AWSTestSubjectService> awsTestSubjectServiceProvider,
      Provider<AWSTestService> awsTestServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<S3StorageService> s3StorageProvider,
      Provider<TestService> testServiceProvider,
      Provider<TestTypeService> testTypeServiceProvider,
      Provider<TestSubjectService> testSubjectServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AnswerService> answerServiceProvider) {
    this.module = module;
    this.awsTestTypeServiceProvider = awsTestTypeServiceProvider;
    this.awsTestSubjectServiceProvider = awsTestSubjectServiceProvider;
    this.awsTestServiceProvider = awsTestServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.s3StorageProvider = s3StorageProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.answerServiceProvider = answerServiceProvider;
  }

  @Override
  public DownloadTests get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order; if
    // one throws, the later ones are never asked and the module method is not reached.
    return provideDownloadTests(module, awsTestTypeServiceProvider.get(), awsTestSubjectServiceProvider.get(), awsTestServiceProvider.get(), imageServiceProvider.get(), s3StorageProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), questionServiceProvider.get(), answerServiceProvider.get());
  }

  public static Dependencies_ProvideDownloadTestsFactory create(Dependencies module,
      Provider<AWSTestTypeService> awsTestTypeServiceProvider,
      Provider<AWSTestSubjectService> awsTestSubjectServiceProvider,
      Provider<AWSTestService> awsTestServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<S3StorageService> s3StorageProvider,
      Provider<TestService> testServiceProvider,
      Provider<TestTypeService> testTypeServiceProvider,
      Provider<TestSubjectService> testSubjectServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AnswerService> answerServiceProvider) {
    // Returns a new factory on each call, with the same effect as using the public constructor
    // with these arguments in this order.
    return new Dependencies_ProvideDownloadTestsFactory(module, awsTestTypeServiceProvider, awsTestSubjectServiceProvider, awsTestServiceProvider, imageServiceProvider, s3StorageProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, questionServiceProvider, answerServiceProvider);
  }

  public static DownloadTests provideDownloadTests(Dependencies instance,
      AWSTestTypeService awsTestTypeService, AWSTestSubjectService awsTestSubjectService,
      AWSTestService awsTestService, ImageService imageService, S3StorageService s3StorageService,
      TestService testService, TestTypeService testTypeService,
      TestSubjectService testSubjectService, QuestionService questionService,
      AnswerService answerService) {
    // Calls the module with the ten services in the order its provideDownloadTests declares them,
    // then passes the result through checkNotNullFromProvides, which throws if the module returned
    // null and otherwise returns the object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadTests(awsTestTypeService, awsTestSubjectService, awsTestService, imageService, s3StorageService, testService, testTypeService, testSubjectService, questionService, answerService));
  }
}
