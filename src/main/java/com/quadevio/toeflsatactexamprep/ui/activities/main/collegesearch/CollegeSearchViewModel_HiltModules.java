/*
 * Registers CollegeSearchViewModel through two Dagger modules. BindsModule binds the view model
 * into a ViewModel map keyed lazily by its class. KeyModule adds a Boolean entry under the same
 * class key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollegeSearchViewModel_HiltModules {
  private CollegeSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollegeSearchViewModel.class)
    public abstract ViewModel binds(CollegeSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollegeSearchViewModel.class)
    public static boolean provide() {
      // The value is a constant; the entry matters only because its key is present.
      return true;
    }
  }
}
