/*
 * Supplies an S3StorageService through the Dagger Factory interface by asking the held
 * Dependencies module for one on every get call, and throws instead of returning when the module
 * gives back null.
 */
package com.quadevio.toeflsatactexamprep.background.dependencies;

import com.quadevio.toeflsatactexamprep.services.aws.S3StorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Dependencies_BindsS3StorageServiceFactory implements Factory<S3StorageService> {
  private final Dependencies module;

  public Dependencies_BindsS3StorageServiceFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public S3StorageService get() {
    return bindsS3StorageService(module);
  }

  public static Dependencies_BindsS3StorageServiceFactory create(Dependencies module) {
    return new Dependencies_BindsS3StorageServiceFactory(module);
  }

  // Static route to the same binding for callers without a factory instance; a null from the
  // module fails here, not later.
  public static S3StorageService bindsS3StorageService(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsS3StorageService());
  }
}
