/*
 * Supplies Cryptography to Dagger consumers by calling provideCryptography on the stored
 * Dependencies module for every get(), holding only the module reference and no prior result.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideCryptographyFactory implements Factory<Cryptography> {
  private final Dependencies module;

  public Dependencies_ProvideCryptographyFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public Cryptography get() {
    return provideCryptography(module);
  }

  public static Dependencies_ProvideCryptographyFactory create(Dependencies module) {
    return new Dependencies_ProvideCryptographyFactory(module);
  }

  /**
   * checkNotNullFromProvides makes a null Cryptography from the module fail fast with a
   * NullPointerException.
   */
  public static Cryptography provideCryptography(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCryptography());
  }
}
