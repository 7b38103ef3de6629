/*
 * Constructs DownloadTestsCurrent objects for Dagger from ten service interfaces, each reached
 * through its own Provider. The constructor or create stores the Providers; get asks every
 * Provider for a value and forwards them to newInstance, which calls the DownloadTestsCurrent
 * constructor directly. Because newInstance uses new, every get call yields a separate
 * DownloadTestsCurrent, though the services inside may be shared if their Providers return the
 * same object. No null check is applied to the built object, unlike the module-based factories.
 */
package com.quadevio.toeflsatactexamprep.background.downloadtests;

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadTestsCurrent_Factory implements Factory<DownloadTestsCurrent> {
  // Providers are held rather than resolved, so each dependency is looked up lazily on every get
  // call instead of once at factory creation.
  private final Provider<IAWSTestTypeService> awsTestTypeServiceProvider;

  private final Provider<IAWSTestSubjectService> awsTestSubjectServiceProvider;

  private final Provider<IAWSTestService> awsTestServiceProvider;

  private final Provider<IImageService> imageServiceProvider;

  private final Provider<IS3StorageService> s3StorageProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  private final Provider<IQuestionService> questionServiceProvider;

  private final Provider<IAnswerService> answerServiceProvider;

  // Parameter order mirrors the DownloadTestsCurrent constructor; keep the two in step when adding
  // a dependency, since newInstance passes the values purely by position.
  public DownloadTestsCurrent_Factory(Provider<IAWSTestTypeService> awsTestTypeServiceProvider,
      Provider<IAWSTestSubjectService> awsTestSubjectServiceProvider,
      Provider<IAWSTestService> awsTestServiceProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IS3StorageService> s3StorageProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<IAnswerService> answerServiceProvider) {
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
  public DownloadTestsCurrent get() {
    // Providers are queried left to right in field order; a provider that throws stops
    // construction before any DownloadTestsCurrent is created.
    return newInstance(awsTestTypeServiceProvider.get(), awsTestSubjectServiceProvider.get(), awsTestServiceProvider.get(), imageServiceProvider.get(), s3StorageProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), questionServiceProvider.get(), answerServiceProvider.get());
  }

  public static DownloadTestsCurrent_Factory create(
      Provider<IAWSTestTypeService> awsTestTypeServiceProvider,
      Provider<IAWSTestSubjectService> awsTestSubjectServiceProvider,
      Provider<IAWSTestService> awsTestServiceProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IS3StorageService> s3StorageProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<IAnswerService> answerServiceProvider) {
    // Returns a new factory on each call, equivalent to calling the public constructor with the
    // same ten Providers.
    return new DownloadTestsCurrent_Factory(awsTestTypeServiceProvider, awsTestSubjectServiceProvider, awsTestServiceProvider, imageServiceProvider, s3StorageProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, questionServiceProvider, answerServiceProvider);
  }

  // Usable without any Providers by code that already holds the ten services; it does no
  // validation and hands the arguments straight to the constructor.
  public static DownloadTestsCurrent newInstance(IAWSTestTypeService awsTestTypeService,
      IAWSTestSubjectService awsTestSubjectService, IAWSTestService awsTestService,
      IImageService imageService, IS3StorageService s3StorageService, ITestService testService,
      ITestTypeService testTypeService, ITestSubjectService testSubjectService,
      IQuestionService questionService, IAnswerService answerService) {
    // Any null argument is passed on to the DownloadTestsCurrent constructor as is; whatever that
    // constructor does with it decides the outcome.
    return new DownloadTestsCurrent(awsTestTypeService, awsTestSubjectService, awsTestService, imageService, s3StorageService, testService, testTypeService, testSubjectService, questionService, answerService);
  }
}
