/*
 * Exposes Dependencies.bindsAWSTestRepository() as a Dagger Factory; the stored module is queried
 * afresh on every get(), and this class caches nothing.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSTestRepositoryFactory implements Factory<AWSTestRepository> {
  private final Dependencies module;

  public Dependencies_BindsAWSTestRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSTestRepository get() {
    return bindsAWSTestRepository(module);
  }

  public static Dependencies_BindsAWSTestRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSTestRepositoryFactory(module);
  }

  /**
   * Fails fast with NullPointerException if the module method returns null, instead of passing the
   * null on.
   */
  public static AWSTestRepository bindsAWSTestRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSTestRepository());
  }
}
