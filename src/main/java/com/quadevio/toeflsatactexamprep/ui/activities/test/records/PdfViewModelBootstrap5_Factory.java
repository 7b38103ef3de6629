/*
 * Builds PdfViewModelBootstrap5 instances for Dagger from four dependencies: the user, test and
 * test type services plus a TMTest. The constructor only stores the providers. get() resolves all
 * four when it is called and hands them to newInstance, which passes them in the same order to the
 * view model's constructor. create() is the static entry point that wraps the constructor, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewModelBootstrap5_Factory implements Factory<PdfViewModelBootstrap5> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<TMTest> tmTestProvider;

  public PdfViewModelBootstrap5_Factory(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider, Provider<TMTest> tmTestProvider) {
    this.userServiceProvider = userServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.tmTestProvider = tmTestProvider;
  }

  @Override
  public PdfViewModelBootstrap5 get() {
    // Providers are resolved in argument order on every call, so each get() yields a new view
    // model; if a provider throws, no view model is built.
    return newInstance(userServiceProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), tmTestProvider.get());
  }

  public static PdfViewModelBootstrap5_Factory create(
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider, Provider<TMTest> tmTestProvider) {
    return new PdfViewModelBootstrap5_Factory(userServiceProvider, testServiceProvider, testTypeServiceProvider, tmTestProvider);
  }

  public static PdfViewModelBootstrap5 newInstance(IUserService userService,
      ITestService testService, ITestTypeService testTypeService, TMTest tmTest) {
    return new PdfViewModelBootstrap5(userService, testService, testTypeService, tmTest);
  }
}
