/*
 * Supplies RecordService objects to Dagger from two providers, one for ITestService and one for
 * IUserService. The factory only holds the providers. Each get() asks both for a value, the test
 * service first, and hands them to newInstance(), which passes them in that order to the
 * RecordService constructor. Callers that already have both services can call newInstance()
 * directly.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordService_Factory implements Factory<RecordService> {
  /**
   * Left unresolved so that a test service is looked up again on each get().
   */
  private final Provider<ITestService> testServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  public RecordService_Factory(Provider<ITestService> testServiceProvider,
      Provider<IUserService> userServiceProvider) {
    this.testServiceProvider = testServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RecordService get() {
    // Both providers are consulted on every call, so one of each dependency is obtained for each
    // RecordService built.
    return newInstance(testServiceProvider.get(), userServiceProvider.get());
  }

  public static RecordService_Factory create(Provider<ITestService> testServiceProvider,
      Provider<IUserService> userServiceProvider) {
    return new RecordService_Factory(testServiceProvider, userServiceProvider);
  }

  public static RecordService newInstance(ITestService testService, IUserService userService) {
    return new RecordService(testService, userService);
  }
}
