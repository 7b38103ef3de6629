package com.quadevio.toeflsatactexamprep.ui.activities.settings;

/**
 * Implemented by the component that Hilt_SettingsActivity.inject() casts to.
 */
public interface SettingsActivity_GeneratedInjector {
  /**
   * Injects dependencies into the individual instance.
   */
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
