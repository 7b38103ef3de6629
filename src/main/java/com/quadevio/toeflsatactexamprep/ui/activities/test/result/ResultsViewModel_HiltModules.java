/*
 * Registers ResultsViewModel in Hilt's view-model maps. BindsModule adds the instance, under a
 * lazy class key, to a map of ViewModel. KeyModule adds true under that same key, marking the
 * class as present.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResultsViewModel_HiltModules {
  private ResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResultsViewModel.class)
    public abstract ViewModel binds(ResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResultsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
