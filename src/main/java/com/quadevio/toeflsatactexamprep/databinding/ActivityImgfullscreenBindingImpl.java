/*
 * Binds the full-screen image layout's views to typed fields. The layout has no bindable
 * variables, so the binding cycle only sets and clears one dirty bit. A static table maps view ids
 * to slots in a bindings array, and the public constructor has mapBindings fill that array from
 * root. The private constructor then casts the slots into the superclass fields and ends by
 * marking everything dirty and requesting a rebind.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public class ActivityImgfullscreenBindingImpl extends ActivityImgfullscreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 belong to the image, the back-button container and the back text. Slot 0 is
        // the root, which is why mapBindings below is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgQuestionX, 1);
        sViewsWithIds.put(R.id.llBackButton, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
    }

    public ActivityImgfullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImgfullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable children to watch. Slot 0, the
        // root RelativeLayout, becomes llImgFullScreen.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[3]
            );
        // The tag on the root view is cleared, then setRootTag ties this binding to root so a
        // later bind on the same view can find it.
        this.llImgFullScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping. Setting it makes hasPendingBindings true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view to update, so resetting the mask to 0 is all that ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
