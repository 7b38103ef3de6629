/*
 * Registers LoginAWSViewModel in two class-keyed multibinding maps. BindsModule maps the class to
 * the view model instance typed as ViewModel, and KeyModule maps the same class to true, recording
 * the class as a key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginAWSViewModel_HiltModules {
  private LoginAWSViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginAWSViewModel.class)
    public abstract ViewModel binds(LoginAWSViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginAWSViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
