/*
 * Base class for TestTypeMenuActivity that fills its injected members when the context becomes
 * available, which ComponentActivity signals during onCreate. The constructor registers the
 * listener and the listener calls inject(). inject() casts this activity to
 * GeneratedComponentManagerHolder to get the component, then hands itself, cast to
 * TestTypeMenuActivity, to TestTypeMenuActivity_GeneratedInjector.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TestTypeMenuActivity extends BaseActivity {
  /**
   * Set to true before the injector call, so later inject() calls from the listener or from
   * BaseActivity do nothing.
   */
  private boolean injected = false;

  Hilt_TestTypeMenuActivity() {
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

  /// Injeta as dependências da Activity pelo componente gerado, uma única vez
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestTypeMenuActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTestTypeMenuActivity(UnsafeCasts.<TestTypeMenuActivity>unsafeCast(this));
    }
  }
}
