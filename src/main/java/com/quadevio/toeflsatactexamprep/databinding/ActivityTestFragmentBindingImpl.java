/*
 * Concrete binding for activity_test_fragment: it maps three slots, the root, the footer include
 * and the pager, and links the included footer binding as a child whose state follows this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * the footer, and a whole-object change in the footer marks this binding dirty. With no variables,
 * a bindings pass only clears flags and runs the footer's pass.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quadevio.toeflsatactexamprep.R;

public class ActivityTestFragmentBindingImpl extends ActivityTestFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the activity_test_footer include, 2 the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_test_footer"},
            new int[] {1},
            new int[] {R.layout.activity_test_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
    }

    public ActivityTestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 is the footer, local field 0 in onFieldChange; arguments follow the base
        // order pager, footer, root, so slots 2, 1, 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Links the footer to this binding as its container so the two are bound together.
        setContainedBinding(this.testFooter);
        this.testFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the flag for everything; the assignment replaces any pending
                // footer bit.
                mDirtyFlags = 0x2L;
        }
        testFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts as pending here.
        if (testFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner keeps the footer on the same lifecycle.
        testFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestFooter((com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestFooter(com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding TestFooter, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the footer runs, so changes raised during its pass stay
            // recorded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(testFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testFooter
        flag 1 (0x2L): null
    flag mapping end*/
}
