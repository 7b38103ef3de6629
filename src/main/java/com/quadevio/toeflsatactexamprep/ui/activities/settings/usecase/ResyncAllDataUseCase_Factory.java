/*
 * Builds ResyncAllDataUseCase objects for Dagger from six providers covering images, answers,
 * questions, test types, test subjects and tests. The factory only holds the providers, and
 * nothing is resolved until get(). get() asks each provider once and forwards the six services to
 * newInstance, where the constructor is called. create is the static entry point that wires the
 * factory, and newInstance also serves callers that already hold the services.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResyncAllDataUseCase_Factory implements Factory<ResyncAllDataUseCase> {
  private final Provider<IImageService> imageServiceProvider;

  private final Provider<IAnswerService> answerServiceProvider;

  private final Provider<IQuestionService> questionServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  /**
   * Keeps the providers exactly as given without checking them, so a null provider is only noticed
   * when get() calls it.
   */
  public ResyncAllDataUseCase_Factory(Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.answerServiceProvider = answerServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public ResyncAllDataUseCase get() {
    // Each call asks all six providers once, left to right, and builds a new use case, so the
    // factory itself never caches a result. The argument order matches the parameter order of
    // newInstance.
    return newInstance(imageServiceProvider.get(), answerServiceProvider.get(), questionServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), testServiceProvider.get());
  }

  public static ResyncAllDataUseCase_Factory create(Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider) {
    return new ResyncAllDataUseCase_Factory(imageServiceProvider, answerServiceProvider, questionServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, testServiceProvider);
  }

  public static ResyncAllDataUseCase newInstance(IImageService imageService,
      IAnswerService answerService, IQuestionService questionService,
      ITestTypeService testTypeService, ITestSubjectService testSubjectService,
      ITestService testService) {
    // The arguments go to the constructor in the same order it declares them. Changing the use
    // case's constructor signature means changing this call, get() and create together.
    return new ResyncAllDataUseCase(imageService, answerService, questionService, testTypeService, testSubjectService, testService);
  }
}
