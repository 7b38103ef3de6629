/*
 * Declares the typed view fields and the inflate and bind entry points for the audio lesson
 * layout, plus a bindable TestDTO slot. A subclass fills the final fields through the protected
 * constructor and must supply setTest. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one, and that overload
 * does the inflation or binding against R.layout.activity_audiolesson.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.dto.TestDTO;

public abstract class ActivityAudiolessonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cbAndImage;

  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llExplanations;

  /**
   * This is a nested binding for an included layout, not a view; the views of that layout are
   * reached through its own fields.
   */
  @NonNull
  public final TestmeFetchingdataBinding llFetchingdata;

  @NonNull
  public final LinearLayout llTvQuestion;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final WebView webViewExplanations;

  @NonNull
  public final WebView webViewQuestion;

  @Bindable
  protected TestDTO mTest;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views are
   * assigned once here, as every field is final.
   */
  protected ActivityAudiolessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cbAndImage, LinearLayout llAnswers, LinearLayout llBody,
      LinearLayout llExplanations, TestmeFetchingdataBinding llFetchingdata,
      LinearLayout llTvQuestion, RecyclerView rv, WebView webViewExplanations,
      WebView webViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAndImage = cbAndImage;
    this.llAnswers = llAnswers;
    this.llBody = llBody;
    this.llExplanations = llExplanations;
    this.llFetchingdata = llFetchingdata;
    this.llTvQuestion = llTvQuestion;
    this.rv = rv;
    this.webViewExplanations = webViewExplanations;
    this.webViewQuestion = webViewQuestion;
  }

  public abstract void setTest(@Nullable TestDTO Test);

  @Nullable
  public TestDTO getTest() {
    return mTest;
  }

  @NonNull
  public static ActivityAudiolessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiolessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding tied to it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityAudiolessonBinding>inflateInternal(inflater, R.layout.activity_audiolesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudiolessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiolessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached with no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityAudiolessonBinding>inflateInternal(inflater, R.layout.activity_audiolesson, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, instead of inflating a new one.
   */
  public static ActivityAudiolessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudiolessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this binding type.
    return (ActivityAudiolessonBinding)bind(component, view, R.layout.activity_audiolesson);
  }
}
