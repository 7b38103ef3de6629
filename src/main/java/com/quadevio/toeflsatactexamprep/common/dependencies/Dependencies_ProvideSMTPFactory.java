/*
 * Returns the module's SMTP object to Dagger, calling provideSMTP on the stored Dependencies
 * instance each time get() runs, without caching the value.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.pojo.SMTP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideSMTPFactory implements Factory<SMTP> {
  private final Dependencies module;

  public Dependencies_ProvideSMTPFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public SMTP get() {
    return provideSMTP(module);
  }

  public static Dependencies_ProvideSMTPFactory create(Dependencies module) {
    return new Dependencies_ProvideSMTPFactory(module);
  }

  /**
   * Throws a NullPointerException when provideSMTP yields null.
   */
  public static SMTP provideSMTP(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSMTP());
  }
}
