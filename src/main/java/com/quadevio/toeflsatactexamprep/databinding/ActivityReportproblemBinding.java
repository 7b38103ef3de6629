/*
 * Gives typed access to the views of activity_reportproblem, including the binding of its footer
 * include. The inflate overloads and bind route through ViewDataBinding with this layout's id and
 * return the concrete subclass as this type. The constructor stores each view it is handed, and
 * nothing is looked up later.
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

/**
 * Exposes the views of activity_reportproblem: the subject spinner, the message field, the send button, their layouts and the footer include.
 */
public abstract class ActivityReportproblemBinding extends ViewDataBinding {
  @NonNull
  public final TMButton btnSend;

  @NonNull
  public final EditText etMessage;

  /**
   * The included layout's binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final LinearLayout llReportProblem;

  /**
   * Typed as RelativeLayout although its name suggests a linear layout; the concrete binding fills
   * it with the root view.
   */
  @NonNull
  public final RelativeLayout llReportProblemMain;

  @NonNull
  public final Spinner spSubject;

  /**
   * The concrete binding calls this with views already cast from its slot array. _localFieldCount
   * is 1 there, for the footer binding it observes.
   */
  protected ActivityReportproblemBinding(Object _bindingComponent, View _root, int _localFieldCount, TMButton btnSend, EditText etMessage, FootermenuBinding footermenu, LinearLayout llReportProblem, RelativeLayout llReportProblemMain, Spinner spSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.footermenu = footermenu;
    this.llReportProblem = llReportProblem;
    this.llReportProblemMain = llReportProblemMain;
    this.spSubject = spSubject;
  }

  @NonNull
  public static ActivityReportproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.activity_reportproblem, either
    // here or in the two-argument form.
    return ViewDataBinding.<ActivityReportproblemBinding>inflateInternal(inflater, R.layout.activity_reportproblem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportproblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityReportproblemBinding>inflateInternal(inflater, R.layout.activity_reportproblem, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from activity_reportproblem.
   */
  public static ActivityReportproblemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportproblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a subclass of
    // ActivityReportproblemBinding.
    return (ActivityReportproblemBinding)bind(component, view, R.layout.activity_reportproblem);
  }
}
