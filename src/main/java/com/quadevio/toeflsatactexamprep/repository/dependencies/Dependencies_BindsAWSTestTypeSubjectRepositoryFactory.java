/*
 * Provides AWSTestTypeSubjectRepository objects to Dagger by passing each get() to
 * Dependencies.bindsAWSTestTypeSubjectRepository() on the captured module; this class keeps no
 * instance, so each call yields whatever the module returns at that moment.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSTestTypeSubjectRepositoryFactory implements Factory<AWSTestTypeSubjectRepository> {
  private final Dependencies module;

  public Dependencies_BindsAWSTestTypeSubjectRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSTestTypeSubjectRepository get() {
    return bindsAWSTestTypeSubjectRepository(module);
  }

  public static Dependencies_BindsAWSTestTypeSubjectRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSTestTypeSubjectRepositoryFactory(module);
  }

  /**
   * Checks the module's result and throws NullPointerException on null, which keeps nulls out of
   * the dependency graph.
   */
  public static AWSTestTypeSubjectRepository bindsAWSTestTypeSubjectRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSTestTypeSubjectRepository());
  }
}
