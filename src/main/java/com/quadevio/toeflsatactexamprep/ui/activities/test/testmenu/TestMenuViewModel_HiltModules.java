/*
 * Registers TestMenuViewModel in two class-keyed maps. BindsModule maps the class to the instance
 * typed as ViewModel, and KeyModule maps the same key to a boolean flag.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestMenuViewModel_HiltModules {
  private TestMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestMenuViewModel.class)
    public abstract ViewModel binds(TestMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestMenuViewModel.class)
    public static boolean provide() {
      // Always true, because only the presence of the key matters.
      return true;
    }
  }
}
