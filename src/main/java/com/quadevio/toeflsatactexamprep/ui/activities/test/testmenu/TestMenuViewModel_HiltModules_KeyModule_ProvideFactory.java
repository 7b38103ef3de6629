/*
 * Exposes the boolean from TestMenuViewModel_HiltModules.KeyModule as a Factory. The factory holds
 * no state, so create() returns one shared instance.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu;

import dagger.internal.Factory;

public final class TestMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * makes that a one-time step.
   */
  private static final class InstanceHolder {
    private static final TestMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
