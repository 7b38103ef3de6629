/*
 * Concrete welcome-screen binding with no variables and no observed fields. Its work is to collect
 * the layout's views into typed fields and to keep the base class's rebind bookkeeping consistent.
 * The public constructor maps the tree into sixteen slots: the root at 0 and fifteen views with
 * ids at 1 through 15. The private constructor casts each slot into the parent's fields, tags the
 * root with this binding and requests a first pass. mDirtyFlags uses a single bit, 0x1, for full
 * invalidation, and executeBindings only clears it because nothing is written to the views.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWelcometotestmeBindingImpl extends ActivityWelcometotestmeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id is tied to a fixed slot, and the private constructor reads those slot numbers
        // back from the bindings array, for example chkDontShowAgain from slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.ivSpeaker, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvWelcomeToTestMe, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llImages, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.ivDiego, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvDiego, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.ivDonald, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvDonald, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llButtons, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.cvOurTests, 9);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvOurTests, 10);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.cvLearningSites, 11);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvLearningSites, 12);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.cvCollegeSearch, 13);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvCollegeSearch, 14);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.chkDontShowAgain, 15);
    }

    public ActivityWelcometotestmeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root at 0 plus the ids at 1 through 15, so any new id needs both
        // a new slot number and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWelcometotestmeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the observed-field count, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[12]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[10]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then stores this binding under the library's own
        // tag key so the binding can be looked up again from the view.
        this.llWelcomeToTestMe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag, a full invalidation sets just bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
