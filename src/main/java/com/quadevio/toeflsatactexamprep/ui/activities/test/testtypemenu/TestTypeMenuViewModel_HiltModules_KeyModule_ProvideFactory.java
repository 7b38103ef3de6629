/*
 * Exposes the constant true from TestTypeMenuViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>. get() boxes the primitive that provide() returns, and create() returns one
 * shared instance that the holder class builds on first use.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu;

import dagger.internal.Factory;

public final class TestTypeMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestTypeMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestTypeMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TestTypeMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestTypeMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
