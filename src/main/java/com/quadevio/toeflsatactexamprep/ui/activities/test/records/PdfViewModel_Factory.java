/*
 * Builds PdfViewModel instances for Dagger. It takes the same four dependencies, in the same
 * order, as the bootstrap variant: the user, test and test type services plus a TMTest. The
 * constructor keeps the providers, and get() resolves them when it is called. newInstance lets a
 * caller that already holds the services build the view model directly, without providers.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<TMTest> tmTestProvider;

  public PdfViewModel_Factory(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider, Provider<TMTest> tmTestProvider) {
    this.userServiceProvider = userServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.tmTestProvider = tmTestProvider;
  }

  @Override
  public PdfViewModel get() {
    // Each call resolves every provider again and builds a fresh view model; whether the services
    // themselves are shared depends on the providers' scope.
    return newInstance(userServiceProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), tmTestProvider.get());
  }

  public static PdfViewModel_Factory create(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider, Provider<TMTest> tmTestProvider) {
    return new PdfViewModel_Factory(userServiceProvider, testServiceProvider, testTypeServiceProvider, tmTestProvider);
  }

  public static PdfViewModel newInstance(IUserService userService, ITestService testService,
      ITestTypeService testTypeService, TMTest tmTest) {
    return new PdfViewModel(userService, testService, testTypeService, tmTest);
  }
}
