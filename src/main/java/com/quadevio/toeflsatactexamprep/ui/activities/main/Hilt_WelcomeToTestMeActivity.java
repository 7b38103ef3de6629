/*
 * Base class for WelcomeToTestMeActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject. inject reaches the activity's component
 * through GeneratedComponentManagerHolder and hands this activity to
 * WelcomeToTestMeActivity_GeneratedInjector.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeToTestMeActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WelcomeToTestMeActivity() {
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
    // The flag is set before the injector call, so a second call is a no-op, even if the first
    // call failed.
    if (!injected) {
      injected = true;
      ((WelcomeToTestMeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectWelcomeToTestMeActivity(UnsafeCasts.<WelcomeToTestMeActivity>unsafeCast(this));
    }
  }
}
