/*
 * Delays injection of the Khan activity until the activity reports that a context is available,
 * then fills its fields exactly once. The constructor registers the listener, the listener calls
 * inject, and the injected flag turns any later call into a no-op.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KhanActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_KhanActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject dependencies once a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_KhanActivity.this.inject();
      }
    });
  }

  /**
   * Injects this activity through KhanActivity_GeneratedInjector, at most once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so if that call throws, later calls will not
      // try again. The casts need the runtime object to be a KhanActivity that implements
      // GeneratedComponentManagerHolder. Otherwise they throw ClassCastException.
      injected = true;
      ((KhanActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectKhanActivity((KhanActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
