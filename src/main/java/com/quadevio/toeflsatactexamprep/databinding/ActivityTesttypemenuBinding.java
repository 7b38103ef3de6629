/*
 * Gives typed access to the views of the activity_testtypemenu layout, with static factories that
 * either inflate that layout or attach to a view that is already inflated. Each factory ends in
 * the data binding library with R.layout.activity_testtypemenu. The library builds the concrete
 * binding for that id, which fills the four final fields once through the protected constructor.
 * The footer is exposed as a nested FootermenuBinding, so its own views are reached through that
 * object.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityTesttypemenuBinding extends ViewDataBinding {
    /**
     * Binding of the included footer layout; the footer's buttons and labels are fields of that
     * object, not of this class.
     */
    @NonNull
    public final FootermenuBinding footermenu;
    @NonNull
    public final RelativeLayout llTestTypeMenuMain;
    @NonNull
    public final ScrollView llTestTypeMenuMain2;
    @NonNull
    public final LinearLayout llvTestTypeMenu;

    /**
     * Only subclasses call this. _localFieldCount is the number of observed objects the base class
     * tracks; the concrete class passes one, for the footer.
     */
    protected ActivityTesttypemenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FootermenuBinding footermenu, RelativeLayout llTestTypeMenuMain, ScrollView llTestTypeMenuMain2,
            LinearLayout llvTestTypeMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footermenu = footermenu;
        this.llTestTypeMenuMain = llTestTypeMenuMain;
        this.llTestTypeMenuMain2 = llTestTypeMenuMain2;
        this.llvTestTypeMenu = llvTestTypeMenu;
    }

    @NonNull
    public static ActivityTesttypemenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands DataBindingUtil's current default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTesttypemenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTesttypemenuBinding>inflateInternal(inflater, R.layout.activity_testtypemenu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTesttypemenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTesttypemenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached, so the caller must
        // add it, for example through setContentView.
        return ViewDataBinding.<ActivityTesttypemenuBinding>inflateInternal(inflater, R.layout.activity_testtypemenu, null, false, component);
    }

    public static ActivityTesttypemenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTesttypemenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's generic result for this layout id.
        return (ActivityTesttypemenuBinding)bind(component, view, R.layout.activity_testtypemenu);
    }
}
