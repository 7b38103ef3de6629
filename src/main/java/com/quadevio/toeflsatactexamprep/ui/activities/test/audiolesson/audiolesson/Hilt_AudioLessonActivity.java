/*
 * Base for AudioLessonActivity that triggers field injection. The constructor registers a context
 * listener, and when the context becomes available, inject runs once. It asks the activity's
 * component for AudioLessonActivity_GeneratedInjector and passes this activity to it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioLessonActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AudioLessonActivity() {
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
    // The flag turns every later call to inject into a no-op, whether it comes from the listener
    // or from BaseActivity, so the fields are set only once.
    if (!injected) {
      injected = true;
      ((AudioLessonActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAudioLessonActivity((AudioLessonActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
