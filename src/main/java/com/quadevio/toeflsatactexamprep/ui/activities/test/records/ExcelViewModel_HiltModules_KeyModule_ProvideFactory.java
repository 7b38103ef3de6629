/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, and callers share one stateless
 * instance.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import dagger.internal.Factory;

public final class ExcelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExcelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExcelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the instance until create() first runs, and JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ExcelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
