/*
 * Wires the views of activity_records into the fields of ActivityRecordsBinding and keeps the
 * footer's binding in step with this one. The constructor maps the inflated tree into a slot
 * array, hands the slots to the base class and ends in invalidateAll. From then on, invalidateAll,
 * the footer's change callback and executeBindings share the dirty-flag word under the object's
 * lock. The layout has no variables, so a rebind only clears the flags and runs the footer's own
 * bindings.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;

/**
 * Binds activity_records to its views and nested footer. Bit 0 of the dirty flags marks the footer as changed. Bit 1 means everything must be rebound.
 */
public class ActivityRecordsBindingImpl extends ActivityRecordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the footer include, and 2 to 6 the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 is filled with the footer's binding object rather than a plain view, and the
        // include is found inside slot 0, the root.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.actionbar, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llRecordsMain, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llRvTestTypes, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.testSelectorLayout, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.testScoreLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: testScoreLayout takes
        // slot 6 and testSelectorLayout slot 5. The 1 is the local field count, for the footer as
        // the single observed slot.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Makes this binding the footer's container, so a rebind the footer requests goes through
        // this one.
        setContainedBinding(this.footermenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending footer bit is dropped and the all-rebind
                // bit stands in for it.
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
        // The footer is asked separately because its pending work does not always show up in this
        // binding's flags.
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the footer. Any other id returns false and marks nothing.
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        // Only a whole-object change of the include (BR._all) marks this binding dirty.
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
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a change that lands during the rebind sets
        // them again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The footer's bindings run on every pass, whichever bits were set.
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footermenu
        flag 1 (0x2L): null
    flag mapping end*/
}
