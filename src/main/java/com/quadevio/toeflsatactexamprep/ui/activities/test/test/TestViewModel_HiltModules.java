/*
 * Registers TestViewModel in Hilt's view-model maps. BindsModule binds the instance into a map of
 * ViewModel under a lazy class key. KeyModule adds true under that key, marking the class as
 * present.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    public abstract ViewModel binds(TestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
