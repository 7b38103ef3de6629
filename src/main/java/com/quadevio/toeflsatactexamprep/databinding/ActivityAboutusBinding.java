/*
 * Holds typed references to the views of the activity_aboutus layout, so callers can reach them
 * without findViewById. Instances come from the static inflate methods, which build a new view
 * tree from R.layout.activity_aboutus, or from bind, which wraps a view tree that already exists.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * Abstract, so every instance returned by inflate or bind belongs to a concrete subclass; each
 * public field is final and set exactly once in the constructor.
 */
public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final TMButton btnReportProblem;

  /**
   * A nested binding rather than a plain view; the views inside this included part are reached
   * through that object's own fields.
   */
  @NonNull
  public final FootermenuBinding footermenu;

  @NonNull
  public final LinearLayout llAboutUs;

  /**
   * Typed as ScrollView, unlike the LinearLayout fields around it, so only ScrollView methods
   * apply.
   */
  @NonNull
  public final ScrollView llMainAboutUs;

  @NonNull
  public final LinearLayout llReportProblem;

  @NonNull
  public final LinearLayout llvLogo;

  /**
   * Another nested binding, reached the same way as footermenu.
   */
  @NonNull
  public final TestmeLogoBinding testmelogo;

  @NonNull
  public final TMTextView tvAboutUsText;

  @NonNull
  public final TMTextView tvAboutUsVersion;

  @NonNull
  public final TMTextView tvChangeLogLink;

  @NonNull
  public final TMTextView tvDevelopedBy;

  @NonNull
  public final TMTextView tvDevelopedByLink;

  @NonNull
  public final TMTextView tvKhan;

  @NonNull
  public final TMTextView tvKhanLink;

  @NonNull
  public final TMTextView tvLibrariesTitle;

  /**
   * The tvLibraryN fields come in twelve numbered pairs, each with a tvLibraryNLink partner, and
   * are declared in string order, so 10, 11 and 12 sit between 1 and 1Link.
   */
  @NonNull
  public final TMTextView tvLibrary1;

  @NonNull
  public final TMTextView tvLibrary10;

  @NonNull
  public final TMTextView tvLibrary10Link;

  @NonNull
  public final TMTextView tvLibrary11;

  @NonNull
  public final TMTextView tvLibrary11Link;

  @NonNull
  public final TMTextView tvLibrary12;

  @NonNull
  public final TMTextView tvLibrary12Link;

  @NonNull
  public final TMTextView tvLibrary1Link;

  @NonNull
  public final TMTextView tvLibrary2;

  @NonNull
  public final TMTextView tvLibrary2Link;

  @NonNull
  public final TMTextView tvLibrary3;

  @NonNull
  public final TMTextView tvLibrary3Link;

  @NonNull
  public final TMTextView tvLibrary4;

  @NonNull
  public final TMTextView tvLibrary4Link;

  @NonNull
  public final TMTextView tvLibrary5;

  @NonNull
  public final TMTextView tvLibrary5Link;

  @NonNull
  public final TMTextView tvLibrary6;

  @NonNull
  public final TMTextView tvLibrary6Link;

  @NonNull
  public final TMTextView tvLibrary7;

  @NonNull
  public final TMTextView tvLibrary7Link;

  @NonNull
  public final TMTextView tvLibrary8;

  @NonNull
  public final TMTextView tvLibrary8Link;

  @NonNull
  public final TMTextView tvLibrary9;

  @NonNull
  public final TMTextView tvLibrary9Link;

  @NonNull
  public final TMTextView tvMindspire;

  @NonNull
  public final TMTextView tvMindspireLink;

  @NonNull
  public final TMTextView tvPrivacyPolicy;

  @NonNull
  public final TMTextView tvTTSConverter;

  @NonNull
  public final TMTextView tvTTSConverterLink;

  @NonNull
  public final TMTextView tvTestMeReview;

  @NonNull
  public final TMTextView tvTestMeWebLink;

  /**
   * Views arrive in the same alphabetical order as the fields. Because many parameters share the
   * type TMTextView, swapping two of them would still compile but would wire the wrong view.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TMButton btnReportProblem, FootermenuBinding footermenu, LinearLayout llAboutUs,
      ScrollView llMainAboutUs, LinearLayout llReportProblem, LinearLayout llvLogo,
      TestmeLogoBinding testmelogo, TMTextView tvAboutUsText, TMTextView tvAboutUsVersion,
      TMTextView tvChangeLogLink, TMTextView tvDevelopedBy, TMTextView tvDevelopedByLink,
      TMTextView tvKhan, TMTextView tvKhanLink, TMTextView tvLibrariesTitle, TMTextView tvLibrary1,
      TMTextView tvLibrary10, TMTextView tvLibrary10Link, TMTextView tvLibrary11,
      TMTextView tvLibrary11Link, TMTextView tvLibrary12, TMTextView tvLibrary12Link,
      TMTextView tvLibrary1Link, TMTextView tvLibrary2, TMTextView tvLibrary2Link,
      TMTextView tvLibrary3, TMTextView tvLibrary3Link, TMTextView tvLibrary4,
      TMTextView tvLibrary4Link, TMTextView tvLibrary5, TMTextView tvLibrary5Link,
      TMTextView tvLibrary6, TMTextView tvLibrary6Link, TMTextView tvLibrary7,
      TMTextView tvLibrary7Link, TMTextView tvLibrary8, TMTextView tvLibrary8Link,
      TMTextView tvLibrary9, TMTextView tvLibrary9Link, TMTextView tvMindspire,
      TMTextView tvMindspireLink, TMTextView tvPrivacyPolicy, TMTextView tvTTSConverter,
      TMTextView tvTTSConverterLink, TMTextView tvTestMeReview, TMTextView tvTestMeWebLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReportProblem = btnReportProblem;
    this.footermenu = footermenu;
    this.llAboutUs = llAboutUs;
    this.llMainAboutUs = llMainAboutUs;
    this.llReportProblem = llReportProblem;
    this.llvLogo = llvLogo;
    this.testmelogo = testmelogo;
    this.tvAboutUsText = tvAboutUsText;
    this.tvAboutUsVersion = tvAboutUsVersion;
    this.tvChangeLogLink = tvChangeLogLink;
    this.tvDevelopedBy = tvDevelopedBy;
    this.tvDevelopedByLink = tvDevelopedByLink;
    this.tvKhan = tvKhan;
    this.tvKhanLink = tvKhanLink;
    this.tvLibrariesTitle = tvLibrariesTitle;
    this.tvLibrary1 = tvLibrary1;
    this.tvLibrary10 = tvLibrary10;
    this.tvLibrary10Link = tvLibrary10Link;
    this.tvLibrary11 = tvLibrary11;
    this.tvLibrary11Link = tvLibrary11Link;
    this.tvLibrary12 = tvLibrary12;
    this.tvLibrary12Link = tvLibrary12Link;
    this.tvLibrary1Link = tvLibrary1Link;
    this.tvLibrary2 = tvLibrary2;
    this.tvLibrary2Link = tvLibrary2Link;
    this.tvLibrary3 = tvLibrary3;
    this.tvLibrary3Link = tvLibrary3Link;
    this.tvLibrary4 = tvLibrary4;
    this.tvLibrary4Link = tvLibrary4Link;
    this.tvLibrary5 = tvLibrary5;
    this.tvLibrary5Link = tvLibrary5Link;
    this.tvLibrary6 = tvLibrary6;
    this.tvLibrary6Link = tvLibrary6Link;
    this.tvLibrary7 = tvLibrary7;
    this.tvLibrary7Link = tvLibrary7Link;
    this.tvLibrary8 = tvLibrary8;
    this.tvLibrary8Link = tvLibrary8Link;
    this.tvLibrary9 = tvLibrary9;
    this.tvLibrary9Link = tvLibrary9Link;
    this.tvMindspire = tvMindspire;
    this.tvMindspireLink = tvMindspireLink;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTTSConverter = tvTTSConverter;
    this.tvTTSConverterLink = tvTTSConverterLink;
    this.tvTestMeReview = tvTestMeReview;
    this.tvTestMeWebLink = tvTestMeWebLink;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass an explicit binding component; both this and the parent-less overload call
   * inflateInternal with R.layout.activity_aboutus.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must add it to
   * the screen.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied to the layout's root view.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_aboutus instead of creating a new one.
   */
  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of R.layout.activity_aboutus for the cast to yield this
    // binding type.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
