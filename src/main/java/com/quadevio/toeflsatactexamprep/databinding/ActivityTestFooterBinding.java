/*
 * Gives typed access to the views of the activity_test_footer layout: two buttons, an animation
 * view and its container, the footer root and an end-test label. It declares no variables, so the
 * binding only locates views. The static factories pass the layout id to ViewDataBinding, which
 * creates the concrete subclass and supplies the views to the constructor, which stores them.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;

public abstract class ActivityTestFooterBinding extends ViewDataBinding {
  @NonNull
  public final TMButton btnNext;

  @NonNull
  public final TMButton btnPrevious;

  /**
   * Animation view from the Lottie library, which plays vector animations.
   */
  @NonNull
  public final LottieAnimationView ivLoopie;

  @NonNull
  public final LinearLayout ivLoopieContainer;

  @NonNull
  public final LinearLayout llTestFooter;

  @NonNull
  public final TextView tvEndTest;

  /**
   * _localFieldCount is the number of observed children; the footer subclass passes 0.
   */
  protected ActivityTestFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TMButton btnNext, TMButton btnPrevious, LottieAnimationView ivLoopie,
      LinearLayout ivLoopieContainer, LinearLayout llTestFooter, TextView tvEndTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivLoopie = ivLoopie;
    this.ivLoopieContainer = ivLoopieContainer;
    this.llTestFooter = llTestFooter;
    this.tvEndTest = tvEndTest;
  }

  @NonNull
  public static ActivityTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_test_footer; with attachToRoot true the new tree is added under root.
    return ViewDataBinding.<ActivityTestFooterBinding>inflateInternal(inflater, R.layout.activity_test_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ActivityTestFooterBinding>inflateInternal(inflater, R.layout.activity_test_footer, null, false, component);
  }

  public static ActivityTestFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test_footer layout.
    return (ActivityTestFooterBinding)bind(component, view, R.layout.activity_test_footer);
  }
}
