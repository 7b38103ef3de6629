/*
 * Wraps Dependencies.bindsAWSTestSubjectRepository() in a Dagger Factory: the module given to the
 * constructor or to create() is kept, and get() delegates to the static helper, which calls the
 * module each time.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSTestSubjectRepositoryFactory implements Factory<AWSTestSubjectRepository> {
  private final Dependencies module;

  public Dependencies_BindsAWSTestSubjectRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSTestSubjectRepository get() {
    return bindsAWSTestSubjectRepository(module);
  }

  public static Dependencies_BindsAWSTestSubjectRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSTestSubjectRepositoryFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, so get() never returns null.
   */
  public static AWSTestSubjectRepository bindsAWSTestSubjectRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSTestSubjectRepository());
  }
}
