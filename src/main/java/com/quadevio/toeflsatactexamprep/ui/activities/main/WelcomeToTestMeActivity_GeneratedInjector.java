/*
 * Declares the call that Hilt_WelcomeToTestMeActivity.inject uses to inject a
 * WelcomeToTestMeActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main;

public interface WelcomeToTestMeActivity_GeneratedInjector {
  void injectWelcomeToTestMeActivity(WelcomeToTestMeActivity welcomeToTestMeActivity);
}
