/*
 * Injects the alarm watch-video service from the generated component that its
 * ServiceComponentManager holds. The manager is created lazily, so the first inject call in
 * onCreate is what builds it. The injected flag makes any later inject call do nothing.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects AlarmWatchVideoService from its ServiceC in onCreate, before the subclass's onCreate
 * body and before any onStartCommand.
 */
public abstract class Hilt_AlarmWatchVideoService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps the service to one manager, even if two
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a failed injection is not repeated.
      injected = true;
      ((AlarmWatchVideoService_GeneratedInjector) this.generatedComponent()).injectAlarmWatchVideoService(UnsafeCasts.<AlarmWatchVideoService>unsafeCast(this));
    }
  }
}
