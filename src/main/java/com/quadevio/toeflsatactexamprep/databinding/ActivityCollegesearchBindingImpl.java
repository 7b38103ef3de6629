/*
 * Connects the college search screen's view tree to the fields of ActivityCollegesearchBinding and
 * drives two included bindings, the navigation bar and the footer. The public constructor has
 * mapBindings fill eleven slots using the include table and the id table, and the private
 * constructor feeds them to the parent in parameter order. One long of dirty bits, changed only
 * inside synchronized blocks on this, gives each included binding a bit plus one bit for a full
 * rebind. invalidateAll sets the full bit and invalidates both included bindings.
 * hasPendingBindings and executeBindings then visit the navigation binding first and the footer
 * second.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevio.toeflsatactexamprep.BR;

public class ActivityCollegesearchBindingImpl extends ActivityCollegesearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 llCollegeSearchMain, 2 the navigation include, 3 the
        // footer include, and 4 to 10 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The footer include sits directly under slot 0, the root, and its binding lands in slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {3},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        // The navigation include is nested inside the view at slot 1, llCollegeSearchMain, and its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"testme_collegesearch_navigation"},
            new int[] {2},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.testme_collegesearch_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.spCollegeSearchScope, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.spStates, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.spCountries, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvCollege, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etCollege, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnSearch, 9);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.CollegeSelectorLayout, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCollegesearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must equal the IncludedLayouts size, or slots 4 to 10 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCollegesearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: navigation is id 0 and footer is id 1, matching the cases in
        // onFieldChange. Arguments follow parameter order, so spCountries takes slot 6 and
        // spStates slot 5.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[9]
            , (com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBinding) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            );
        // Both included bindings are registered as contained so their rebind requests go through
        // this binding.
        setContainedBinding(this.collegesearchnavigation);
        setContainedBinding(this.footermenu);
        // llCollegeSearchMain has no entry in the id table, so mapBindings found it by tag; that
        // tag is cleared here, as the root's is below.
        this.llCollegeSearchMain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the third bit, the one with no variable behind it, and stands for a full
                // rebind here.
                mDirtyFlags = 0x4l;
        }
        collegesearchnavigation.invalidateAll();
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
        // Returns at the first included binding with pending work, so the footer is checked only
        // when the navigation binding has none.
        if (collegesearchnavigation.hasPendingBindings()) {
            return true;
        }
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value dropped; there are no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collegesearchnavigation.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on local field id: 0 goes to the navigation handler, 1 to the footer handler,
        // and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCollegesearchnavigation((com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBinding) object, fieldId);
            case 1 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollegesearchnavigation(com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBinding Collegesearchnavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Navigation changes set bit 0x1; footer changes set 0x2 in the method below,
                    // and a partial field notice sets nothing.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the included bindings run, so anything flagged during that
            // run is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(collegesearchnavigation);
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1L): collegesearchnavigation
        flag 1 (0x2L): footermenu
        flag 2 (0x4L): null
    flag mapping end*/
}
