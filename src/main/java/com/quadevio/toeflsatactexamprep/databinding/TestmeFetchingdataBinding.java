/*
 * Gives typed access to the single text view of testme_fetchingdata. The static factories pass
 * this layout's id to ViewDataBinding, which returns the concrete binding as this type, with
 * tvFetchingData set by the constructor.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * Exposes the text view of testme_fetchingdata, the "fetching data" line shown while a test page loads. The layout has no bindable variables.
 */
public abstract class TestmeFetchingdataBinding extends ViewDataBinding {
  @NonNull
  public final TMTextView tvFetchingData;

  /**
   * The concrete binding passes the view it found, along with the local field count the parent
   * tracks.
   */
  protected TestmeFetchingdataBinding(Object _bindingComponent, View _root, int _localFieldCount, TMTextView tvFetchingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFetchingData = tvFetchingData;
  }

  @NonNull
  public static TestmeFetchingdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and attaches to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeFetchingdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach inflateInternal with R.layout.testme_fetchingdata, either here
    // or in the two-argument form.
    return ViewDataBinding.<TestmeFetchingdataBinding>inflateInternal(inflater, R.layout.testme_fetchingdata, root, attachToRoot, component);
  }

  @NonNull
  public static TestmeFetchingdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestmeFetchingdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<TestmeFetchingdataBinding>inflateInternal(inflater, R.layout.testme_fetchingdata, null, false, component);
  }

  /**
   * The view passed in must be the root of a view inflated from testme_fetchingdata.
   */
  public static TestmeFetchingdataBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestmeFetchingdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for this layout id extending this class.
    return (TestmeFetchingdataBinding)bind(component, view, R.layout.testme_fetchingdata);
  }
}
