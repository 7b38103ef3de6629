/*
 * Supplies the Boolean that KeyModule registers for AboutUsViewModel. get() and provide() both
 * return KeyModule.provide(), which is always true, and create() returns one shared factory.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import dagger.internal.Factory;

public final class AboutUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutUsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder for the single factory instance, built on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AboutUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
