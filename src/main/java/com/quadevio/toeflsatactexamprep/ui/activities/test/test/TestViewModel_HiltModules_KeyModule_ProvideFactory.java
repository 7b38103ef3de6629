/*
 * Exposes TestViewModel_HiltModules.KeyModule's true marker as a Factory of Boolean. get boxes the
 * result of provide. create returns one shared instance.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import dagger.internal.Factory;

public final class TestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder, so INSTANCE is created on the first create call.
   */
  private static final class InstanceHolder {
    private static final TestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
