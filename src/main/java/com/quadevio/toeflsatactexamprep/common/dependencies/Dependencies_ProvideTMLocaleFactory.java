/*
 * Provides TMLocale by delegating get() to the Dependencies module's provideTMLocale; the module
 * reference is the only state, so every call asks the module again.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideTMLocaleFactory implements Factory<TMLocale> {
  private final Dependencies module;

  public Dependencies_ProvideTMLocaleFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMLocale get() {
    return provideTMLocale(module);
  }

  public static Dependencies_ProvideTMLocaleFactory create(Dependencies module) {
    return new Dependencies_ProvideTMLocaleFactory(module);
  }

  /**
   * A null TMLocale from the module raises a NullPointerException here.
   */
  public static TMLocale provideTMLocale(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTMLocale());
  }
}
