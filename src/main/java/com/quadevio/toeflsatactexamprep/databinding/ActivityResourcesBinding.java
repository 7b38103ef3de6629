/*
 * Holds typed references to the views of the activity_resources layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.activity_resources, so the data
 * binding runtime decides which concrete subclass comes back. The view fields are final and are
 * filled once by the constructor, so callers can read them right after inflate or bind returns.
 * The footer is exposed as a nested FootermenuBinding rather than a plain view, so its own views
 * are reached through that object.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * Abstract so that only a subclass, built from the mapped view array, can supply the views;
 * callers obtain instances through inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityResourcesBinding extends ViewDataBinding {
  /**
   * Binding of the included footer layout; footer views are read through this object, not through
   * fields of this class.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final ScrollView llCommunityMain;

  /**
   * Each of the five resource entries has a logo, name, description, website link and app link
   * view, numbered 1 to 5.
   */
  @NonNull
  public final ImageView logoResource1;

  @NonNull
  public final ImageView logoResource2;

  @NonNull
  public final ImageView logoResource3;

  @NonNull
  public final ImageView logoResource4;

  @NonNull
  public final ImageView logoResource5;

  /**
   * The RelativeLayout that ActivityResourcesBindingImpl takes from slot 0, the root of the
   * layout.
   */
  @NonNull
  public final RelativeLayout resourcesMain;

  @NonNull
  public final TMTextView tvResource1AppLink;

  @NonNull
  public final TMTextView tvResource1Description;

  @NonNull
  public final TMTextView tvResource1Name;

  @NonNull
  public final TMTextView tvResource1WebsiteLink;

  @NonNull
  public final TMTextView tvResource2AppLink;

  @NonNull
  public final TMTextView tvResource2Description;

  @NonNull
  public final TMTextView tvResource2Name;

  /**
   * Only the second entry has a video link view; entries 1, 3, 4 and 5 have no matching field.
   */
  @NonNull
  public final TMTextView tvResource2VideoLink;

  @NonNull
  public final TMTextView tvResource2WebsiteLink;

  @NonNull
  public final TMTextView tvResource3AppLink;

  @NonNull
  public final TMTextView tvResource3Description;

  @NonNull
  public final TMTextView tvResource3Name;

  @NonNull
  public final TMTextView tvResource3WebsiteLink;

  @NonNull
  public final TMTextView tvResource4AppLink;

  @NonNull
  public final TMTextView tvResource4Description;

  @NonNull
  public final TMTextView tvResource4Name;

  @NonNull
  public final TMTextView tvResource4WebsiteLink;

  @NonNull
  public final TMTextView tvResource5AppLink;

  @NonNull
  public final TMTextView tvResource5Description;

  @NonNull
  public final TMTextView tvResource5Name;

  @NonNull
  public final TMTextView tvResource5WebsiteLink;

  /**
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass them in
   * exactly this sequence; swapping two arguments of the same type still compiles but wires the
   * wrong view. _localFieldCount is the number of observed local fields and goes to the base class
   * unchanged.
   */
  protected ActivityResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FootermenuBinding footermenu, ScrollView llCommunityMain, ImageView logoResource1,
      ImageView logoResource2, ImageView logoResource3, ImageView logoResource4,
      ImageView logoResource5, RelativeLayout resourcesMain, TMTextView tvResource1AppLink,
      TMTextView tvResource1Description, TMTextView tvResource1Name,
      TMTextView tvResource1WebsiteLink, TMTextView tvResource2AppLink,
      TMTextView tvResource2Description, TMTextView tvResource2Name,
      TMTextView tvResource2VideoLink, TMTextView tvResource2WebsiteLink,
      TMTextView tvResource3AppLink, TMTextView tvResource3Description, TMTextView tvResource3Name,
      TMTextView tvResource3WebsiteLink, TMTextView tvResource4AppLink,
      TMTextView tvResource4Description, TMTextView tvResource4Name,
      TMTextView tvResource4WebsiteLink, TMTextView tvResource5AppLink,
      TMTextView tvResource5Description, TMTextView tvResource5Name,
      TMTextView tvResource5WebsiteLink) {
    // The base class keeps the root view and binding component; this class only stores the view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.footermenu = footermenu;
    this.llCommunityMain = llCommunityMain;
    this.logoResource1 = logoResource1;
    this.logoResource2 = logoResource2;
    this.logoResource3 = logoResource3;
    this.logoResource4 = logoResource4;
    this.logoResource5 = logoResource5;
    this.resourcesMain = resourcesMain;
    this.tvResource1AppLink = tvResource1AppLink;
    this.tvResource1Description = tvResource1Description;
    this.tvResource1Name = tvResource1Name;
    this.tvResource1WebsiteLink = tvResource1WebsiteLink;
    this.tvResource2AppLink = tvResource2AppLink;
    this.tvResource2Description = tvResource2Description;
    this.tvResource2Name = tvResource2Name;
    this.tvResource2VideoLink = tvResource2VideoLink;
    this.tvResource2WebsiteLink = tvResource2WebsiteLink;
    this.tvResource3AppLink = tvResource3AppLink;
    this.tvResource3Description = tvResource3Description;
    this.tvResource3Name = tvResource3Name;
    this.tvResource3WebsiteLink = tvResource3WebsiteLink;
    this.tvResource4AppLink = tvResource4AppLink;
    this.tvResource4Description = tvResource4Description;
    this.tvResource4Name = tvResource4Name;
    this.tvResource4WebsiteLink = tvResource4WebsiteLink;
    this.tvResource5AppLink = tvResource5AppLink;
    this.tvResource5Description = tvResource5Description;
    this.tvResource5Name = tvResource5Name;
    this.tvResource5WebsiteLink = tvResource5WebsiteLink;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal's result be returned without a cast at the call site.
    return ViewDataBinding.<ActivityResourcesBinding>inflateInternal(inflater, R.layout.activity_resources, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add binding.getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no layout params from a parent are applied to the root.
    return ViewDataBinding.<ActivityResourcesBinding>inflateInternal(inflater, R.layout.activity_resources, null, false, component);
  }

  /**
   * For a view already inflated from activity_resources, such as one set through setContentView;
   * uses the default component.
   */
  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime returning a binding built for R.layout.activity_resources.
    return (ActivityResourcesBinding)bind(component, view, R.layout.activity_resources);
  }
}
