/*
 * Exposes the constant from CollegeSearchViewModel_HiltModules.KeyModule.provide to Dagger. get
 * boxes that value, and create always returns one shared instance.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch;

import dagger.internal.Factory;

public final class CollegeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollegeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollegeSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create first uses it, because class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final CollegeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollegeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
