/*
 * Exposes the views of the testme_list_records row and one bindable string, and offers static ways
 * to get an instance. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.testme_list_records, and the two bind overloads wrap a root that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * callers can leave the deprecated component forms alone. The string goes in through the abstract
 * setStrSubjectLevelText and is read back from mStrSubjectLevelText by the getter.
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

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * One record row: a card with the score circle, test label, date, time, result and chart button.
 */
public abstract class TestmeListRecordsBinding extends ViewDataBinding {
  /**
   * The card that wraps the whole row. Like every view field here, it is final and set only once,
   * in the constructor.
   */
  @NonNull
  public final CardView adapterCardView;

  @NonNull
  public final TMButton adapterChartButton;

  @NonNull
  public final TMTextView tvDate;

  @NonNull
  public final TMTextView tvResult;

  /**
   * Unlike the other tv fields, this is a DonutProgress circle and not a TMTextView, so the score
   * is given to it as progress rather than as text.
   */
  @NonNull
  public final DonutProgress tvTestScore;

  @NonNull
  public final TMTextView tvTestText;

  @NonNull
  public final TMTextView tvTime;

  /**
   * Holds what setStrSubjectLevelText last stored. It may be null.
   */
  @Bindable
  protected String mStrSubjectLevelText;

  protected TestmeListRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView adapterCardView, TMButton adapterChartButton, TMTextView tvDate, TMTextView tvResult, DonutProgress tvTestScore, TMTextView tvTestText, TMTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterCardView = adapterCardView;
    this.adapterChartButton = adapterChartButton;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.tvTestScore = tvTestScore;
    this.tvTestText = tvTestText;
    this.tvTime = tvTime;
  }

  /**
   * Abstract, so this class only declares the setter. The getter below returns whatever
   * mStrSubjectLevelText holds, which is null until something is stored.
   */
  public abstract void setStrSubjectLevelText(@Nullable String strSubjectLevelText);

  @Nullable
  public String getStrSubjectLevelText() {
    return mStrSubjectLevelText;
  }

  @NonNull
  public static TestmeListRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) builds a row that takes its layout params from
    // parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new row is added to root straight away.
    return ViewDataBinding.<TestmeListRecordsBinding>inflateInternal(inflater, R.layout.testme_list_records, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeListRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeListRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes in the XML have no parent to size against.
    return ViewDataBinding.<TestmeListRecordsBinding>inflateInternal(inflater, R.layout.testme_list_records, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_list_records.
   */
  public static TestmeListRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeListRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of testme_list_records, as the comment above
    // requires.
    return (TestmeListRecordsBinding)bind(component, view, R.layout.testme_list_records);
  }
}
