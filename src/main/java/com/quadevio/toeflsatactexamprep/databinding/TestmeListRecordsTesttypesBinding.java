/*
 * Gives typed access to the single test type text view of testme_list_records_testtypes. The four
 * inflate overloads route to ViewDataBinding.inflateInternal with that layout id, and the two bind
 * overloads wrap a root that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Because there are no bindable variables, callers set the
 * text on tvTestType directly.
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
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * One test type link of the records screen. The layout has no bindable variables.
 */
public abstract class TestmeListRecordsTesttypesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it refers to the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final TMTextView tvTestType;

  /**
   * Passes the component, the root and the field count to ViewDataBinding before storing the one
   * view.
   */
  protected TestmeListRecordsTesttypesBinding(Object _bindingComponent, View _root, int _localFieldCount, TMTextView tvTestType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTestType = tvTestType;
  }

  @NonNull
  public static TestmeListRecordsTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the choice of parent and attaching to the caller and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListRecordsTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the new view at once. If it is false, root only
    // supplies the layout params.
    return ViewDataBinding.<TestmeListRecordsTesttypesBinding>inflateInternal(inflater, R.layout.testme_list_records_testtypes, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeListRecordsTesttypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListRecordsTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is built detached and is not sized against any container.
    return ViewDataBinding.<TestmeListRecordsTesttypesBinding>inflateInternal(inflater, R.layout.testme_list_records_testtypes, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_list_records_testtypes.
   */
  public static TestmeListRecordsTesttypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeListRecordsTesttypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from testme_list_records_testtypes.
    return (TestmeListRecordsTesttypesBinding)bind(component, view, R.layout.testme_list_records_testtypes);
  }
}
