/*
 * Supplies AWSUserService to Dagger from a held Provider of AWSUserRepository; get() requests a
 * repository and constructs a fresh service with it on every call.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSUserService_Factory implements Factory<AWSUserService> {
  private final Provider<AWSUserRepository> awsUserRepositoryProvider;

  public AWSUserService_Factory(Provider<AWSUserRepository> awsUserRepositoryProvider) {
    this.awsUserRepositoryProvider = awsUserRepositoryProvider;
  }

  @Override
  public AWSUserService get() {
    return newInstance(awsUserRepositoryProvider.get());
  }

  public static AWSUserService_Factory create(Provider<AWSUserRepository> awsUserRepositoryProvider) {
    return new AWSUserService_Factory(awsUserRepositoryProvider);
  }

  /**
   * Static constructor shortcut for code that already has an AWSUserRepository and needs no
   * provider.
   */
  public static AWSUserService newInstance(AWSUserRepository awsUserRepository) {
    return new AWSUserService(awsUserRepository);
  }
}
