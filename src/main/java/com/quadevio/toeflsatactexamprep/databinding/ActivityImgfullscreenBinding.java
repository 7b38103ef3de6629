/*
 * Declares typed handles for the full-screen image screen: an ImageView, a back-button container,
 * the outer container and a back label. Unlike the other screens here, it holds no included
 * bindings. Each inflate overload ends in inflateInternal with R.layout.activity_imgfullscreen.
 * The overloads without a component fill in the default one, and those without a parent inflate
 * detached. bind wraps a view already inflated from that layout. The constructor stores its four
 * views in parameter order after the parent class records the component, the root and the local
 * field count.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityImgfullscreenBinding extends ViewDataBinding {
  /**
   * Name kept as in the layout id; the subclass fills it from its mapped slot.
   */
  @NonNull
  public final ImageView imgQuestionX;

  /**
   * The RelativeLayout that wraps the back control, kept apart from the tvBack label it contains.
   */
  @NonNull
  public final RelativeLayout llBackButton;

  @NonNull
  public final RelativeLayout llImgFullScreen;

  @NonNull
  public final TMTextView tvBack;

  /**
   * Views arrive by position, so a subclass's super call must list them in this exact order.
   */
  protected ActivityImgfullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQuestionX, RelativeLayout llBackButton, RelativeLayout llImgFullScreen,
      TMTextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQuestionX = imgQuestionX;
    this.llBackButton = llBackButton;
    this.llImgFullScreen = llImgFullScreen;
    this.tvBack = tvBack;
  }

  @NonNull
  public static ActivityImgfullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgfullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or root only supplies layout parameters.
    return ViewDataBinding.<ActivityImgfullscreenBinding>inflateInternal(inflater, R.layout.activity_imgfullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgfullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImgfullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return ViewDataBinding.<ActivityImgfullscreenBinding>inflateInternal(inflater, R.layout.activity_imgfullscreen, null, false, component);
  }

  public static ActivityImgfullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImgfullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_imgfullscreen for the result
    // to be this type.
    return (ActivityImgfullscreenBinding)bind(component, view, R.layout.activity_imgfullscreen);
  }
}
