/*
 * Concrete binding for activity_progress that places the footer include in the bindings array and
 * treats it as its one child binding. Static tables give each view a slot in a 9-entry array, and
 * the constructor casts the slots into the superclass fields and registers the footer. A 2-bit
 * dirty mask tracks the binding itself (0x2) and a whole-object footer change (0x1). Invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to the footer.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;
import com.quadevio.toeflsatactexamprep.R;

public class ActivityProgressBindingImpl extends ActivityProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 slots: 0 is the root, 1 is the footer include, and 2 to 8 are the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The footer is included inside slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMainProgress, 2);
        sViewsWithIds.put(R.id.llProgressTitle, 3);
        sViewsWithIds.put(R.id.tvProgressTitle, 4);
        sViewsWithIds.put(R.id.svRecordsRow, 5);
        sViewsWithIds.put(R.id.llRecordsContainer, 6);
        sViewsWithIds.put(R.id.llBtnChart, 7);
        sViewsWithIds.put(R.id.btnChart, 8);
    }
    /**
     * The root RelativeLayout in slot 0 is kept here because ActivityProgressBinding has no public
     * field for it. llMainProgress is a separate view in slot 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the footer, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[8]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            );
        // The footer is linked before invalidateAll runs, because invalidateAll calls into it.
        setContainedBinding(this.footermenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the self bit 0x2 is set here. The footer's bit comes from onFieldChange,
                // while the footer is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        footermenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this mask is nonzero or if the footer reports pending work.
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The footer gets the same owner so it follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the footer, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootermenu(FootermenuBinding FootermenuObj, int fieldId) {
        // Only BR._all dirties the binding. For example, a footer change on a clean binding turns
        // mask 0 into 0x1 and makes hasPendingBindings true. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the footer runs, so a change arriving mid-run
        // sets a fresh bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footermenu
        flag 1 (0x2L): null
    flag mapping end*/
}
