package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan;

/**
 * Implemented by the component that Hilt_KhanActivity.inject() casts to.
 */
public interface KhanActivity_GeneratedInjector {
  /**
   * Injects dependencies into the individual instance.
   */
  void injectKhanActivity(KhanActivity khanActivity);
}
