/*
 * Connects the testme_list_testtypes row layout to its card and text views. The public constructor
 * has mapBindings walk the inflated tree into a three-slot array, using the id table from the
 * static block. The private constructor then passes slots 1 and 2 to the base class and keeps slot
 * 0 as the root. The one dirty bit set by invalidateAll is what hasPendingBindings reports and
 * what executeBindings clears. The layout has no variables or observed fields, so a rebind changes
 * no view.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds testme_list_testtypes. Slot 0 is the root, 1 the card and 2 its text.
 */
public class TestmeListTesttypesBindingImpl extends TestmeListTesttypesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, cvTestType and tvTestType. Nothing is included.
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor: index 1 is read
        // as a CardView and index 2 as a TMTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.cvTestType, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestType, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TestmeListTesttypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root lands at 0, and each view with a mapped id lands at its
        // own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestmeListTesttypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, so that after setRootTag it holds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1L is the only flag in the mapping
                // below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock as invalidateAll, so a concurrent
            // invalidation is either seen here or left pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
