/*
 * Wraps KeyModule's true marker as a Factory of Boolean: get boxes what provide returns. create
 * hands back one shared instance kept in InstanceHolder.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import dagger.internal.Factory;

public final class TestFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is built only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final TestFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
