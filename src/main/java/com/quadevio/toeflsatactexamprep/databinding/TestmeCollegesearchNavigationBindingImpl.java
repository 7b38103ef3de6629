/*
 * Casts the views of testme_collegesearch_navigation into the fields of
 * TestmeCollegesearchNavigationBinding: four arrow buttons, the layout for each, and a page-number
 * text. Nothing in the layout is bound to data. After construction the class only tracks one dirty
 * bit, which invalidateAll sets and executeBindings clears.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds testme_collegesearch_navigation. The root is slot 0 and doubles as the llFindCollegeNavigation field; the arrows and the page number are mapped by id.
 */
public class TestmeCollegesearchNavigationBindingImpl extends TestmeCollegesearchNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root and the nine ids below. Nothing is included.
        sIncludes = null;
        // Each arrow's layout takes the slot just before its button, for example llArrowFirst 1
        // and btnArrowFirst 2. tvPageNumber, slot 5, sits between the previous and next pairs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llArrowFirst, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnArrowFirst, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llArrowPrevious, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnArrowPrevious, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvPageNumber, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llArrowNext, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnArrowNext, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llArrowLast, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnArrowLast, 9);
    }

    public TestmeCollegesearchNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so the tree is mapped by ids alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TestmeCollegesearchNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The buttons come first,
        // as first (2), last (9), next (7) and previous (4). Their layouts follow in the same
        // order (1, 8, 6, 3), then the root (0) and the page number (5). Swapping two button slots
        // would bind the wrong arrow with no cast error.
        super(bindingComponent, root, 0
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[2]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[9]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[5]
            );
        // llFindCollegeNavigation is the root itself, so this clears the root's tag before
        // setRootTag ties this binding to the root.
        this.llFindCollegeNavigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after construction or after any invalidateAll.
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
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole rebind; no view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
