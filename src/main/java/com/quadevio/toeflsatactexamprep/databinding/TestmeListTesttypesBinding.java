/*
 * Exposes the card and the test type name of one testme_list_testtypes row. The four inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.testme_list_testtypes, and the
 * two bind overloads attach to a root that is already inflated. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Because the layout has no variables,
 * callers style and fill cvTestType and tvTestType directly.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * One row of the test type menu: a card holding the test type name. The layout has no bindable variables.
 */
public abstract class TestmeListTesttypesBinding extends ViewDataBinding {
  /**
   * The card around the name. It is final and set once in the constructor.
   */
  @NonNull
  public final CardView cvTestType;

  @NonNull
  public final TMTextView tvTestType;

  /**
   * Passes the component, the root and the field count to ViewDataBinding, then stores both views.
   * Neither may be null.
   */
  protected TestmeListTesttypesBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvTestType, TMTextView tvTestType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTestType = cvTestType;
    this.tvTestType = tvTestType;
  }

  @NonNull
  public static TestmeListTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root gets the new row straight away. If it is false, root only
    // lends its layout params.
    return ViewDataBinding.<TestmeListTesttypesBinding>inflateInternal(inflater, R.layout.testme_list_testtypes, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeListTesttypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListTesttypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes out detached and is not sized against a container.
    return ViewDataBinding.<TestmeListTesttypesBinding>inflateInternal(inflater, R.layout.testme_list_testtypes, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_list_testtypes.
   */
  public static TestmeListTesttypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeListTesttypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of testme_list_testtypes.
    return (TestmeListTesttypesBinding)bind(component, view, R.layout.testme_list_testtypes);
  }
}
