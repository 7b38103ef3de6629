/*
 * Gives typed access to the footer menu layout, which is made of five entries: tests, records,
 * college search, resources and user. Each entry has an ImageView button and a TMTextView label
 * inside its own LinearLayout, and all five sit within the llMainMenu container. The class can be
 * created alone through its inflate and bind factories. It also appears as the footermenu field of
 * ActivityTesttypemenuBinding, where the enclosing binding forwards invalidation, lifecycle owner
 * and rebinding to it. Like the other bindings, it keeps only view references beyond
 * ViewDataBinding's own state.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class FootermenuBinding extends ViewDataBinding {
    /**
     * One ImageView button per entry; the LinearLayout and TMTextView fields with the same suffix
     * belong to the same entry, for example btnTests, llMainMenuTests and tvMainMenuTests.
     */
    @NonNull
    public final ImageView btnCollegeSearch;
    @NonNull
    public final ImageView btnRecords;
    @NonNull
    public final ImageView btnResources;
    @NonNull
    public final ImageView btnTests;
    @NonNull
    public final ImageView btnUser;
    /**
     * Container of all five entries and the root of the layout; the concrete class fills it from
     * slot 0.
     */
    @NonNull
    public final LinearLayout llMainMenu;
    @NonNull
    public final LinearLayout llMainMenuCollegeSearch;
    @NonNull
    public final LinearLayout llMainMenuRecords;
    @NonNull
    public final LinearLayout llMainMenuResources;
    @NonNull
    public final LinearLayout llMainMenuTests;
    @NonNull
    public final LinearLayout llMainMenuUser;
    /**
     * Labels of the five entries, again in alphabetical order rather than menu order.
     */
    @NonNull
    public final TMTextView tvMainMenuCollegeSearch;
    @NonNull
    public final TMTextView tvMainMenuRecords;
    @NonNull
    public final TMTextView tvMainMenuResources;
    @NonNull
    public final TMTextView tvMainMenuTests;
    @NonNull
    public final TMTextView tvMainMenuUser;

    /**
     * Parameters follow the alphabetical field order, so the concrete class must pass the slot for
     * btnCollegeSearch first. A swap between two ImageViews or two LinearLayouts would compile but
     * would bind the wrong view.
     */
    protected FootermenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnCollegeSearch, ImageView btnRecords, ImageView btnResources,
            ImageView btnTests, ImageView btnUser, LinearLayout llMainMenu,
            LinearLayout llMainMenuCollegeSearch, LinearLayout llMainMenuRecords,
            LinearLayout llMainMenuResources, LinearLayout llMainMenuTests,
            LinearLayout llMainMenuUser, TMTextView tvMainMenuCollegeSearch,
            TMTextView tvMainMenuRecords, TMTextView tvMainMenuResources,
            TMTextView tvMainMenuTests, TMTextView tvMainMenuUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollegeSearch = btnCollegeSearch;
        this.btnRecords = btnRecords;
        this.btnResources = btnResources;
        this.btnTests = btnTests;
        this.btnUser = btnUser;
        this.llMainMenu = llMainMenu;
        this.llMainMenuCollegeSearch = llMainMenuCollegeSearch;
        this.llMainMenuRecords = llMainMenuRecords;
        this.llMainMenuResources = llMainMenuResources;
        this.llMainMenuTests = llMainMenuTests;
        this.llMainMenuUser = llMainMenuUser;
        this.tvMainMenuCollegeSearch = tvMainMenuCollegeSearch;
        this.tvMainMenuRecords = tvMainMenuRecords;
        this.tvMainMenuResources = tvMainMenuResources;
        this.tvMainMenuTests = tvMainMenuTests;
        this.tvMainMenuUser = tvMainMenuUser;
    }

    @NonNull
    public static FootermenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands DataBindingUtil's current default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootermenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller attaches
        // the returned view.
        return ViewDataBinding.<FootermenuBinding>inflateInternal(inflater, R.layout.footermenu, root, attachToRoot, component);
    }

    @NonNull
    public static FootermenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootermenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller is left to place the footer's root.
        return ViewDataBinding.<FootermenuBinding>inflateInternal(inflater, R.layout.footermenu, null, false, component);
    }

    public static FootermenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FootermenuBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated footermenu tree; the cast narrows the library's
        // generic result for this layout id.
        return (FootermenuBinding)bind(component, view, R.layout.footermenu);
    }
}
