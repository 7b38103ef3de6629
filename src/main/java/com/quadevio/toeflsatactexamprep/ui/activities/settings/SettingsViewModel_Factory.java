/*
 * Builds SettingsViewModel instances from twelve providers captured at construction. Either the
 * constructor or the static create stores the providers. Each get call then resolves all twelve
 * providers in a fixed order and hands the results to newInstance, which calls the view model's
 * constructor. The factory keeps no state beyond the providers and caches nothing, so every get
 * returns a new view model.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.services.local.RecordService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Through Factory, get serves as the single way to obtain a view model, and the caller decides
 * whether to keep or share the result.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IImageService> imageServiceProvider;

  private final Provider<IAnswerService> answerServiceProvider;

  private final Provider<IQuestionService> questionServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  /**
   * Unlike the other local dependencies, this provider is typed to the concrete RecordService
   * rather than an interface. The view model therefore receives that exact class.
   */
  private final Provider<RecordService> recordServiceProvider;

  private final Provider<IAWSRecordService> awsRecordServiceProvider;

  private final Provider<DownloadTests> downloadTestsProvider;

  public SettingsViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider, Provider<IUserService> userServiceProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider, Provider<RecordService> recordServiceProvider,
      Provider<IAWSRecordService> awsRecordServiceProvider,
      Provider<DownloadTests> downloadTestsProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.answerServiceProvider = answerServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.recordServiceProvider = recordServiceProvider;
    this.awsRecordServiceProvider = awsRecordServiceProvider;
    this.downloadTestsProvider = downloadTestsProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(tmJsonProvider.get(), awsUserServiceProvider.get(), userServiceProvider.get(), imageServiceProvider.get(), answerServiceProvider.get(), questionServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), testServiceProvider.get(), recordServiceProvider.get(), awsRecordServiceProvider.get(), downloadTestsProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the twelve providers in the same order. It
   * returns the concrete factory type rather than the Factory interface.
   */
  public static SettingsViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider, Provider<IUserService> userServiceProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider, Provider<RecordService> recordServiceProvider,
      Provider<IAWSRecordService> awsRecordServiceProvider,
      Provider<DownloadTests> downloadTestsProvider) {
    return new SettingsViewModel_Factory(tmJsonProvider, awsUserServiceProvider, userServiceProvider, imageServiceProvider, answerServiceProvider, questionServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, testServiceProvider, recordServiceProvider, awsRecordServiceProvider, downloadTestsProvider);
  }

  /**
   * Builds a view model directly from ready dependencies without any providers. This lets callers
   * that already hold the services construct one the same way get does.
   */
  public static SettingsViewModel newInstance(TMJson tmJson, IAWSUserService awsUserService,
      IUserService userService, IImageService imageService, IAnswerService answerService,
      IQuestionService questionService, ITestTypeService testTypeService,
      ITestSubjectService testSubjectService, ITestService testService, RecordService recordService,
      IAWSRecordService awsRecordService, DownloadTests downloadTests) {
    // The argument order must match the SettingsViewModel constructor parameter for parameter.
    // Because every argument has a distinct type, a mismatch fails to compile instead of silently
    // swapping services.
    return new SettingsViewModel(tmJson, awsUserService, userService, imageService, answerService, questionService, testTypeService, testSubjectService, testService, recordService, awsRecordService, downloadTests);
  }
}
