/*
 * Connects the chart screen's view tree to the fields of ActivityChartBinding and keeps the
 * included footer binding in step. The public constructor maps the root into six slots through the
 * static tables, and the private constructor passes those slots to the parent in its parameter
 * order. Dirty bits held in one long and guarded by synchronizing on this track pending work.
 * invalidateAll marks everything, invalidates the footer and requests a rebind. executeBindings
 * clears the bits and then binds the footer.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevio.toeflsatactexamprep.BR;

public class ActivityChartBindingImpl extends ActivityChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the footermenu include, and 2 to 5 the id-mapped llCharts,
        // llResult, tvResult and chart.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llCharts, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llResult, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResult, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.chart, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the IncludedLayouts size, since both size the same slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: chart comes
        // first although it sits in slot 5.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            );
        // Registers the footer as a contained binding so its rebind requests pass through this
        // binding.
        setContainedBinding(this.footermenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it and forces a full rebind; the footer
                // is then invalidated on its own as well.
                mDirtyFlags = 0x2l;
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
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value; this class has no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the footer binding observes with the same owner.
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 marks the footer as changed, but only when the notice covers all of
                    // its fields.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before executeBindingsOn means a change raised during the footer's binding
            // re-marks this binding instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1L): footermenu
        flag 1 (0x2L): null
    flag mapping end*/
}
