/*
 * Gives typed access to the activity_test_fragment layout: a ViewPager2, the root RelativeLayout
 * and the footer, which is reached as a nested ActivityTestFooterBinding rather than as a view.
 * The static inflate and bind methods give the layout id to ViewDataBinding, which builds the
 * concrete subclass and passes the views into the constructor.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityTestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  /**
   * Nested binding for the included footer; its buttons are reached as testFooter.btnNext and
   * testFooter.btnPrevious.
   */
  @NonNull
  public final ActivityTestFooterBinding testFooter;

  @NonNull
  public final RelativeLayout testFragment;

  /**
   * The subclass passes 1 for the field count, the included footer binding.
   */
  protected ActivityTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, ActivityTestFooterBinding testFooter, RelativeLayout testFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.testFooter = testFooter;
    this.testFragment = testFragment;
  }

  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root.
    return ViewDataBinding.<ActivityTestFragmentBinding>inflateInternal(inflater, R.layout.activity_test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityTestFragmentBinding>inflateInternal(inflater, R.layout.activity_test_fragment, null, false, component);
  }

  public static ActivityTestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test_fragment layout.
    return (ActivityTestFragmentBinding)bind(component, view, R.layout.activity_test_fragment);
  }
}
