/*
 * Registers PdfViewModelBootstrap5 with Hilt through two Dagger modules that share a lazy class
 * key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key
 * to true.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PdfViewModelBootstrap5_HiltModules {
  /**
   * The private constructor keeps this container of the two modules from being instantiated.
   */
  private PdfViewModelBootstrap5_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PdfViewModelBootstrap5.class)
    public abstract ViewModel binds(PdfViewModelBootstrap5 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PdfViewModelBootstrap5.class)
    public static boolean provide() {
      return true;
    }
  }
}
