/*
 * Provides the KhanAPI object held by the Dependencies module: each get() calls provideKhanAPI on
 * the module given at construction, and nothing is cached here.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideKhanAPIFactory implements Factory<KhanAPI> {
  private final Dependencies module;

  public Dependencies_ProvideKhanAPIFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public KhanAPI get() {
    return provideKhanAPI(module);
  }

  public static Dependencies_ProvideKhanAPIFactory create(Dependencies module) {
    return new Dependencies_ProvideKhanAPIFactory(module);
  }

  /**
   * A null KhanAPI from the module fails here with a NullPointerException.
   */
  public static KhanAPI provideKhanAPI(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKhanAPI());
  }
}
