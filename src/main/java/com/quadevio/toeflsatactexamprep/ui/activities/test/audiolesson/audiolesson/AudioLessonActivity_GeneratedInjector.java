/*
 * Declares the hook a component uses to inject an AudioLessonActivity's fields.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson;

public interface AudioLessonActivity_GeneratedInjector {
  void injectAudioLessonActivity(AudioLessonActivity audioLessonActivity);
}
