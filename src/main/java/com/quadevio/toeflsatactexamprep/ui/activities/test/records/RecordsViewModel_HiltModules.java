/*
 * Registers RecordsViewModel with Hilt under one lazy class key in two Dagger maps. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordsViewModel_HiltModules {
  private RecordsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is RecordsViewModel's class, and LazyClassKey defers loading that class until it is
     * needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecordsViewModel.class)
    public abstract ViewModel binds(RecordsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
