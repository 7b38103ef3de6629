/*
 * Holds typed references to the views of the activity_results layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_results. The views include two
 * Lottie animations, a DonutProgress for the score, several rows each pairing an L and an R text
 * view, and three buttons. Unlike the resources binding it has no nested binding.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

/**
 * Abstract so only a subclass built from the mapped view array can supply the views; callers get
 * instances through inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityResultsBinding extends ViewDataBinding {
  /**
   * Both animation fields are LottieAnimationView, so playback is driven through that library's
   * API.
   */
  @NonNull
  public final LottieAnimationView ivFireworks;

  @NonNull
  public final LottieAnimationView ivLoopie;

  @NonNull
  public final LinearLayout llAverageQuestionTime;

  @NonNull
  public final LinearLayout llCorrectAnswers;

  @NonNull
  public final LinearLayout llIncorrectAnswers;

  /**
   * Typed RelativeLayout despite its prefix; ActivityResultsBindingImpl takes it from slot 0, the
   * layout root.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llNotAnsweredQuestions;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTestTime;

  /**
   * Typed TMButton despite its prefix, as are tvRetake and tvTests.
   */
  @NonNull
  public final TMButton tvAnalyze;

  /**
   * Each row layout holds one L and one R text view of the same name, e.g. llAverageQuestionTime
   * with tvAverageQuestionTimeL and tvAverageQuestionTimeR.
   */
  @NonNull
  public final TMTextView tvAverageQuestionTimeL;

  @NonNull
  public final TMTextView tvAverageQuestionTimeR;

  @NonNull
  public final TMTextView tvCorrectAnswersL;

  @NonNull
  public final TMTextView tvCorrectAnswersR;

  @NonNull
  public final TMTextView tvIncorrectAnswersL;

  @NonNull
  public final TMTextView tvIncorrectAnswersR;

  @NonNull
  public final TMTextView tvNotAnsweredQuestionsL;

  @NonNull
  public final TMTextView tvNotAnsweredQuestionsR;

  /**
   * A plain TextView, unlike the TMTextView fields around it.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TMButton tvRetake;

  /**
   * A DonutProgress ring widget, so the score is set through its progress API rather than as text.
   */
  @NonNull
  public final DonutProgress tvTestScore;

  @NonNull
  public final TMTextView tvTestTimeL;

  @NonNull
  public final TMTextView tvTestTimeR;

  @NonNull
  public final TMButton tvTests;

  /**
   * Views arrive in alphabetical field order; a subclass must keep this sequence, since swapping
   * two arguments of the same type compiles but wires the wrong view.
   */
  protected ActivityResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivFireworks, LottieAnimationView ivLoopie,
      LinearLayout llAverageQuestionTime, LinearLayout llCorrectAnswers,
      LinearLayout llIncorrectAnswers, RelativeLayout llMain, LinearLayout llNotAnsweredQuestions,
      LinearLayout llResult, LinearLayout llTestTime, TMButton tvAnalyze,
      TMTextView tvAverageQuestionTimeL, TMTextView tvAverageQuestionTimeR,
      TMTextView tvCorrectAnswersL, TMTextView tvCorrectAnswersR, TMTextView tvIncorrectAnswersL,
      TMTextView tvIncorrectAnswersR, TMTextView tvNotAnsweredQuestionsL,
      TMTextView tvNotAnsweredQuestionsR, TextView tvResult, TMButton tvRetake,
      DonutProgress tvTestScore, TMTextView tvTestTimeL, TMTextView tvTestTimeR, TMButton tvTests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFireworks = ivFireworks;
    this.ivLoopie = ivLoopie;
    this.llAverageQuestionTime = llAverageQuestionTime;
    this.llCorrectAnswers = llCorrectAnswers;
    this.llIncorrectAnswers = llIncorrectAnswers;
    this.llMain = llMain;
    this.llNotAnsweredQuestions = llNotAnsweredQuestions;
    this.llResult = llResult;
    this.llTestTime = llTestTime;
    this.tvAnalyze = tvAnalyze;
    this.tvAverageQuestionTimeL = tvAverageQuestionTimeL;
    this.tvAverageQuestionTimeR = tvAverageQuestionTimeR;
    this.tvCorrectAnswersL = tvCorrectAnswersL;
    this.tvCorrectAnswersR = tvCorrectAnswersR;
    this.tvIncorrectAnswersL = tvIncorrectAnswersL;
    this.tvIncorrectAnswersR = tvIncorrectAnswersR;
    this.tvNotAnsweredQuestionsL = tvNotAnsweredQuestionsL;
    this.tvNotAnsweredQuestionsR = tvNotAnsweredQuestionsR;
    this.tvResult = tvResult;
    this.tvRetake = tvRetake;
    this.tvTestScore = tvTestScore;
    this.tvTestTimeL = tvTestTimeL;
    this.tvTestTimeR = tvTestTimeR;
    this.tvTests = tvTests;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated root to root.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the type argument spares a cast at the call site.
    return ViewDataBinding.<ActivityResultsBinding>inflateInternal(inflater, R.layout.activity_results, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add binding.getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no parent layout params are applied.
    return ViewDataBinding.<ActivityResultsBinding>inflateInternal(inflater, R.layout.activity_results, null, false, component);
  }

  /**
   * For a view already inflated from activity_results; uses the default component.
   */
  @NonNull
  public static ActivityResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime returning a binding built for R.layout.activity_results.
    return (ActivityResultsBinding)bind(component, view, R.layout.activity_results);
  }
}
