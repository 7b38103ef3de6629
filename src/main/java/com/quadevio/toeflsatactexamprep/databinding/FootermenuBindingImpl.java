/*
 * Concrete footer-menu binding with no variables and no observed fields. The public constructor
 * maps the tree into sixteen slots: the root container at 0, then one triple per entry of linear
 * layout, button and label. The entries fill slots 1 to 3 for tests, 4 to 6 for records, 7 to 9
 * for college search, 10 to 12 for resources and 13 to 15 for user. The private constructor casts
 * those slots into the parent's fields, tags the root and requests a first pass. When this binding
 * is included in the test-type menu binding, that binding calls invalidateAll and runs
 * executeBindings on this one.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FootermenuBindingImpl extends FootermenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry takes three consecutive slots in the order layout, button, label; for college
        // search that is 7, 8 and 9.
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llMainMenuTests, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnTests, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvMainMenuTests, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llMainMenuRecords, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnRecords, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvMainMenuRecords, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llMainMenuCollegeSearch, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnCollegeSearch, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvMainMenuCollegeSearch, 9);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llMainMenuResources, 10);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnResources, 11);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvMainMenuResources, 12);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llMainMenuUser, 13);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnUser, 14);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvMainMenuUser, 15);
    }

    public FootermenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root at 0 plus the fifteen ids at 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FootermenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so the first
        // argument, btnCollegeSearch, comes from slot 8 and the sixth, llMainMenu, from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[9]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[12]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[15]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root under the
        // library's own key.
        this.llMainMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full invalidation.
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
        // Nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is written, which also holds when
            // the enclosing binding runs this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
