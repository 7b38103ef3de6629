/*
 * Creates AWSRecordService instances for Dagger from a stored Provider of AWSRecordRepository;
 * get() asks the provider for a repository each time and wraps it in a new service.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSRecordService_Factory implements Factory<AWSRecordService> {
  private final Provider<AWSRecordRepository> awsRecordRepositoryProvider;

  public AWSRecordService_Factory(Provider<AWSRecordRepository> awsRecordRepositoryProvider) {
    this.awsRecordRepositoryProvider = awsRecordRepositoryProvider;
  }

  @Override
  public AWSRecordService get() {
    // Resolving the provider here means the repository is not requested until a service is
    // actually needed.
    return newInstance(awsRecordRepositoryProvider.get());
  }

  public static AWSRecordService_Factory create(
      Provider<AWSRecordRepository> awsRecordRepositoryProvider) {
    return new AWSRecordService_Factory(awsRecordRepositoryProvider);
  }

  public static AWSRecordService newInstance(AWSRecordRepository awsRecordRepository) {
    return new AWSRecordService(awsRecordRepository);
  }
}
