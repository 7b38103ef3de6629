/*
 * Declares the hook through which a component injects the fields of an
 * AudioLessonActivity.TestSectionFragment.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson;

public interface AudioLessonActivity_TestSectionFragment_GeneratedInjector {
  void injectAudioLessonActivity_TestSectionFragment(
      AudioLessonActivity.TestSectionFragment testSectionFragment);
}
