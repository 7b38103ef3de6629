/*
 * Supplies ImageService objects to Dagger by wrapping a provider of ImageRepository. create() and
 * the constructor only store the provider without calling it. Only get() asks it for a repository
 * and passes that to newInstance(), which constructs the service.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageService_Factory implements Factory<ImageService> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public ImageService_Factory(Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public ImageService get() {
    // A repository is requested from the provider on every get(), so whether services share one
    // repository depends on how that provider is scoped.
    return newInstance(imageRepositoryProvider.get());
  }

  public static ImageService_Factory create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new ImageService_Factory(imageRepositoryProvider);
  }

  public static ImageService newInstance(ImageRepository imageRepository) {
    return new ImageService(imageRepository);
  }
}
