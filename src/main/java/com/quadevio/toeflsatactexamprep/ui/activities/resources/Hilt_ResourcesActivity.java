/*
 * Base class for ResourcesActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject. inject casts the activity's component to
 * ResourcesActivity_GeneratedInjector and injects this activity through it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResourcesActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ResourcesActivity() {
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
    // The flag is set before the injector runs, so any repeat call returns at once, even after a
    // failed attempt.
    if (!injected) {
      injected = true;
      ((ResourcesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectResourcesActivity(UnsafeCasts.<ResourcesActivity>unsafeCast(this));
    }
  }
}
