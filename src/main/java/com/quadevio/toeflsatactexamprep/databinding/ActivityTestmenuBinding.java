/*
 * Gives typed access to the activity_testmenu layout: a scroll view, two linear layouts, a
 * RecyclerView and an included footermenu layout exposed as its own FootermenuBinding. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the concrete
 * subclass; the constructor stores what it is given. The root RelativeLayout has no public field
 * here.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityTestmenuBinding extends ViewDataBinding {
  /**
   * Nested binding for the included footer menu; its views are reached through this object.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final LinearLayout llTestMenuMain;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScrollView svTestMenuMain;

  @NonNull
  public final LinearLayout testSelectorLayout;

  /**
   * The subclass passes 1 for the field count, for footermenu.
   */
  protected ActivityTestmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FootermenuBinding footermenu, LinearLayout llTestMenuMain, RecyclerView rv,
      ScrollView svTestMenuMain, LinearLayout testSelectorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footermenu = footermenu;
    this.llTestMenuMain = llTestMenuMain;
    this.rv = rv;
    this.svTestMenuMain = svTestMenuMain;
    this.testSelectorLayout = testSelectorLayout;
  }

  @NonNull
  public static ActivityTestmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<ActivityTestmenuBinding>inflateInternal(inflater, R.layout.activity_testmenu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityTestmenuBinding>inflateInternal(inflater, R.layout.activity_testmenu, null, false, component);
  }

  public static ActivityTestmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestmenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_testmenu layout.
    return (ActivityTestmenuBinding)bind(component, view, R.layout.activity_testmenu);
  }
}
