/*
 * Supplies the value of LoginAWSViewModel_HiltModules.KeyModule.provide, which is always true,
 * through a single shared factory instance.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAWSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginAWSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginAWSViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the single instance until create first touches it, and class
  // initialization ensures concurrent callers see one instance.
  private static final class InstanceHolder {
    private static final LoginAWSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginAWSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
