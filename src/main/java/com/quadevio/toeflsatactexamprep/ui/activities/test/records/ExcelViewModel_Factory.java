/*
 * Builds ExcelViewModel instances for Dagger. The constructor keeps a provider of the test type
 * service, and each get() call resolves that provider and passes the service to newInstance, which
 * calls the view model's constructor.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcelViewModel_Factory implements Factory<ExcelViewModel> {
  private final Provider<ITestTypeService> testTypeServiceProvider;

  public ExcelViewModel_Factory(Provider<ITestTypeService> testTypeServiceProvider) {
    this.testTypeServiceProvider = testTypeServiceProvider;
  }

  @Override
  public ExcelViewModel get() {
    // A new view model is built on every call; whether the service itself is shared depends on how
    // its provider is scoped.
    return newInstance(testTypeServiceProvider.get());
  }

  public static ExcelViewModel_Factory create(
      Provider<ITestTypeService> testTypeServiceProvider) {
    return new ExcelViewModel_Factory(testTypeServiceProvider);
  }

  public static ExcelViewModel newInstance(ITestTypeService testTypeService) {
    return new ExcelViewModel(testTypeService);
  }
}
