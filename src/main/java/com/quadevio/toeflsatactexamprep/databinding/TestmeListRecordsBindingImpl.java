package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quadevio.toeflsatactexamprep.BR;

/**
 * Binds testme_list_records. The title text view (slot 1, tag binding_1) shows strSubjectLevelText and is hidden while that text is empty, so only the row given a title shows one.
 */
public class TestmeListRecordsBindingImpl extends TestmeListRecordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, the bound title 1, and the id views 2 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.adapterCardView, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestScore, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestText, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvDate, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTime, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResult, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.adapterChartButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView mboundView1;

    public TestmeListRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TestmeListRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[8]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[5]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        notifyPropertyChanged(BR.strSubjectLevelText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strSubjectLevelText = mStrSubjectLevelText;
        boolean strSubjectLevelTextIsEmpty = false;
        int strSubjectLevelTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (strSubjectLevelText != null) {
                    // read strSubjectLevelText.isEmpty()
                    strSubjectLevelTextIsEmpty = strSubjectLevelText.isEmpty();
                }
                // read strSubjectLevelText.isEmpty() ? View.GONE : View.VISIBLE
                strSubjectLevelTextVisibility = ((strSubjectLevelTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, strSubjectLevelText);
            this.mboundView1.setVisibility(strSubjectLevelTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strSubjectLevelText
        flag 1 (0x2L): null
    flag mapping end*/
}
