/*
 * Constructs DownloadTests objects for Dagger from the same ten service interfaces that
 * DownloadTestsCurrent takes, one Provider per service. get resolves all Providers and hands the
 * values to newInstance, which invokes the DownloadTests constructor, so each get call creates a
 * new DownloadTests. This is the interface-typed route; Dependencies_ProvideDownloadTestsFactory
 * reaches DownloadTests through the module with concrete service classes and a null check instead.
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
public final class DownloadTests_Factory implements Factory<DownloadTests> {
  // Each Provider field is read only inside get, so a dependency that fails to build is reported
  // when a DownloadTests is requested, not when this factory is created.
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

  // Keeps the Providers exactly as passed; a null Provider is accepted here and fails later with a
  // NullPointerException in get.
  public DownloadTests_Factory(Provider<IAWSTestTypeService> awsTestTypeServiceProvider,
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
  public DownloadTests get() {
    // Left-to-right evaluation means awsTestTypeServiceProvider is asked first and
    // answerServiceProvider last; an exception from any of them leaves no partly built
    // DownloadTests behind.
    return newInstance(awsTestTypeServiceProvider.get(), awsTestSubjectServiceProvider.get(), awsTestServiceProvider.get(), imageServiceProvider.get(), s3StorageProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), questionServiceProvider.get(), answerServiceProvider.get());
  }

  public static DownloadTests_Factory create(Provider<IAWSTestTypeService> awsTestTypeServiceProvider,
      Provider<IAWSTestSubjectService> awsTestSubjectServiceProvider,
      Provider<IAWSTestService> awsTestServiceProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IS3StorageService> s3StorageProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<IAnswerService> answerServiceProvider) {
    // Static counterpart of the constructor with the same parameter order, returning a new factory
    // every time it is called.
    return new DownloadTests_Factory(awsTestTypeServiceProvider, awsTestSubjectServiceProvider, awsTestServiceProvider, imageServiceProvider, s3StorageProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, questionServiceProvider, answerServiceProvider);
  }

  // Builds a DownloadTests from already resolved services without checking them; adding a
  // dependency means changing this method, the constructor, create, get and the fields together so
  // every position stays aligned.
  public static DownloadTests newInstance(IAWSTestTypeService awsTestTypeService,
      IAWSTestSubjectService awsTestSubjectService, IAWSTestService awsTestService,
      IImageService imageService, IS3StorageService s3StorageService, ITestService testService,
      ITestTypeService testTypeService, ITestSubjectService testSubjectService,
      IQuestionService questionService, IAnswerService answerService) {
    return new DownloadTests(awsTestTypeService, awsTestSubjectService, awsTestService, imageService, s3StorageService, testService, testTypeService, testSubjectService, questionService, answerService);
  }
}
