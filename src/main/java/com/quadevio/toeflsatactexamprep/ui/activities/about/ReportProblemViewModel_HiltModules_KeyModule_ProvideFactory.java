/*
 * Supplies the Boolean that KeyModule registers for ReportProblemViewModel. Both get() and
 * provide() forward to KeyModule.provide(), which always returns true, and create() hands out one
 * shared factory.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import dagger.internal.Factory;

public final class ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory and is initialized only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
