/*
 * Dagger factory for TestViewModel. get takes an ITestService from the stored provider and hands
 * it to newInstance, which calls the constructor, so every get builds a new view model. create and
 * the public constructor both just keep the provider.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestViewModel_Factory implements Factory<TestViewModel> {
  private final Provider<ITestService> testServiceProvider;

  public TestViewModel_Factory(Provider<ITestService> testServiceProvider) {
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public TestViewModel get() {
    return newInstance(testServiceProvider.get());
  }

  public static TestViewModel_Factory create(Provider<ITestService> testServiceProvider) {
    return new TestViewModel_Factory(testServiceProvider);
  }

  public static TestViewModel newInstance(ITestService testService) {
    return new TestViewModel(testService);
  }
}
