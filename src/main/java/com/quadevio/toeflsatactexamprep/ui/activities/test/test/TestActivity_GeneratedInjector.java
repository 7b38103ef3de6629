package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

/**
 * Hilt_TestActivity.inject casts its component to this and calls it.
 */
public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity activity);
}
