/*
 * Connects the changelog screen's view tree to the fields of ActivityChangelogBinding and keeps
 * its one included footer binding in step with it. The public constructor has mapBindings walk the
 * root view into a four-slot array, using the static include and id tables. The private
 * constructor then hands those slots to the parent class. A long of dirty bits, read and written
 * while synchronized on this, records what must be rebound. invalidateAll sets the bits and
 * requests a rebind, and executeBindings clears them before running the footer's own pending
 * bindings.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevio.toeflsatactexamprep.BR;

public class ActivityChangelogBindingImpl extends ActivityChangelogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the footermenu include, and slots 2 and 3 the
        // views found by id, so four entries are needed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llChangeLog, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.webViewChangeLog, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChangelogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the IncludedLayouts size, since both describe the same slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChangelogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; footermenu takes field id 0, the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Makes this binding the container of the footer binding, so the footer's rebind requests
        // go through this one.
        setContainedBinding(this.footermenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, used here to force a full rebind;
                // assigning it also replaces the all-ones starting value.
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
        // Returns true for every id and discards the value, because this class has no variable
        // field to store it in.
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
            // Flags are cleared under the lock before binding starts, so a change flagged while
            // the footer binds sets a bit again and is not lost.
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
