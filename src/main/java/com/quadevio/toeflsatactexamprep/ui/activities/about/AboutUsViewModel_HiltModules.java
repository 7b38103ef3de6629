/*
 * Declares the Dagger modules that register AboutUsViewModel under its class key. BindsModule puts
 * the view model into a map of ViewModel values. KeyModule puts true under the same key into a map
 * of Boolean values, so both maps get an entry for AboutUsViewModel.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutUsViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private AboutUsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutUsViewModel.class)
    public abstract ViewModel binds(AboutUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the constant true under the AboutUsViewModel key, so the entry's presence is
     * what it conveys.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AboutUsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
