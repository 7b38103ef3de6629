/*
 * Builds RecordsViewModel instances for Dagger from five dependencies: the user, test, test type
 * and record services plus a TMTest. The constructor stores one provider for each dependency.
 * get() resolves all five and passes them to newInstance, which calls the view model's constructor
 * with them in that order. create() wraps the constructor, and newInstance can be called directly
 * when the services are already at hand.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsViewModel_Factory implements Factory<RecordsViewModel> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  /**
   * Unlike the PDF factories, this factory also takes a record service, which is placed fourth in
   * every argument list.
   */
  private final Provider<IRecordService> recordServiceProvider;

  private final Provider<TMTest> tmTestProvider;

  public RecordsViewModel_Factory(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<IRecordService> recordServiceProvider, Provider<TMTest> tmTestProvider) {
    this.userServiceProvider = userServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.recordServiceProvider = recordServiceProvider;
    this.tmTestProvider = tmTestProvider;
  }

  @Override
  public RecordsViewModel get() {
    // Providers are queried on every call, so each get() returns a new view model.
    return newInstance(userServiceProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), recordServiceProvider.get(), tmTestProvider.get());
  }

  public static RecordsViewModel_Factory create(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<IRecordService> recordServiceProvider, Provider<TMTest> tmTestProvider) {
    return new RecordsViewModel_Factory(userServiceProvider, testServiceProvider, testTypeServiceProvider, recordServiceProvider, tmTestProvider);
  }

  public static RecordsViewModel newInstance(IUserService userService, ITestService testService,
      ITestTypeService testTypeService, IRecordService recordService, TMTest tmTest) {
    return new RecordsViewModel(userService, testService, testTypeService, recordService, tmTest);
  }
}
