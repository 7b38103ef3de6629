/*
 * Injects a LoginActivity's dependencies once its context becomes available. The constructor
 * registers a listener, the listener calls inject, and inject asks the component, obtained through
 * this activity, to fill in the LoginActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later call does nothing.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }
}
