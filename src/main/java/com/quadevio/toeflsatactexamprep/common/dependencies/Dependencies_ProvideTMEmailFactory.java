/*
 * Feeds TMEmail into Dagger's graph by forwarding each get() to provideTMEmail on the Dependencies
 * module captured by the constructor or create, storing no result itself.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideTMEmailFactory implements Factory<TMEmail> {
  private final Dependencies module;

  public Dependencies_ProvideTMEmailFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMEmail get() {
    return provideTMEmail(module);
  }

  public static Dependencies_ProvideTMEmailFactory create(Dependencies module) {
    return new Dependencies_ProvideTMEmailFactory(module);
  }

  /**
   * The not-null check stops a null TMEmail from the module reaching consumers.
   */
  public static TMEmail provideTMEmail(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTMEmail());
  }
}
