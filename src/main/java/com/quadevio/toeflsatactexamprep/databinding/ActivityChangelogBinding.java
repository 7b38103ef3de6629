/*
 * Declares the typed fields for the changelog layout (an included footer menu binding, a
 * RelativeLayout and a WebView) along with its inflate and bind entry points. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one, and that overload inflates or binds R.layout.activity_changelog.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityChangelogBinding extends ViewDataBinding {
  /**
   * A nested binding for the included footer menu layout, not a view; its views are reached
   * through it.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final RelativeLayout llChangeLog;

  @NonNull
  public final WebView webViewChangeLog;

  /**
   * _localFieldCount sets how many observable slots the base class reserves; the three final
   * fields are assigned once here.
   */
  protected ActivityChangelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FootermenuBinding footermenu, RelativeLayout llChangeLog, WebView webViewChangeLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footermenu = footermenu;
    this.llChangeLog = llChangeLog;
    this.webViewChangeLog = webViewChangeLog;
  }

  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; attachToRoot decides whether
    // the tree is added to root.
    return ViewDataBinding.<ActivityChangelogBinding>inflateInternal(inflater, R.layout.activity_changelog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view comes back detached.
    return ViewDataBinding.<ActivityChangelogBinding>inflateInternal(inflater, R.layout.activity_changelog, null, false, component);
  }

  public static ActivityChangelogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangelogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the base result is cast to this binding
    // type.
    return (ActivityChangelogBinding)bind(component, view, R.layout.activity_changelog);
  }
}
