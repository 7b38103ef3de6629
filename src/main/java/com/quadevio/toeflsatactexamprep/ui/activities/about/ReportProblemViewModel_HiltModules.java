/*
 * Declares the Dagger modules that register ReportProblemViewModel under its class key.
 * BindsModule adds the view model to a map of ViewModel values. KeyModule adds true under the same
 * key to a map of Boolean values, so both maps carry an entry for ReportProblemViewModel.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The outer class only groups the two nested modules and cannot be instantiated.
 */
public final class ReportProblemViewModel_HiltModules {
  private ReportProblemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger uses the ReportProblemViewModel from its own binding as the value
     * for this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    public abstract ViewModel binds(ReportProblemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always contributes true, so the entry only marks the ReportProblemViewModel key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
