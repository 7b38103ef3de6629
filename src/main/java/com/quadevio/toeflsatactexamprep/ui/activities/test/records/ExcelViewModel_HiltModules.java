/*
 * Registers ExcelViewModel with Hilt through two Dagger modules that use the same class key: one
 * binds it into a map of ViewModel, and the other puts a true flag under that key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExcelViewModel_HiltModules {
  private ExcelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExcelViewModel.class)
    public abstract ViewModel binds(ExcelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExcelViewModel.class)
    public static boolean provide() {
      // The value is always true, so an entry carries no information beyond its key.
      return true;
    }
  }
}
