/*
 * Serves the ModelMapper from Dependencies.INSTANCE.provideModelMapper() as a Factory. Each get()
 * calls that method again, so whether one mapper is reused is decided by Dependencies.
 * checkNotNullFromProvides rejects a null result with a NullPointerException.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.modelmapper.ModelMapper;

public final class Dependencies_ProvideModelMapperFactory implements Factory<ModelMapper> {
  @Override
  public ModelMapper get() {
    return provideModelMapper();
  }

  public static Dependencies_ProvideModelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModelMapper provideModelMapper() {
    return Preconditions.checkNotNullFromProvides(Dependencies.INSTANCE.provideModelMapper());
  }

  private static final class InstanceHolder {
    private static final Dependencies_ProvideModelMapperFactory INSTANCE = new Dependencies_ProvideModelMapperFactory();
  }
}
