/*
 * Abstract base that ProgressChartActivity extends so Dagger Hilt can fill its fields. The
 * constructor registers a context listener. When the activity gets its context, the listener calls
 * inject, which casts this activity's component to ProgressChartActivity_GeneratedInjector and
 * passes the activity to it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProgressChartActivity extends BaseActivity {
  /**
   * Guard that lets the component be asked at most once per instance, however often inject is
   * reached.
   */
  private boolean injected = false;

  Hilt_ProgressChartActivity() {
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
      ((ProgressChartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectProgressChartActivity(((ProgressChartActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
