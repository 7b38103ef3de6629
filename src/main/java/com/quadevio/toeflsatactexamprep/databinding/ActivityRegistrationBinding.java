/*
 * Gives typed access to the views of activity_registration. The static inflate and bind methods
 * all end in ViewDataBinding, which builds the concrete binding for the layout id, so the caller
 * gets this abstract type with every field already set. The fields are final and are set once, in
 * the constructor.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * Exposes the views of activity_registration: the picture button, the five input fields, the sign-in link and the main layout. The layout has no bindable variables.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUploadPicture;

  @NonNull
  public final EditText etActivationCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final LinearLayout llRegistrationMain;

  @NonNull
  public final TMTextView tvSignIn;

  /**
   * Called by the concrete binding with views it has already found in the tree. The local field
   * count is the number of observed objects the parent tracks for it.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnUploadPicture, EditText etActivationCode, EditText etEmail, EditText etName, EditText etPassword, EditText etRepeatPassword, LinearLayout llRegistrationMain, TMTextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadPicture = btnUploadPicture;
    this.etActivationCode = etActivationCode;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.llRegistrationMain = llRegistrationMain;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Inflates activity_registration with the given parent and attaches the result to it only when
   * attachToRoot is true. It uses the default component set on DataBindingUtil.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. The other inflate overloads reach inflateInternal either here
   * or in the two-argument form below.
   */
  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached and the layout_ attributes of its
   * root have no parent to apply to.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from activity_registration.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    // Binds a view that was inflated without data binding and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.activity_registration being a subclass of
    // this class.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
