/*
 * Supplies the value of LoginLocalViewModel_HiltModules.KeyModule.provide, which is always true,
 * through one shared factory instance held in a lazily initialized holder class.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginLocalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the same instance on every call, since the factory carries no state.
  public static LoginLocalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginLocalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginLocalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginLocalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
