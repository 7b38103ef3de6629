package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

/**
 * Exposes the views of activity_records that the records screen uses: the action bar holding the sheet menu, the test type list, the records and scores columns, and the footer include.
 */
public abstract class ActivityRecordsBinding extends ViewDataBinding {
  @NonNull
  public final View actionbar;

  /**
   * The included layout's binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final LinearLayout llRecordsMain;

  @NonNull
  public final LinearLayout llRvTestTypes;

  @NonNull
  public final LinearLayout testScoreLayout;

  @NonNull
  public final LinearLayout testSelectorLayout;

  protected ActivityRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionbar, FootermenuBinding footermenu, LinearLayout llRecordsMain, LinearLayout llRvTestTypes, LinearLayout testScoreLayout, LinearLayout testSelectorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.footermenu = footermenu;
    this.llRecordsMain = llRecordsMain;
    this.llRvTestTypes = llRvTestTypes;
    this.testScoreLayout = testScoreLayout;
    this.testSelectorLayout = testSelectorLayout;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the view is added to root.
   */
  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class comes back. The result is cast to this type.
    return ViewDataBinding.<ActivityRecordsBinding>inflateInternal(inflater, R.layout.activity_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordsBinding>inflateInternal(inflater, R.layout.activity_records, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from activity_records.
   */
  public static ActivityRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordsBinding)bind(component, view, R.layout.activity_records);
  }
}
