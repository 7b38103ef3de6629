/*
 * Concrete binding for the activity_test layout: it finds the views, wires in the included
 * fetching-data binding and keeps a dirty-flag word that decides when bindings must run again. The
 * constructor maps the view tree into a 14-slot array, passes the slots to the base class in its
 * parameter order, registers the included binding and calls invalidateAll. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included binding, so parent
 * and child stay in step. The test variable is stored, but executeBindings writes nothing to the
 * views itself.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quadevio.toeflsatactexamprep.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, testme_fetchingdata, whose binding lands in slot 1;
        // the size of 14 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"testme_fetchingdata"},
            new int[] {1},
            new int[] {R.layout.testme_fetchingdata});
        // Maps each view id to its slot; slots 2 to 13 are plain views, slot 0 is the root and
        // slot 1 the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBody, 2);
        sViewsWithIds.put(R.id.llTestHeader, 3);
        sViewsWithIds.put(R.id.tvQuestionNumber, 4);
        sViewsWithIds.put(R.id.llTvInstructions, 5);
        sViewsWithIds.put(R.id.webViewInstructions, 6);
        sViewsWithIds.put(R.id.llTvQuestion, 7);
        sViewsWithIds.put(R.id.webViewQuestion, 8);
        sViewsWithIds.put(R.id.llAnswers, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.llExplanations, 11);
        sViewsWithIds.put(R.id.webViewExplanations, 12);
        sViewsWithIds.put(R.id.llVerticalPager, 13);
    }

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array using the two tables above before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the included binding, handled as local field 0 in
        // onFieldChange; arguments follow the base parameter order, not slot order, so llAnswers
        // comes from slot 9.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            , (android.webkit.WebView) bindings[12]
            , (android.webkit.WebView) bindings[6]
            , (android.webkit.WebView) bindings[8]
            );
        setContainedBinding(this.llFetchingdata);
        this.llTestMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flag 2 (0x4L), the flag for everything, replaces any
                // earlier partial flag.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes a full rebind reach its views.
        llFetchingdata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are read under the same lock that guards their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (llFetchingdata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is "test"
        if (2 == variableId) {
            setTest((com.quadevio.toeflsatactexamprep.dto.TestDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTest(@Nullable com.quadevio.toeflsatactexamprep.dto.TestDTO Test) {
        // Only stores the value; no dirty flag is set and no rebind is requested.
        this.mTest = Test;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes the same lifecycle.
        llFetchingdata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, matching the count of 1 given to the base
                // constructor.
                return onChangeLlFetchingdata((com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlFetchingdata(com.quadevio.toeflsatactexamprep.databinding.TestmeFetchingdataBinding LlFetchingdata, int fieldId) {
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
            // Flags are cleared before the include runs, so a change raised during that pass sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llFetchingdata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llFetchingdata
        flag 2 (0x4L): null
    flag mapping end*/
}
