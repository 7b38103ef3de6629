/*
 * Gives typed access to the views of the activity_test layout and holds the TestDTO variable that
 * the layout can bind. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, which builds the concrete subclass and feeds the found views into the
 * constructor, which only stores them. The llFetchingdata field is the binding of an included
 * layout, so the views inside that include are reached through it. Callers set the test with
 * setTest, which the subclass implements, and read it back through getTest.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.dto.TestDTO;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llExplanations;

  /**
   * This is a binding object for an included layout, not a view, so the include's own views are
   * fields on this object.
   */
  @NonNull
  public final TestmeFetchingdataBinding llFetchingdata;

  @NonNull
  public final LinearLayout llTestHeader;

  @NonNull
  public final RelativeLayout llTestMain;

  @NonNull
  public final LinearLayout llTvInstructions;

  @NonNull
  public final LinearLayout llTvQuestion;

  @NonNull
  public final LinearLayout llVerticalPager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TMTextView tvQuestionNumber;

  @NonNull
  public final WebView webViewExplanations;

  @NonNull
  public final WebView webViewInstructions;

  @NonNull
  public final WebView webViewQuestion;

  /**
   * Backing field for the bindable test variable; the subclass's setTest writes it and getTest
   * returns it.
   */
  @Bindable
  protected TestDTO mTest;

  /**
   * _localFieldCount tells the base class how many child objects this binding observes; the
   * subclass passes 1, for the included fetching-data binding.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAnswers, LinearLayout llBody, LinearLayout llExplanations,
      TestmeFetchingdataBinding llFetchingdata, LinearLayout llTestHeader,
      RelativeLayout llTestMain, LinearLayout llTvInstructions, LinearLayout llTvQuestion,
      LinearLayout llVerticalPager, RecyclerView rv, TMTextView tvQuestionNumber,
      WebView webViewExplanations, WebView webViewInstructions, WebView webViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAnswers = llAnswers;
    this.llBody = llBody;
    this.llExplanations = llExplanations;
    this.llFetchingdata = llFetchingdata;
    this.llTestHeader = llTestHeader;
    this.llTestMain = llTestMain;
    this.llTvInstructions = llTvInstructions;
    this.llTvQuestion = llTvQuestion;
    this.llVerticalPager = llVerticalPager;
    this.rv = rv;
    this.tvQuestionNumber = tvQuestionNumber;
    this.webViewExplanations = webViewExplanations;
    this.webViewInstructions = webViewInstructions;
    this.webViewQuestion = webViewQuestion;
  }

  /**
   * The concrete binding supplies this; in the shown implementation it stores the value without
   * requesting a rebind.
   */
  public abstract void setTest(@Nullable TestDTO test);

  @Nullable
  public TestDTO getTest() {
    return mTest;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added as a child of root; with false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test layout.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
