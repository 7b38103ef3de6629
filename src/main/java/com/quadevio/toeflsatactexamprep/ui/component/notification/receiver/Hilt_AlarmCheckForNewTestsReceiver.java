package com.quadevio.toeflsatactexamprep.ui.component.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Receivers have no component of their own: the receiver is injected from the singleton component
 * the first time it receives a broadcast. The subclass must call super.onReceive first.
 */
public abstract class Hilt_AlarmCheckForNewTestsReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AlarmCheckForNewTestsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAlarmCheckForNewTestsReceiver(UnsafeCasts.<AlarmCheckForNewTestsReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
