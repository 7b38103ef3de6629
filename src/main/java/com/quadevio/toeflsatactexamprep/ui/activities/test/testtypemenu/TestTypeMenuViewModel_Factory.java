/*
 * Builds TestTypeMenuViewModel, which has no dependencies. One stateless factory from the holder
 * class therefore serves every create() call, and each get() returns a new view model.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu;

import dagger.internal.Factory;

public final class TestTypeMenuViewModel_Factory implements Factory<TestTypeMenuViewModel> {
  @Override
  public TestTypeMenuViewModel get() {
    return newInstance();
  }

  public static TestTypeMenuViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestTypeMenuViewModel newInstance() {
    return new TestTypeMenuViewModel();
  }

  private static final class InstanceHolder {
    private static final TestTypeMenuViewModel_Factory INSTANCE = new TestTypeMenuViewModel_Factory();
  }
}
