/*
 * Registers TestFragmentViewModel in Hilt's view-model maps. BindsModule adds the instance, under
 * a lazy class key, to a map of ViewModel. KeyModule puts true under the same key, marking that
 * the class is present.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestFragmentViewModel_HiltModules {
  private TestFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestFragmentViewModel.class)
    public abstract ViewModel binds(TestFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
