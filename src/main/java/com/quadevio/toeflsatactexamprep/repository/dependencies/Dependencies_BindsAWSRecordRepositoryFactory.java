/*
 * Turns Dependencies.bindsAWSRecordRepository() into a Dagger Factory: create() stores the module,
 * and each get() calls that method again, leaving instance sharing to the module.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSRecordRepositoryFactory implements Factory<AWSRecordRepository> {
  private final Dependencies module;

  public Dependencies_BindsAWSRecordRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSRecordRepository get() {
    return bindsAWSRecordRepository(module);
  }

  public static Dependencies_BindsAWSRecordRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSRecordRepositoryFactory(module);
  }

  /**
   * Static, so callers can invoke the module method without a factory; a null result raises
   * NullPointerException here.
   */
  public static AWSRecordRepository bindsAWSRecordRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSRecordRepository());
  }
}
