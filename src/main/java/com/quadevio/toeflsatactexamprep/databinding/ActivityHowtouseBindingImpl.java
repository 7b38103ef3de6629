/*
 * Connects the how-to-use screen's view tree to the fields of ActivityHowtouseBinding and keeps
 * the included footer binding in step. The public constructor maps the root into four slots with
 * the static tables, and the private constructor passes footer, container and WebView to the
 * parent. One long of dirty bits, guarded by synchronizing on this, records pending work.
 * invalidateAll marks a full rebind and invalidates the footer, and executeBindings clears the
 * bits and then binds the footer.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevio.toeflsatactexamprep.BR;

public class ActivityHowtouseBindingImpl extends ActivityHowtouseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the footer include, 2 llHowToUse and 3 wbHowToUse.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llHowToUse, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.wbHowToUse, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHowtouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHowtouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the footer is field id 0.
        super(bindingComponent, root, 1
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Registers the footer as contained so its rebind requests travel through this binding.
        setContainedBinding(this.footermenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, standing for a full rebind; it
                // replaces the all-ones starting value.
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
        // This binding counts as pending if either its own bits are set or the footer has work.
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because there are no variable fields.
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
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        // Only a notice covering all fields of the footer sets bit 0x1; narrower notices are
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing before the footer binds means a change flagged during that step survives to
            // the next pass.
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
