/*
 * Casts the inflated views of activity_registration into the fields of
 * ActivityRegistrationBinding. With no variables, includes or observed fields, its only state is a
 * one-bit dirty word. invalidateAll sets that bit and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_registration. Slot 0 is the root ScrollView and 1 to 8 the views mapped by id.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root and the eight ids below. Nothing is included.
        sIncludes = null;
        // Slot numbers here index the array mapBindings returns; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llRegistrationMain, 1);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.btnUploadPicture, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etEmail, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etPassword, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etRepeatPassword, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etName, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.etActivationCode, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvSignIn, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must exceed the highest slot, 8, or the array would be too short for
        // tvSignIn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: etActivationCode comes
        // from slot 7 and llRegistrationMain from slot 1. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root, slot 0, has no field in the base class, so it is kept here. Its tag is cleared
        // before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after each invalidateAll
            // until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A rebind only clears the flag; no view value is set from here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
