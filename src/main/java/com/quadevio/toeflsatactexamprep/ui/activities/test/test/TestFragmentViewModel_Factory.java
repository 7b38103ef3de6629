/*
 * Builds TestFragmentViewModel instances for Dagger from six providers. The constructor, or the
 * equivalent static create, stores the providers. Each get resolves all six and passes them to
 * newInstance, which calls the view model's constructor. newInstance can also be called directly
 * with ready values, skipping the providers.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestFragmentViewModel_Factory implements Factory<TestFragmentViewModel> {
  /**
   * One provider per constructor argument of TestFragmentViewModel, kept in the order that get
   * passes them on.
   */
  private final Provider<TMJson> tmJsonProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<IRecordService> recordServiceProvider;

  private final Provider<IAWSRecordService> awsRecordServiceProvider;

  private final Provider<TMTest> tmTestProvider;

  public TestFragmentViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<IRecordService> recordServiceProvider,
      Provider<IAWSRecordService> awsRecordServiceProvider, Provider<TMTest> tmTestProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.recordServiceProvider = recordServiceProvider;
    this.awsRecordServiceProvider = awsRecordServiceProvider;
    this.tmTestProvider = tmTestProvider;
  }

  /**
   * Asks the providers left to right on every call. A provider that throws stops the build before
   * later ones are asked. Two calls always give two separate view models, since newInstance uses
   * new each time.
   */
  @Override
  public TestFragmentViewModel get() {
    return newInstance(tmJsonProvider.get(), testServiceProvider.get(), testTypeServiceProvider.get(), recordServiceProvider.get(), awsRecordServiceProvider.get(), tmTestProvider.get());
  }

  public static TestFragmentViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<IRecordService> recordServiceProvider,
      Provider<IAWSRecordService> awsRecordServiceProvider, Provider<TMTest> tmTestProvider) {
    return new TestFragmentViewModel_Factory(tmJsonProvider, testServiceProvider, testTypeServiceProvider, recordServiceProvider, awsRecordServiceProvider, tmTestProvider);
  }

  /**
   * Passes the values through unchanged, nulls included, so any check on them rests with
   * TestFragmentViewModel's constructor.
   */
  public static TestFragmentViewModel newInstance(TMJson tmJson, ITestService testService,
      ITestTypeService testTypeService, IRecordService recordService,
      IAWSRecordService awsRecordService, TMTest tmTest) {
    return new TestFragmentViewModel(tmJson, testService, testTypeService, recordService, awsRecordService, tmTest);
  }
}
