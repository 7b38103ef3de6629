/*
 * Bridges Dependencies.bindsAWSUserRepository() to Dagger's Factory interface: the stored module
 * is called on every get(), and its result must pass a null check before it is returned.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAWSUserRepositoryFactory implements Factory<AWSUserRepository> {
  /**
   * Set once through the constructor and final, so a factory stays bound to one module.
   */
  private final Dependencies module;

  public Dependencies_BindsAWSUserRepositoryFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AWSUserRepository get() {
    return bindsAWSUserRepository(module);
  }

  public static Dependencies_BindsAWSUserRepositoryFactory create(Dependencies module) {
    return new Dependencies_BindsAWSUserRepositoryFactory(module);
  }

  public static AWSUserRepository bindsAWSUserRepository(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAWSUserRepository());
  }
}
