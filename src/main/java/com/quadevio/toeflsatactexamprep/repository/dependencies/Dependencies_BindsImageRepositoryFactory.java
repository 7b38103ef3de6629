/*
 * Feeds the local ImageRepository to Dagger by calling Dependencies.bindsImageRepository() on the
 * held module for each get().
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsImageRepositoryFactory implements Factory<ImageRepository> {
  private final Dependencies module;

  public Dependencies_BindsImageRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public ImageRepository get() {
    return bindsImageRepository(module);
  }

  public static Dependencies_BindsImageRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsImageRepositoryFactory(module);
  }

  /**
   * A null from the module triggers NullPointerException here; the static form lets callers skip
   * building a factory.
   */
  public static ImageRepository bindsImageRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsImageRepository());
  }
}
