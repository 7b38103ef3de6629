/*
 * Gives Dagger a Factory for AWSTestTypeSubjectService: the Provider of
 * AWSTestTypeSubjectRepository handed to create() is stored, and every get() draws a repository
 * from it and wraps it in a newly constructed service. The factory itself caches nothing.
 */
package com.quadevio.toeflsatactexamprep.services.aws;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AWSTestTypeSubjectService_Factory implements Factory<AWSTestTypeSubjectService> {
  private final Provider<AWSTestTypeSubjectRepository> awsTestTypeSubjectRepositoryProvider;

  public AWSTestTypeSubjectService_Factory(
      Provider<AWSTestTypeSubjectRepository> awsTestTypeSubjectRepositoryProvider) {
    this.awsTestTypeSubjectRepositoryProvider = awsTestTypeSubjectRepositoryProvider;
  }

  @Override
  public AWSTestTypeSubjectService get() {
    // The provider is resolved at call time, so each service gets whatever repository the provider
    // returns at that moment.
    return newInstance(awsTestTypeSubjectRepositoryProvider.get());
  }

  public static AWSTestTypeSubjectService_Factory create(
      Provider<AWSTestTypeSubjectRepository> awsTestTypeSubjectRepositoryProvider) {
    return new AWSTestTypeSubjectService_Factory(awsTestTypeSubjectRepositoryProvider);
  }

  public static AWSTestTypeSubjectService newInstance(
      AWSTestTypeSubjectRepository awsTestTypeSubjectRepository) {
    return new AWSTestTypeSubjectService(awsTestTypeSubjectRepository);
  }
}
