/*
 * Provides AppSettings through Dagger, forwarding each get() to the stored Dependencies module's
 * bindsAppSettings, so repeated calls reach the module method each time.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.app.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsAppSettingsFactory implements Factory<AppSettings> {
  private final Dependencies module;

  public Dependencies_BindsAppSettingsFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return bindsAppSettings(module);
  }

  public static Dependencies_BindsAppSettingsFactory create(Dependencies module) {
    return new Dependencies_BindsAppSettingsFactory(module);
  }

  /**
   * The static form lets callers supply any Dependencies instance directly; a null result throws
   * immediately.
   */
  public static AppSettings bindsAppSettings(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsAppSettings());
  }
}
