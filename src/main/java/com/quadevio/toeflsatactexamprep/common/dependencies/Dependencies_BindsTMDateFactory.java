/*
 * Yields the module's TMDate on demand: get() calls bindsTMDate on the held Dependencies instance
 * each time, and this class stores no result between calls.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsTMDateFactory implements Factory<TMDate> {
  private final Dependencies module;

  public Dependencies_BindsTMDateFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMDate get() {
    return bindsTMDate(module);
  }

  public static Dependencies_BindsTMDateFactory create(Dependencies module) {
    return new Dependencies_BindsTMDateFactory(module);
  }

  /**
   * A null from bindsTMDate is rejected here with a NullPointerException.
   */
  public static TMDate bindsTMDate(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsTMDate());
  }
}
