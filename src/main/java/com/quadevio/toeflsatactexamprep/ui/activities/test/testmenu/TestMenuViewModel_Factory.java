/*
 * Builds TestMenuViewModel for dependency injection. get() pulls one ITestTypeService, one
 * ITestService and one ITestSubjectService from the three providers stored at construction, and
 * passes them to newInstance. newInstance calls the constructor in that same argument order.
 * create() is the static way to wire the providers, and newInstance can be called directly when
 * the services are already in hand.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu;

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestMenuViewModel_Factory implements Factory<TestMenuViewModel> {
  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  public TestMenuViewModel_Factory(Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider) {
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
  }

  @Override
  public TestMenuViewModel get() {
    // Each get() asks every provider again. Whether two view models share a service therefore
    // depends on each provider's own scoping, not on this factory.
    return newInstance(testTypeServiceProvider.get(), testServiceProvider.get(), testSubjectServiceProvider.get());
  }

  public static TestMenuViewModel_Factory create(
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider) {
    return new TestMenuViewModel_Factory(testTypeServiceProvider, testServiceProvider, testSubjectServiceProvider);
  }

  public static TestMenuViewModel newInstance(ITestTypeService testTypeService,
      ITestService testService, ITestSubjectService testSubjectService) {
    return new TestMenuViewModel(testTypeService, testService, testSubjectService);
  }
}
