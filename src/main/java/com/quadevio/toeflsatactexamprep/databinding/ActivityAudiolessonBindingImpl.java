/*
 * Binds the audio lesson layout's views into the superclass fields and keeps the included
 * fetching-data binding in step. Ten slots are filled by mapBindings: the root, the include, and
 * eight id-bearing views. Variable id 2 is routed to setTest, which keeps the TestDTO in mTest.
 * Dirty bit 0x1 marks a whole-object change in the child and 0x4 a full invalidation. The rebind,
 * pending-check and lifecycle calls all pass through to the child.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;
import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.dto.TestDTO;

public class ActivityAudiolessonBindingImpl extends ActivityAudiolessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 is the included binding, and 2 to 9 are the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 includes the testme_fetchingdata layout, whose nested binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"testme_fetchingdata"},
            new int[] {1},
            new int[] {R.layout.testme_fetchingdata});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBody, 2);
        sViewsWithIds.put(R.id.cbAndImage, 3);
        sViewsWithIds.put(R.id.llTvQuestion, 4);
        sViewsWithIds.put(R.id.webViewQuestion, 5);
        sViewsWithIds.put(R.id.llAnswers, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.llExplanations, 8);
        sViewsWithIds.put(R.id.webViewExplanations, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudiolessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAudiolessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the included binding, handled as case 0 in
        // onFieldChange. The casts follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (android.webkit.WebView) bindings[5]
            );
        // The root is held privately because the superclass has no field for it; its locating tag
        // is cleared on the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the child route its rebind requests through this binding; setRootTag then links
        // this binding to the root view.
        setContainedBinding(this.llFetchingdata);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x4 by assignment drops any pending child bit 0x1. That is covered because the
        // child is invalidated directly before the rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        llFetchingdata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then asks the child outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llFetchingdata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is taken as the TestDTO and passed to setTest. Any other id returns false,
        // so the caller can tell the value was not consumed.
        if (2 == variableId) {
            setTest((TestDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTest(@Nullable TestDTO Test) {
        // Stores the reference that getTest returns; no flag bit or child call is touched here.
        this.mTest = Test;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llFetchingdata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlFetchingdata((com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlFetchingdata(com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding LlFetchingdata, int fieldId) {
        // Only BR._all marks the child bit 0x1 and returns true; any other fieldId leaves the
        // flags alone.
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
        // Clearing the flags before the child runs means a change that arrives during the pass
        // sets a fresh bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(llFetchingdata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
