/*
 * Registers LoginLocalViewModel in two class-keyed multibinding maps. BindsModule maps the class
 * to the view model instance typed as ViewModel, and KeyModule maps the same class to true.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginLocalViewModel_HiltModules {
  /**
   * Private constructors here and in the nested modules block instantiation, so only the annotated
   * members are used.
   */
  private LoginLocalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginLocalViewModel.class)
    public abstract ViewModel binds(LoginLocalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginLocalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
