/*
 * Base class for CollegeSearchActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject. inject takes the component through
 * GeneratedComponentManagerHolder and passes this activity to
 * CollegeSearchActivity_GeneratedInjector.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollegeSearchActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CollegeSearchActivity() {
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
    // Setting the flag first limits injection to a single attempt; any later call, including one
    // after a failure, does nothing.
    if (!injected) {
      injected = true;
      ((CollegeSearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectCollegeSearchActivity(UnsafeCasts.<CollegeSearchActivity>unsafeCast(this));
    }
  }
}
