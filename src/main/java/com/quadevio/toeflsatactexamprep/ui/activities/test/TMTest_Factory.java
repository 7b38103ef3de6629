/*
 * Builds TMTest objects: get pulls an ITestService from the stored provider and hands it to
 * newInstance, which calls the TMTest constructor.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TMTest_Factory implements Factory<TMTest> {
  private final Provider<ITestService> testServiceProvider;

  public TMTest_Factory(Provider<ITestService> testServiceProvider) {
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public TMTest get() {
    // Every call constructs a new TMTest and asks the provider for a service once per call.
    return newInstance(testServiceProvider.get());
  }

  public static TMTest_Factory create(Provider<ITestService> testServiceProvider) {
    return new TMTest_Factory(testServiceProvider);
  }

  public static TMTest newInstance(ITestService testService) {
    return new TMTest(testService);
  }
}
