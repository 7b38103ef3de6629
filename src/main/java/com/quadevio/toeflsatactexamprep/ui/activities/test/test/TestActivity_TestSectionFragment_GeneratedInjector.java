package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

/**
 * Single method that takes a nested TestActivity.TestSectionFragment to have its fields set.
 */
public interface TestActivity_TestSectionFragment_GeneratedInjector {
  void injectTestActivity_TestSectionFragment(TestActivity.TestSectionFragment fragment);
}
