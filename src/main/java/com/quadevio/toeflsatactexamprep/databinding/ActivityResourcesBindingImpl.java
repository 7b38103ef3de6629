/*
 * Concrete binding for activity_resources that finds the layout's views by slot number, wires in
 * the included footer binding, and keeps a dirty-flag word so a binding pass runs only after
 * something is marked changed. The constructor resolves views with mapBindings using the static
 * sIncludes and sViewsWithIds tables, hands them to the base constructor, then marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * footermenu as well, so the nested binding follows this one. The layout declares no variables, so
 * the footer binding, local field 0, is the only observed source of change, and executeBindings
 * sets no views of its own.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quadevio.toeflsatactexamprep.BR;

/**
 * Every read and write of mDirtyFlags shown here after construction runs inside
 * synchronized(this), since change callbacks and binding passes may arrive from different threads.
 */
@SuppressWarnings("unchecked")
public class ActivityResourcesBindingImpl extends ActivityResourcesBinding  {

    /**
     * Describes included layouts by slot; the size 29 matches the slot count passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots: slot 0 is the root, slot 1 the footer include, slots 2 to 28 the 27 views with
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Under the root (slot 0), the include tagged "footermenu" fills slot 1 and is inflated
        // from R.layout.footermenu, so bindings[1] holds a FootermenuBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"footermenu"},
            new int[] {1},
            new int[] {com.quadevio.toeflsatactexamprep.R.layout.footermenu});
        // Maps each view id to its slot; views without an entry here get no slot and no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.llCommunityMain, 2);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.logoResource1, 3);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource1Name, 4);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource1Description, 5);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource1WebsiteLink, 6);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource1AppLink, 7);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.logoResource2, 8);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource2Name, 9);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource2Description, 10);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource2WebsiteLink, 11);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource2AppLink, 12);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource2VideoLink, 13);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.logoResource3, 14);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource3Name, 15);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource3Description, 16);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource3WebsiteLink, 17);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource3AppLink, 18);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.logoResource4, 19);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource4Name, 20);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource4Description, 21);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource4WebsiteLink, 22);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource4AppLink, 23);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.logoResource5, 24);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource5Name, 25);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource5Description, 26);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource5WebsiteLink, 27);
        sViewsWithIds.put(com.quadevio.toeflsatactexamprep.R.id.tvResource5AppLink, 28);
    }

    public ActivityResourcesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an Object[29]; the count must
        // cover the highest slot in both tables, here 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must match the slot given in sViewsWithIds, e.g. R.id.logoResource2 maps to
     * 8, so bindings[8] is passed as logoResource2. The local field count is 1 because the footer
     * binding is observed as local field 0.
     */
    private ActivityResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[7]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[5]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[4]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[6]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[12]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[10]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[9]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[13]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[11]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[18]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[16]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[15]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[17]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[23]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[21]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[20]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[22]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[28]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[26]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[25]
            , (com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView) bindings[27]
            );
        // Clears the marker tag the runtime uses on the root to locate bound views; setRootTag
        // then stores this binding on root so it can be looked up from the view.
        this.resourcesMain.setTag(null);
        // Registers the footer as a child, so the footer routes its rebind requests through this
        // binding.
        setContainedBinding(this.footermenu);
        setRootTag(root);
        // Marks every flag dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-binding flag; it replaces any earlier footer bit,
                // which executeBindings would clear anyway.
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated too so both bindings refresh in the same pass.
        footermenu.invalidateAll();
        // Schedules executeBindings for a later pass rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local flags are checked first under the lock, then the footer outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer binding still reports pending work while the footer has some.
        if (footermenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables; variableId and variable are ignored and the result is true
     * for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner keeps footer observers tied to the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        footermenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer, is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFootermenu((com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootermenu(com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding Footermenu, int fieldId) {
        // BR._all means the whole footer changed: flag 0 (0x1L) is set and true asks for a rebind.
        // Changes to single footer fields return false here.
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
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change reported during the
            // pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings as part of this pass.
        executeBindingsOn(footermenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Footermenu
        flag 1 (0x2L): null
    flag mapping end*/
}
