/*
 * Adds TestTypeMenuViewModel under its class key to two maps. BindsModule exposes the instance as
 * a ViewModel, and KeyModule stores a flag under the same key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestTypeMenuViewModel_HiltModules {
  private TestTypeMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestTypeMenuViewModel.class)
    public abstract ViewModel binds(TestTypeMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestTypeMenuViewModel.class)
    public static boolean provide() {
      // Constant true, because the entry signals membership, not a setting.
      return true;
    }
  }
}
