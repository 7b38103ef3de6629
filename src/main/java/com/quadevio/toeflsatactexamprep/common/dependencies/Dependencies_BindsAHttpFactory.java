/*
 * Supplies an Http to Dagger by calling the Dependencies module's bindsAHttp on each get(), with
 * no caching in this class.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.network.Http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAHttpFactory implements Factory<Http> {
  private final Dependencies module;

  public Dependencies_BindsAHttpFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public Http get() {
    return bindsAHttp(module);
  }

  public static Dependencies_BindsAHttpFactory create(Dependencies module) {
    return new Dependencies_BindsAHttpFactory(module);
  }

  /**
   * Fails with a NullPointerException if bindsAHttp returns null, instead of handing null to a
   * consumer.
   */
  public static Http bindsAHttp(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAHttp());
  }
}
