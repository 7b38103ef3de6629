/*
 * Base class for RegistrationActivity that injects its fields once a Context is available. The
 * constructor registers a listener, and the listener calls inject. inject treats this activity as
 * a GeneratedComponentManagerHolder and casts its component to
 * RegistrationActivity_GeneratedInjector to do the injection.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RegistrationActivity() {
    super();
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
    // The flag is set before injecting, so later calls do nothing, even if the first injector call
    // threw.
    if (!injected) {
      injected = true;
      ((RegistrationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectRegistrationActivity(UnsafeCasts.<RegistrationActivity>unsafeCast(this));
    }
  }
}
