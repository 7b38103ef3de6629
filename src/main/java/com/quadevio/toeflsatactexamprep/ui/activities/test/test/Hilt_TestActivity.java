/*
 * Abstract base that TestActivity extends so Dagger Hilt can fill its fields. The constructor
 * registers a context listener that calls inject. inject casts this activity's component to
 * TestActivity_GeneratedInjector and passes it the activity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TestActivity extends BaseActivity {
  /**
   * Makes later inject calls do nothing, so the component injects each instance at most once.
   */
  private boolean injected = false;

  Hilt_TestActivity() {
    _initHiltInternal();
  }

  // Injects the activity's members once a context becomes available.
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
    if (!injected) {
      injected = true;
      ((TestActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectTestActivity(((TestActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
