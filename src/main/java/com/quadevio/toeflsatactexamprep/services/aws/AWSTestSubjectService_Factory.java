/*
 * Produces AWSTestSubjectService for Dagger from a stored Provider of AWSTestSubjectRepository;
 * each get() obtains a repository and returns a new service, so two get() calls give two distinct
 * services that share a repository only if the provider reuses one.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSTestSubjectService_Factory implements Factory<AWSTestSubjectService> {
  /**
   * Held rather than resolved at construction, so the repository is fetched on each get().
   */
  private final Provider<AWSTestSubjectRepository> awsTestSubjectRepositoryProvider;

  public AWSTestSubjectService_Factory(
      Provider<AWSTestSubjectRepository> awsTestSubjectRepositoryProvider) {
    this.awsTestSubjectRepositoryProvider = awsTestSubjectRepositoryProvider;
  }

  @Override
  public AWSTestSubjectService get() {
    return newInstance(awsTestSubjectRepositoryProvider.get());
  }

  public static AWSTestSubjectService_Factory create(
      Provider<AWSTestSubjectRepository> awsTestSubjectRepositoryProvider) {
    return new AWSTestSubjectService_Factory(awsTestSubjectRepositoryProvider);
  }

  public static AWSTestSubjectService newInstance(
      AWSTestSubjectRepository awsTestSubjectRepository) {
    return new AWSTestSubjectService(awsTestSubjectRepository);
  }
}
