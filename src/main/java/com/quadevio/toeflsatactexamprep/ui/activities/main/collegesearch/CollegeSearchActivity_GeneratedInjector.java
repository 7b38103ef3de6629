/*
 * Declares the call that Hilt_CollegeSearchActivity.inject uses to inject a CollegeSearchActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch;

public interface CollegeSearchActivity_GeneratedInjector {
  void injectCollegeSearchActivity(CollegeSearchActivity collegeSearchActivity);
}
