/*
 * Declares typed handles for the how-to-use screen: an included footer binding, a container
 * RelativeLayout and a WebView. Each inflate overload ends in inflateInternal with
 * R.layout.activity_howtouse. The overloads without a component use the default one, and those
 * without a parent inflate detached. bind wraps a view already inflated from that layout. The
 * constructor just stores its three arguments after the parent class records the component, the
 * root and the local field count.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityHowtouseBinding extends ViewDataBinding {
  /**
   * Holds the footer's own binding, through which the footer's views are reached.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final RelativeLayout llHowToUse;

  @NonNull
  public final WebView wbHowToUse;

  /**
   * Parameter order must match the subclass's super call, since views are passed by position.
   */
  protected ActivityHowtouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FootermenuBinding footermenu, RelativeLayout llHowToUse, WebView wbHowToUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footermenu = footermenu;
    this.llHowToUse = llHowToUse;
    this.wbHowToUse = wbHowToUse;
  }

  @NonNull
  public static ActivityHowtouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHowtouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivityHowtouseBinding>inflateInternal(inflater, R.layout.activity_howtouse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHowtouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHowtouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHowtouseBinding>inflateInternal(inflater, R.layout.activity_howtouse, null, false, component);
  }

  public static ActivityHowtouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHowtouseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_howtouse for the result to
    // be this type.
    return (ActivityHowtouseBinding)bind(component, view, R.layout.activity_howtouse);
  }
}
