/*
 * Declares typed handles for the chart screen's views and the static ways to obtain them. Each
 * inflate overload ends in inflateInternal with R.layout.activity_chart. The shorter overloads
 * fill in the default binding component and, when no parent is given, pass a null root that is not
 * attached. bind wraps a view already inflated from that layout. The constructor only stores the
 * views it is given, in parameter order, after the parent class records the component, the root
 * and the count of local fields.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chart;

  /**
   * Holds the included footer's own binding rather than a plain view, so the footer's views are
   * reached through it.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final RelativeLayout llCharts;

  @NonNull
  public final RelativeLayout llResult;

  @NonNull
  public final TMTextView tvResult;

  protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chart, FootermenuBinding footermenu, RelativeLayout llCharts,
      RelativeLayout llResult, TMTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.footermenu = footermenu;
    this.llCharts = llCharts;
    this.llResult = llResult;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }

  public static ActivityChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_chart for the result to be
    // of this type.
    return (ActivityChartBinding)bind(component, view, R.layout.activity_chart);
  }
}
