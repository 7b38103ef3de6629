/*
 * Binds the audio lesson fragment layout's views into the superclass fields and keeps the included
 * test footer binding in step. mapBindings fills nine slots: the root, the footer include, and
 * seven id-bearing views. Dirty bit 0x1 marks a whole-object change in the footer and 0x2 a full
 * invalidation. The rebind, pending-check and lifecycle calls pass through to the footer. No
 * variables are declared, and the binding pass only runs the footer's bindings.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;
import com.quadevio.toeflsatactexamprep.R;

public class ActivityAudiolessonFragmentBindingImpl extends ActivityAudiolessonFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the footer include, and 2 to 8 are the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root in slot 0 includes activity_test_footer, whose nested binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_test_footer"},
            new int[] {1},
            new int[] {R.layout.activity_test_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llQuestionNumber, 2);
        sViewsWithIds.put(R.id.tvQuestionNumber, 3);
        sViewsWithIds.put(R.id.tvPlaybackNumber, 4);
        sViewsWithIds.put(R.id.ivPause, 5);
        sViewsWithIds.put(R.id.ivSpeaker, 6);
        sViewsWithIds.put(R.id.tvInstructions, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }

    public ActivityAudiolessonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAudiolessonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root fills the audioLessonFragment field directly, so, unlike layouts with an
        // unnamed root, no private root field is kept. The 1 is the footer, the only observable
        // local field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding) bindings[1]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root, then registers the footer as
        // contained so its rebind requests route through here.
        this.audioLessonFragment.setTag(null);
        setContainedBinding(this.testFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is bit 0x2, one above the footer's 0x1. Assignment drops a
                // pending 0x1, but the footer is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        testFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then the footer outside it; true means a binding
        // pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (testFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        testFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestFooter((com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestFooter(com.quadevio.toeflsatactexamprep.databinding.ActivityTestFooterBinding TestFooter, int fieldId) {
        // Only BR._all sets bit 0x1 and reports a change; property-level notifications from the
        // footer return false.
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
        // The flags are cleared before the footer runs, so a change that arrives mid-pass sets a
        // new bit instead of being erased.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(testFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
