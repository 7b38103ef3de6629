/*
 * Fills the testService and tmTest fields of an AlarmCheckForNewTestsReceiver that already exists.
 * injectMembers fetches one value from each provider and hands it to a static inject method, which
 * assigns the field directly, so those fields cannot be private.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmCheckForNewTestsReceiver_MembersInjector implements MembersInjector<AlarmCheckForNewTestsReceiver> {
  private final Provider<ITestService> testServiceProvider;

  private final Provider<TMTest> tmTestProvider;

  public AlarmCheckForNewTestsReceiver_MembersInjector(
      Provider<ITestService> testServiceProvider, Provider<TMTest> tmTestProvider) {
    this.testServiceProvider = testServiceProvider;
    this.tmTestProvider = tmTestProvider;
  }

  public static MembersInjector<AlarmCheckForNewTestsReceiver> create(
      Provider<ITestService> testServiceProvider, Provider<TMTest> tmTestProvider) {
    return new AlarmCheckForNewTestsReceiver_MembersInjector(testServiceProvider, tmTestProvider);
  }

  @Override
  public void injectMembers(AlarmCheckForNewTestsReceiver instance) {
    // The test service is resolved and set first, then tmTest, so a Provider that throws leaves
    // the later field unset.
    injectTestService(instance, testServiceProvider.get());
    injectTmTest(instance, tmTestProvider.get());
  }

  public static void injectTestService(AlarmCheckForNewTestsReceiver instance,
      ITestService testService) {
    // Plain assignment with no null check, which overwrites any earlier value and accepts null.
    instance.testService = testService;
  }

  public static void injectTmTest(AlarmCheckForNewTestsReceiver instance, TMTest tmTest) {
    instance.tmTest = tmTest;
  }
}
