/*
 * Typed handle for the activity_khan layout, holding final references to the search field, search
 * button, hint text, results container and main layout. The two included layouts are held as their
 * own binding objects. A concrete subclass resolves the views and passes them through the
 * protected constructor. Every static inflate and bind overload ends in inflateInternal or the
 * superclass bind with R.layout.activity_khan, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityKhanBinding extends ViewDataBinding {
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnSearch;
    @NonNull
    public final android.widget.EditText etTopic;
    /**
     * Included layouts are exposed as nested bindings rather than raw views, so callers reach
     * their inner views through these objects.
     */
    @NonNull
    public final TestmeCollegesearchNavigationBinding findcollegenavigation;
    @NonNull
    public final FootermenuBinding footermenu;
    @NonNull
    public final android.widget.RelativeLayout llKhanMain;
    @NonNull
    public final android.widget.LinearLayout llResults;
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvHint;
    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
     * The view arguments are stored unchanged.
     */
    protected ActivityKhanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnSearch
        , android.widget.EditText etTopic
        , TestmeCollegesearchNavigationBinding findcollegenavigation
        , FootermenuBinding footermenu
        , android.widget.RelativeLayout llKhanMain
        , android.widget.LinearLayout llResults
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etTopic = etTopic;
        this.findcollegenavigation = findcollegenavigation;
        this.footermenu = footermenu;
        this.llKhanMain = llKhanMain;
        this.llResults = llResults;
        this.tvHint = tvHint;
    }
    @NonNull
    public static ActivityKhanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout params, and attachToRoot decides whether the
        // inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityKhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_khan and returns the binding for it. The cast
        // relies on that layout mapping to this binding type.
        return (ActivityKhanBinding)inflateInternal(inflater, R.layout.activity_khan, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityKhanBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the view comes back detached and without parent
        // layout params.
        return (ActivityKhanBinding)inflateInternal(inflater, R.layout.activity_khan, null, false, component);
    }
    @NonNull
    public static ActivityKhanBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The view must come from activity_khan for the
        // cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityKhanBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the superclass's static bind(component, view, layoutId) lookup and narrows the
        // result to this type.
        return (ActivityKhanBinding)bind(component, view, R.layout.activity_khan);
    }
}
