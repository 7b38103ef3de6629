package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quadevio.toeflsatactexamprep.BR;

/**
 * Binds testme_list_tests. The title text view (slot 1, tag binding_1) shows strSubjectLevelText and is hidden while that text is empty, so only the row given a title shows one.
 */
public class TestmeListTestsBindingImpl extends TestmeListTestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, the bound title 1, and the id views 2 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.adapterCardView, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnTest, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvTestText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView mboundView1;

    public TestmeListTestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TestmeListTestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[3]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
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
