/*
 * Serves AWSTestTypeRepository to Dagger by calling Dependencies.bindsAWSTestTypeRepository() on
 * the held module whenever get() runs; create() and the public constructor both just capture that
 * module.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSTestTypeRepositoryFactory implements Factory<AWSTestTypeRepository> {
  private final Dependencies module;

  public Dependencies_BindsAWSTestTypeRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSTestTypeRepository get() {
    return bindsAWSTestTypeRepository(module);
  }

  public static Dependencies_BindsAWSTestTypeRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSTestTypeRepositoryFactory(module);
  }

  /**
   * Usable without a factory instance; a null from the module method raises NullPointerException
   * rather than being returned.
   */
  public static AWSTestTypeRepository bindsAWSTestTypeRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSTestTypeRepository());
  }
}
