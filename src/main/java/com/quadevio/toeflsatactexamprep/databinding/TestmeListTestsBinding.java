/*
 * Exposes the card, the round test button and the label of one testme_list_tests row, and carries
 * one bindable string. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.testme_list_tests, and each bind overload wraps an inflated root. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). Callers write the string with the
 * abstract setStrSubjectLevelText and read it back with getStrSubjectLevelText, which returns
 * mStrSubjectLevelText.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * One row of the test menu: a card with the round test button and its label.
 */
public abstract class TestmeListTestsBinding extends ViewDataBinding {
  /**
   * The card around the row. Like btnTest and tvTestText, it is final and set only by the
   * constructor.
   */
  @NonNull
  public final CardView adapterCardView;

  /**
   * The button a caller wires to start the test. It is a TMButton, not a plain Button.
   */
  @NonNull
  public final TMButton btnTest;

  @NonNull
  public final TMTextView tvTestText;

  /**
   * Holds what setStrSubjectLevelText last stored. It may be null.
   */
  @Bindable
  protected String mStrSubjectLevelText;

  /**
   * Calls ViewDataBinding's constructor first, then stores the three views it is given. None of
   * them may be null.
   */
  protected TestmeListTestsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView adapterCardView, TMButton btnTest, TMTextView tvTestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterCardView = adapterCardView;
    this.btnTest = btnTest;
    this.tvTestText = tvTestText;
  }

  /**
   * Declared only. The getter below returns mStrSubjectLevelText as it stands, and that is null
   * before anything is stored.
   */
  public abstract void setStrSubjectLevelText(@Nullable String strSubjectLevelText);

  @Nullable
  public String getStrSubjectLevelText() {
    return mStrSubjectLevelText;
  }

  @NonNull
  public static TestmeListTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) builds a row sized by parent without adding
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root here and now.
    return ViewDataBinding.<TestmeListTestsBinding>inflateInternal(inflater, R.layout.testme_list_tests, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeListTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the row is neither attached nor sized by a parent.
    return ViewDataBinding.<TestmeListTestsBinding>inflateInternal(inflater, R.layout.testme_list_tests, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_list_tests.
   */
  public static TestmeListTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeListTestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only when view is the root of testme_list_tests, as the comment above demands.
    return (TestmeListTestsBinding)bind(component, view, R.layout.testme_list_tests);
  }
}
