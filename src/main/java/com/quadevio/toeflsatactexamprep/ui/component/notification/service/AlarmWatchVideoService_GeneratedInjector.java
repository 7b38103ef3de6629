/*
 * Declares the hook through which an AlarmWatchVideoService receives injected dependencies.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service;

public interface AlarmWatchVideoService_GeneratedInjector {
  void injectAlarmWatchVideoService(AlarmWatchVideoService alarmWatchVideoService);
}
