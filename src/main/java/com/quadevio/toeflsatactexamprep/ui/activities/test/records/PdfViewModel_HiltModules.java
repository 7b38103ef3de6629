/*
 * Registers PdfViewModel with Hilt. BindsModule adds it to the class-keyed ViewModel map, and
 * KeyModule adds a true flag under the same key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PdfViewModel_HiltModules {
  private PdfViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PdfViewModel.class)
    public abstract ViewModel binds(PdfViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PdfViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
