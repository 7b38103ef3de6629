/*
 * Serves KeyModule.provide() as a Dagger Factory of Boolean through one shared instance that holds
 * no state.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import dagger.internal.Factory;

public final class RecordsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so the constant stays defined in one place; the result is always true.
   */
  public static boolean provide() {
    return RecordsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecordsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
