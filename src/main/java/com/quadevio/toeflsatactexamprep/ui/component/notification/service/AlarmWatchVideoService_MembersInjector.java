/*
 * Sets the userService and testService fields on an existing AlarmWatchVideoService. injectMembers
 * takes one value from each provider and passes it to a static inject method that assigns the
 * field directly, so both fields must be reachable from this package.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmWatchVideoService_MembersInjector implements MembersInjector<AlarmWatchVideoService> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  public AlarmWatchVideoService_MembersInjector(Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.testServiceProvider = testServiceProvider;
  }

  public static MembersInjector<AlarmWatchVideoService> create(
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider) {
    return new AlarmWatchVideoService_MembersInjector(userServiceProvider, testServiceProvider);
  }

  @Override
  public void injectMembers(AlarmWatchVideoService instance) {
    // userService is fetched and set before testService, so if its Provider throws, testService
    // stays as it was.
    injectUserService(instance, userServiceProvider.get());
    injectTestService(instance, testServiceProvider.get());
  }

  public static void injectUserService(AlarmWatchVideoService instance, IUserService userService) {
    // Direct assignment with no check: calling again replaces the earlier value, and null is
    // stored as given.
    instance.userService = userService;
  }

  public static void injectTestService(AlarmWatchVideoService instance, ITestService testService) {
    instance.testService = testService;
  }
}
