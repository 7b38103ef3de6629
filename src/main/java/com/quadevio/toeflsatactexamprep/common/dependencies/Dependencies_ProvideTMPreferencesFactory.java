/*
 * Supplies TMPreferences to Dagger: the module passed at construction is kept, and each get()
 * calls its provideTMPreferences again, with no value cached in this factory.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideTMPreferencesFactory implements Factory<TMPreferences> {
  private final Dependencies module;

  public Dependencies_ProvideTMPreferencesFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMPreferences get() {
    return provideTMPreferences(module);
  }

  public static Dependencies_ProvideTMPreferencesFactory create(Dependencies module) {
    return new Dependencies_ProvideTMPreferencesFactory(module);
  }

  /**
   * Also callable directly with any module; a null TMPreferences is turned into an immediate
   * NullPointerException.
   */
  public static TMPreferences provideTMPreferences(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTMPreferences());
  }
}
