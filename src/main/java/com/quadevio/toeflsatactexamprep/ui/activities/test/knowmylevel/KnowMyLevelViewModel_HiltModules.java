/*
 * Registers KnowMyLevelViewModel in two maps keyed by its class. KeyModule adds a true marker
 * under that key, and BindsModule adds the view model itself, typed as ViewModel, under the same
 * key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KnowMyLevelViewModel_HiltModules {
  private KnowMyLevelViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KnowMyLevelViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the class key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KnowMyLevelViewModel.class)
    public abstract ViewModel binds(KnowMyLevelViewModel vm);
  }
}
