/*
 * Creates TMDrawer objects for Dagger. Eight Providers are kept, one for each constructor
 * dependency. Each get() call asks every Provider for a value and passes the results to
 * newInstance, which runs the TMDrawer constructor. The factory caches nothing itself, so whether
 * a dependency is shared between drawers depends only on how its Provider is bound.
 */
package com.quadevio.toeflsatactexamprep.ui.component.drawer;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TMDrawer_Factory implements Factory<TMDrawer> {
  /**
   * Providers are held unresolved, and no dependency is fetched until get() is called.
   */
  private final Provider<TMTest> tmTestProvider;

  private final Provider<IImageService> imageServiceProvider;

  private final Provider<IAnswerService> answerServiceProvider;

  private final Provider<IQuestionService> questionServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<DownloadTests> downloadTestsProvider;

  /**
   * Only stores the providers, so a Provider that would fail or is costly is not touched until
   * get().
   */
  public TMDrawer_Factory(Provider<TMTest> tmTestProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<DownloadTests> downloadTestsProvider) {
    this.tmTestProvider = tmTestProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.answerServiceProvider = answerServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.downloadTestsProvider = downloadTestsProvider;
  }

  @Override
  public TMDrawer get() {
    // Each call builds a new TMDrawer. The providers are queried left to right in the TMDrawer
    // constructor's parameter order, so if one throws, the later ones are not called and no drawer
    // is made.
    return newInstance(tmTestProvider.get(), imageServiceProvider.get(), answerServiceProvider.get(), questionServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), testServiceProvider.get(), downloadTestsProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, taking the same eight providers in the
   * same order.
   */
  public static TMDrawer_Factory create(Provider<TMTest> tmTestProvider,
      Provider<IImageService> imageServiceProvider,
      Provider<IAnswerService> answerServiceProvider,
      Provider<IQuestionService> questionServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<DownloadTests> downloadTestsProvider) {
    return new TMDrawer_Factory(tmTestProvider, imageServiceProvider, answerServiceProvider, questionServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, testServiceProvider, downloadTestsProvider);
  }

  /**
   * Builds a TMDrawer from already-resolved dependencies without going through the providers.
   * get() also routes through here, so a change to how a drawer is constructed needs to be made
   * only in this one call.
   */
  public static TMDrawer newInstance(TMTest tmTest, IImageService imageService,
      IAnswerService answerService, IQuestionService questionService,
      ITestTypeService testTypeService, ITestSubjectService testSubjectService,
      ITestService testService, DownloadTests downloadTests) {
    return new TMDrawer(tmTest, imageService, answerService, questionService, testTypeService, testSubjectService, testService, downloadTests);
  }
}
