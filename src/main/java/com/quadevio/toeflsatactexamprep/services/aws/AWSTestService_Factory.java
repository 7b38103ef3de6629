/*
 * Supplies AWSTestService to Dagger: the AWSTestRepository provider passed to create() is kept,
 * and every get() fetches a repository from it and constructs a fresh service around it.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSTestService_Factory implements Factory<AWSTestService> {
  private final Provider<AWSTestRepository> awsTestRepositoryProvider;

  public AWSTestService_Factory(Provider<AWSTestRepository> awsTestRepositoryProvider) {
    this.awsTestRepositoryProvider = awsTestRepositoryProvider;
  }

  @Override
  public AWSTestService get() {
    return newInstance(awsTestRepositoryProvider.get());
  }

  public static AWSTestService_Factory create(
      Provider<AWSTestRepository> awsTestRepositoryProvider) {
    return new AWSTestService_Factory(awsTestRepositoryProvider);
  }

  /**
   * Static path for building a service from an existing repository without any provider.
   */
  public static AWSTestService newInstance(AWSTestRepository awsTestRepository) {
    return new AWSTestService(awsTestRepository);
  }
}
