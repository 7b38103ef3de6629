/*
 * Provides the inflate and bind entry points for testme_list_audiolessons, returning a binding
 * that holds only the root view. Each path hands R.layout.testme_list_audiolessons to
 * ViewDataBinding, which builds the concrete binding and returns it as this type.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

/**
 * Binding of testme_list_audiolessons. No code reads a view of it, so only the root is held.
 */
public abstract class TestmeListAudiolessonsBinding extends ViewDataBinding {
  /**
   * There are no views to store, so only the component, the root and the local field count are
   * passed on.
   */
  protected TestmeListAudiolessonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestmeListAudiolessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListAudiolessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout's id, either here or in the
    // two-argument form.
    return ViewDataBinding.<TestmeListAudiolessonsBinding>inflateInternal(inflater, R.layout.testme_list_audiolessons, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeListAudiolessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListAudiolessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<TestmeListAudiolessonsBinding>inflateInternal(inflater, R.layout.testme_list_audiolessons, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_list_audiolessons.
   */
  public static TestmeListAudiolessonsBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeListAudiolessonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this class.
    return (TestmeListAudiolessonsBinding)bind(component, view, R.layout.testme_list_audiolessons);
  }
}
