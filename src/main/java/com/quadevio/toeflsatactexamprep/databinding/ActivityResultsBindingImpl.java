/*
 * Concrete binding for activity_results that finds the layout's views by slot number and hands
 * them to the base class. The constructor maps the tree once with mapBindings, stores the views,
 * tags the root and marks the binding dirty. The layout has no variables, includes or observed
 * fields, so onFieldChange never asks for a rebind and executeBindings only clears the dirty flag;
 * view contents are not set by this binding.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every access of mDirtyFlags after construction runs inside synchronized(this).
 */
@SuppressWarnings("unchecked")
public class ActivityResultsBindingImpl extends ActivityResultsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // 23 view ids map to slots 1 to 23; slot 0 is the root, which needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.ivFireworks, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llResult, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResult, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestScore, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llCorrectAnswers, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvCorrectAnswersL, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvCorrectAnswersR, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llIncorrectAnswers, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvIncorrectAnswersL, 9);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvIncorrectAnswersR, 10);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llNotAnsweredQuestions, 11);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvNotAnsweredQuestionsL, 12);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvNotAnsweredQuestionsR, 13);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llTestTime, 14);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestTimeL, 15);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestTimeR, 16);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llAverageQuestionTime, 17);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvAverageQuestionTimeL, 18);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvAverageQuestionTimeR, 19);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.ivLoopie, 20);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvRetake, 21);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvAnalyze, 22);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTests, 23);
    }

    public ActivityResultsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus the 23 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; each index follows sViewsWithIds, e.g.
        // R.id.ivLoopie maps to 20, so bindings[20] becomes ivLoopie.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[22]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[18]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[19]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[9]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[10]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[12]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[21]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[4]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[15]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[16]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[23]
            );
        // Clears the runtime's marker tag on the root; setRootTag then stores this binding on root
        // for later lookup.
        this.llMain.setTag(null);
        setRootTag(root);
        // Sets the one dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, meaning the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass has been requested and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist; any id is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because there are no observed local fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no binding expressions set any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
