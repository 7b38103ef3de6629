/*
 * Delays injection of the settings activity until a context is available, then injects it exactly
 * once through the component that the activity itself exposes. The constructor registers the
 * listener, and the listener calls inject. The injected flag makes every later call return without
 * doing anything.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in the settings package can extend this
   * base.
   */
  Hilt_SettingsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject dependencies once a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SettingsActivity.this.inject();
      }
    });
  }

  /**
   * Injects this activity through SettingsActivity_GeneratedInjector, at most once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injection runs, so a failure inside the component call is never
      // retried. The runtime object must be a SettingsActivity that implements
      // GeneratedComponentManagerHolder, or the casts throw.
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
