/*
 * Declares typed handles for the college search screen's views, including two nested bindings: a
 * navigation bar and a footer. Every inflate overload ends in inflateInternal with
 * R.layout.activity_collegesearch. The overloads without a component use the default one, and
 * those without a parent inflate detached with a null root. bind attaches to a view already
 * inflated from that layout. The constructor stores its ten arguments in parameter order once the
 * parent class has recorded the component, the root and the count of observed local fields.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityCollegesearchBinding extends ViewDataBinding {
  /**
   * Its name starts with a capital, so any code reaching it must use that exact spelling.
   */
  @NonNull
  public final LinearLayout CollegeSelectorLayout;

  @NonNull
  public final TMButton btnSearch;

  /**
   * Binding of the included navigation layout; its views are reached through this object, not
   * through this class's fields.
   */
  @NonNull
  public final TestmeCollegesearchNavigationBinding collegesearchnavigation;

  @NonNull
  public final EditText etCollege;

  /**
   * Binding of the included footer layout, used the same way as the navigation binding.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final RelativeLayout llCollegeSearchMain;

  /**
   * Three spinners are exposed; which holds scope, states or countries follows the field name,
   * while slot positions are set by the subclass.
   */
  @NonNull
  public final Spinner spCollegeSearchScope;

  @NonNull
  public final Spinner spCountries;

  @NonNull
  public final Spinner spStates;

  @NonNull
  public final TMTextView tvCollege;

  /**
   * The parameters are in alphabetical field order, which differs from the slot order the subclass
   * maps, so callers must pass arguments by position with care.
   */
  protected ActivityCollegesearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout CollegeSelectorLayout, TMButton btnSearch,
      TestmeCollegesearchNavigationBinding collegesearchnavigation, EditText etCollege,
      FootermenuBinding footermenu, RelativeLayout llCollegeSearchMain, Spinner spCollegeSearchScope,
      Spinner spCountries, Spinner spStates, TMTextView tvCollege) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CollegeSelectorLayout = CollegeSelectorLayout;
    this.btnSearch = btnSearch;
    this.collegesearchnavigation = collegesearchnavigation;
    this.etCollege = etCollege;
    this.footermenu = footermenu;
    this.llCollegeSearchMain = llCollegeSearchMain;
    this.spCollegeSearchScope = spCollegeSearchScope;
    this.spCountries = spCountries;
    this.spStates = spStates;
    this.tvCollege = tvCollege;
  }

  @NonNull
  public static ActivityCollegesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollegesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCollegesearchBinding>inflateInternal(inflater, R.layout.activity_collegesearch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollegesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollegesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: no layout parameters from a container and no attachment.
    return ViewDataBinding.<ActivityCollegesearchBinding>inflateInternal(inflater, R.layout.activity_collegesearch, null, false, component);
  }

  public static ActivityCollegesearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollegesearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of a tree inflated from R.layout.activity_collegesearch for
    // the result to be this type.
    return (ActivityCollegesearchBinding)bind(component, view, R.layout.activity_collegesearch);
  }
}
