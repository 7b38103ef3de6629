/*
 * Binds the about-screen layout's views to typed fields and keeps two included sub-bindings, the
 * logo and the footer menu, in step with this outer binding. The static tables tell mapBindings
 * which slot of a 47-entry array each include or id-bearing view fills, and the private
 * constructor casts those slots into the superclass fields. mDirtyFlags records a whole-object
 * change in the footer (0x1), the logo (0x2), or a full invalidation (0x4). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to both children;
 * apart from the children's bindings, no view property is set here.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.BR;
import com.quadevio.toeflsatactexamprep.R;

/**
 * Concrete binding for the about layout; all view references come from one mapBindings pass over
 * the inflated tree.
 */
public class ActivityAboutusBindingImpl extends ActivityAboutusBinding  {

    /**
     * Describes which included layouts sit inside which parent slot, so mapBindings can create
     * their nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 47 is the total slot count: indexes 0 to 46, the same count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The view in slot 0, the root RelativeLayout, includes the footermenu layout, and its
        // nested binding is placed in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {3},
            new int[] {R.layout.footermenu});
        // The view in slot 1 includes the testme_logo layout, and its nested binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"testme_logo"},
            new int[] {2},
            new int[] {R.layout.testme_logo});
        // Maps each view id to its slot (4 to 46, each used once) so mapBindings can place views
        // that it finds by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMainAboutUs, 4);
        sViewsWithIds.put(R.id.llAboutUs, 5);
        sViewsWithIds.put(R.id.tvAboutUsVersion, 6);
        sViewsWithIds.put(R.id.tvChangeLogLink, 7);
        sViewsWithIds.put(R.id.tvAboutUsText, 8);
        sViewsWithIds.put(R.id.tvTestMeReview, 9);
        sViewsWithIds.put(R.id.tvTestMeWebLink, 10);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 11);
        sViewsWithIds.put(R.id.tvDevelopedBy, 12);
        sViewsWithIds.put(R.id.tvDevelopedByLink, 13);
        sViewsWithIds.put(R.id.tvMindspire, 14);
        sViewsWithIds.put(R.id.tvMindspireLink, 15);
        sViewsWithIds.put(R.id.tvKhan, 16);
        sViewsWithIds.put(R.id.tvKhanLink, 17);
        sViewsWithIds.put(R.id.tvTTSConverter, 18);
        sViewsWithIds.put(R.id.tvTTSConverterLink, 19);
        sViewsWithIds.put(R.id.tvLibrariesTitle, 20);
        sViewsWithIds.put(R.id.tvLibrary1, 21);
        sViewsWithIds.put(R.id.tvLibrary1Link, 22);
        sViewsWithIds.put(R.id.tvLibrary2, 23);
        sViewsWithIds.put(R.id.tvLibrary2Link, 24);
        sViewsWithIds.put(R.id.tvLibrary3, 25);
        sViewsWithIds.put(R.id.tvLibrary3Link, 26);
        sViewsWithIds.put(R.id.tvLibrary4, 27);
        sViewsWithIds.put(R.id.tvLibrary4Link, 28);
        sViewsWithIds.put(R.id.tvLibrary5, 29);
        sViewsWithIds.put(R.id.tvLibrary5Link, 30);
        sViewsWithIds.put(R.id.tvLibrary6, 31);
        sViewsWithIds.put(R.id.tvLibrary6Link, 32);
        sViewsWithIds.put(R.id.tvLibrary7, 33);
        sViewsWithIds.put(R.id.tvLibrary7Link, 34);
        sViewsWithIds.put(R.id.tvLibrary8, 35);
        sViewsWithIds.put(R.id.tvLibrary8Link, 36);
        sViewsWithIds.put(R.id.tvLibrary9, 37);
        sViewsWithIds.put(R.id.tvLibrary9Link, 38);
        sViewsWithIds.put(R.id.tvLibrary10, 39);
        sViewsWithIds.put(R.id.tvLibrary10Link, 40);
        sViewsWithIds.put(R.id.tvLibrary11, 41);
        sViewsWithIds.put(R.id.tvLibrary11Link, 42);
        sViewsWithIds.put(R.id.tvLibrary12, 43);
        sViewsWithIds.put(R.id.tvLibrary12Link, 44);
        sViewsWithIds.put(R.id.llReportProblem, 45);
        sViewsWithIds.put(R.id.btnReportProblem, 46);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAboutusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the filled slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityAboutusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one per included binding, matching cases
        // 0 and 1 in onFieldChange. The casts must follow the superclass constructor's parameter
        // order, which is why the slot indexes appear out of sequence.
        super(bindingComponent, root, 2
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMButton) bindings[46]
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quadevio.toeflsatactexamprep.databinding.TestmeLogoBinding) bindings[2]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[8]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[12]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[13]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[16]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[17]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[20]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[21]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[39]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[40]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[41]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[42]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[43]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[44]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[22]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[23]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[24]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[25]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[26]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[27]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[28]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[29]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[30]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[31]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[32]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[33]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[34]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[35]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[36]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[37]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[38]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[14]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[15]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[11]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[18]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[19]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[9]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[10]
            );
        // Clears the tag that mapBindings used to locate this view, as it is found by tag rather
        // than by an id in sViewsWithIds.
        this.llvLogo.setTag(null);
        // The root has no public field in the superclass, so it is kept privately and its locating
        // tag is cleared too.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child binding as contained in this one, so the children's rebind requests
        // are routed through this binding.
        setContainedBinding(this.testmelogo);
        setContainedBinding(this.footermenu);
        // Attaches this binding to the root view so a later lookup from the view returns this same
        // object.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        testmelogo.invalidateAll();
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
        if (testmelogo.hasPendingBindings()) {
            return true;
        }
        if (footermenu.hasPendingBindings()) {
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
        testmelogo.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
            case 1 :
                return onChangeTestmelogo((com.quadevio.toeflsatactexamprep.databinding.TestmeLogoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the footer bit 0x1 and returns true. A change to a
     * single property of the child returns false and leaves the flags as they were.
     */
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the footer handler, but for the logo: BR._all sets bit 0x2, and any other
     * fieldId returns false.
     */
    private boolean onChangeTestmelogo(com.quadevio.toeflsatactexamprep.databinding.TestmeLogoBinding Testmelogo, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(testmelogo);
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
