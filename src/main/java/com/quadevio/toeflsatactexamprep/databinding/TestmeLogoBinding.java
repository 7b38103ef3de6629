/*
 * Gives typed access to the logo image of testme_logo. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.testme_logo, and the bind overloads wrap an
 * existing root. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * There is no bindable variable, so callers set size and drawable on imgLogo themselves.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

/**
 * Exposes the logo image of testme_logo. Its parent is a LinearLayout, so callers size it with LinearLayout.LayoutParams.
 */
public abstract class TestmeLogoBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so it stays the same ImageView for the life of the
   * binding.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * Calls ViewDataBinding's constructor before storing the image view, which must not be null.
   */
  protected TestmeLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
  }

  @NonNull
  public static TestmeLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the logo is added to root immediately.
    return ViewDataBinding.<TestmeLogoBinding>inflateInternal(inflater, R.layout.testme_logo, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent sizes the logo, so its layout params must be set later.
    return ViewDataBinding.<TestmeLogoBinding>inflateInternal(inflater, R.layout.testme_logo, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_logo.
   */
  public static TestmeLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of testme_logo.
    return (TestmeLogoBinding)bind(component, view, R.layout.testme_logo);
  }
}
