/*
 * Hilt_ProgressChartActivity.inject casts its component to this and calls it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress;

public interface ProgressChartActivity_GeneratedInjector {
  void injectProgressChartActivity(ProgressChartActivity activity);
}
