/*
 * Concrete binding for activity_khan that wires the included footer and navigation layouts in as
 * child bindings. It forwards invalidation, pending checks, the lifecycle owner and execution to
 * both children. A static include table and an id table give every view one slot in an 8-entry
 * array, and the constructor casts those slots into the superclass fields and registers the
 * children. A 3-bit dirty mask tracks the binding itself (0x4) and a whole-object change in each
 * child (0x1 navigation, 0x2 footer). onFieldChange sets those bits, and executeBindings clears
 * the mask and then runs each child.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;
import com.quadevio.toeflsatactexamprep.R;

public class ActivityKhanBindingImpl extends ActivityKhanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots in all: 0 is the root, 1 is llKhanMain, 2 and 3 are the two includes,
        // and 4 to 7 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Includes placed inside slot 0, the root. The footer layout's binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {3},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        // Includes placed inside slot 1, llKhanMain. The navigation layout's binding lands in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"testme_collegesearch_navigation"},
            new int[] {2},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.testme_collegesearch_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etTopic, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.ll_results, 7);
    }
    /**
     * The root RelativeLayout in slot 0 is kept here because ActivityKhanBinding has no public
     * field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityKhanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityKhanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two child bindings that onFieldChange tells apart
        // by ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBinding) bindings[2]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            );
        // Both children are linked to this binding before invalidateAll runs, and invalidateAll
        // calls into each child.
        setContainedBinding(this.findcollegenavigation);
        setContainedBinding(this.footermenu);
        this.llKhanMain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the self bit 0x4 is set here. The child bits are set only through
                // onFieldChange, while each child is invalidated on its own just below.
                mDirtyFlags = 0x4L;
        }
        findcollegenavigation.invalidateAll();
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
        // Pending work is reported if this mask is nonzero or if either child reports pending
        // work. Navigation is checked before footer.
        if (findcollegenavigation.hasPendingBindings()) {
            return true;
        }
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        findcollegenavigation.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the navigation child and id 1 is the footer, matching the flag mapping. Any
        // other id returns false and dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFindcollegenavigation((com.quadevio.toeflsatactexamprep.databinding.TestmeCollegesearchNavigationBinding) object, fieldId);
            case 1 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindcollegenavigation(TestmeCollegesearchNavigationBinding FindcollegenavigationObj, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding. For example, a navigation
        // change with BR._all turns mask 0 into 0x1 and makes hasPendingBindings true. Any other
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFootermenu(FootermenuBinding FootermenuObj, int fieldId) {
        // Same rule as the navigation case, but it sets bit 0x2, so a footer change on an
        // already-dirty 0x1 mask gives 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the children run. A child change that
            // arrives during the run therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, navigation first and then footer.
        executeBindingsOn(findcollegenavigation);
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findcollegenavigation
        flag 1 (0x2L): footermenu
        flag 2 (0x4L): null
    flag mapping end*/
}
