/*
 * Declares the typed view fields and the inflate and bind entry points for the audio lesson
 * fragment layout: pause and speaker images, a pager, three text views, and an included test
 * footer binding. A subclass fills the final fields through the protected constructor. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one, and that overload inflates or binds
 * R.layout.activity_audiolesson_fragment.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityAudiolessonFragmentBinding extends ViewDataBinding {
  /**
   * The layout's root view, exposed as a field so no separate private root reference is needed.
   */
  @NonNull
  public final LinearLayout audioLessonFragment;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llQuestionNumber;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A nested binding for the included footer layout; the footer's views are reached through it.
   */
  @NonNull
  public final ActivityTestFooterBinding testFooter;

  @NonNull
  public final TMTextView tvInstructions;

  @NonNull
  public final TMTextView tvPlaybackNumber;

  @NonNull
  public final TMTextView tvQuestionNumber;

  /**
   * _localFieldCount sets how many observable slots the base class reserves. Each view field is
   * final and assigned once here.
   */
  protected ActivityAudiolessonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioLessonFragment, ImageView ivPause,
      ImageView ivSpeaker, LinearLayout llQuestionNumber, ViewPager2 pager,
      ActivityTestFooterBinding testFooter, TMTextView tvInstructions, TMTextView tvPlaybackNumber,
      TMTextView tvQuestionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLessonFragment = audioLessonFragment;
    this.ivPause = ivPause;
    this.ivSpeaker = ivSpeaker;
    this.llQuestionNumber = llQuestionNumber;
    this.pager = pager;
    this.testFooter = testFooter;
    this.tvInstructions = tvInstructions;
    this.tvPlaybackNumber = tvPlaybackNumber;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @NonNull
  public static ActivityAudiolessonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiolessonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding tied to it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityAudiolessonFragmentBinding>inflateInternal(inflater, R.layout.activity_audiolesson_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudiolessonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiolessonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is returned detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityAudiolessonFragmentBinding>inflateInternal(inflater, R.layout.activity_audiolesson_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAudiolessonFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudiolessonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this binding type.
    return (ActivityAudiolessonFragmentBinding)bind(component, view, R.layout.activity_audiolesson_fragment);
  }
}
