/*
 * Makes AWSTestTypeService available to Dagger: create() captures a Provider of
 * AWSTestTypeRepository, and get() resolves it and hands the repository to newInstance, which
 * calls the service constructor.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSTestTypeService_Factory implements Factory<AWSTestTypeService> {
  private final Provider<AWSTestTypeRepository> awsTestTypeRepositoryProvider;

  public AWSTestTypeService_Factory(
      Provider<AWSTestTypeRepository> awsTestTypeRepositoryProvider) {
    this.awsTestTypeRepositoryProvider = awsTestTypeRepositoryProvider;
  }

  @Override
  public AWSTestTypeService get() {
    // Each call builds a new service; this factory caches no instance.
    return newInstance(awsTestTypeRepositoryProvider.get());
  }

  public static AWSTestTypeService_Factory create(
      Provider<AWSTestTypeRepository> awsTestTypeRepositoryProvider) {
    return new AWSTestTypeService_Factory(awsTestTypeRepositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand.
   */
  public static AWSTestTypeService newInstance(AWSTestTypeRepository awsTestTypeRepository) {
    return new AWSTestTypeService(awsTestTypeRepository);
  }
}
