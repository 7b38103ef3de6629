/*
 * Builds the concrete binding for a record row: a LinearLayout root holding a card, a
 * DonutProgress, four TMTextViews and a TMButton. mapBindings fills an eight-slot array, and the
 * private constructor passes the seven id views to the parent in its parameter order. One bindable
 * string, strSubjectLevelText, is stored by its setter, which raises flag 0x1, notifies property
 * listeners and schedules a rebind; invalidateAll sets flag 0x2. executeBindings zeroes both flags
 * without touching any view, so hasPendingBindings is true only between a set or an invalidate and
 * the next pass.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;

/**
 * Binds testme_list_records. strSubjectLevelText is kept and shown by no view: RecordsActivity puts the subject-level label above each list.
 */
public class TestmeListRecordsBindingImpl extends TestmeListRecordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0 and the id views 1 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.adapterCardView, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestScore, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestText, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvDate, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTime, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResult, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.adapterChartButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TestmeListRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must be one more than the highest slot put in sViewsWithIds, or mapBindings
        // has no room for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TestmeListRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order, not slot order. For example, bindings[7], the
        // button, is the second argument, and bindings[2], the score circle, is the fifth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[2]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind flag is 0x2 here because 0x1 belongs to the variable. Assigning
                // drops a pending 0x1: setting the string and then invalidating before a pass
                // leaves 0x2, while invalidating and then setting leaves 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is strSubjectLevelText. Any other id returns false and nothing changes.
        if (BR.strSubjectLevelText == variableId) {
            // A non-String value throws ClassCastException here; null passes through and is
            // stored.
            setStrSubjectLevelText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrSubjectLevelText(@Nullable String strSubjectLevelText) {
        this.mStrSubjectLevelText = strSubjectLevelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change, even though executeBindings writes the
        // value to no view.
        notifyPropertyChanged(BR.strSubjectLevelText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind: the flags are only cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strSubjectLevelText
        flag 1 (0x2L): null
    flag mapping end*/
}
