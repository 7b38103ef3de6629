/*
 * Builds AWSGPTApiCallService for Dagger: create() stores a repository Provider, and each get()
 * pulls a repository from it into a new service, so whether the repository is shared depends on
 * the provider.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSGPTApiCallRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSGPTApiCallService_Factory implements Factory<AWSGPTApiCallService> {
  /**
   * Queried on every get(), not once at construction.
   */
  private final Provider<AWSGPTApiCallRepository> awsGPTApiCallsRepositoryProvider;

  public AWSGPTApiCallService_Factory(
      Provider<AWSGPTApiCallRepository> awsGPTApiCallsRepositoryProvider) {
    this.awsGPTApiCallsRepositoryProvider = awsGPTApiCallsRepositoryProvider;
  }

  @Override
  public AWSGPTApiCallService get() {
    return newInstance(awsGPTApiCallsRepositoryProvider.get());
  }

  public static AWSGPTApiCallService_Factory create(
      Provider<AWSGPTApiCallRepository> awsGPTApiCallsRepositoryProvider) {
    return new AWSGPTApiCallService_Factory(awsGPTApiCallsRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the service directly, without the provider.
   */
  public static AWSGPTApiCallService newInstance(
      AWSGPTApiCallRepository awsGPTApiCallsRepository) {
    return new AWSGPTApiCallService(awsGPTApiCallsRepository);
  }
}
