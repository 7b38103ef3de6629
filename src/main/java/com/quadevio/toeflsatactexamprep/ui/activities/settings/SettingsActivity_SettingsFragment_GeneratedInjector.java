package com.quadevio.toeflsatactexamprep.ui.activities.settings;

/**
 * Injects the nested SettingsActivity.SettingsFragment, which is separate from the activity's own
 * injection.
 */
public interface SettingsActivity_SettingsFragment_GeneratedInjector {
  /**
   * Injects dependencies into the individual instance.
   */
  void injectSettingsActivity_SettingsFragment(SettingsActivity.SettingsFragment instance);
}
