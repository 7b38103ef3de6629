/*
 * Declares the hook through which an AlarmCheckForNewTestsReceiver gets its dependencies injected.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver;

public interface AlarmCheckForNewTestsReceiver_GeneratedInjector {
  void injectAlarmCheckForNewTestsReceiver(AlarmCheckForNewTestsReceiver alarmCheckForNewTestsReceiver);
}
