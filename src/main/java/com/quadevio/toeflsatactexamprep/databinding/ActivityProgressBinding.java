/*
 * Typed handle for the activity_progress layout, holding final references to the title, scrollable
 * records container, chart button and their layouts. The included footer is held as a nested
 * binding. A concrete subclass resolves the views and passes them through the protected
 * constructor, which only stores them. Every static inflate and bind overload ends in
 * inflateInternal or the superclass bind with R.layout.activity_progress, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityProgressBinding extends ViewDataBinding {
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnChart;
    @NonNull
    public final FootermenuBinding footermenu;
    @NonNull
    public final android.widget.LinearLayout llBtnChart;
    @NonNull
    public final android.widget.RelativeLayout llMainProgress;
    @NonNull
    public final android.widget.LinearLayout llProgressTitle;
    @NonNull
    public final android.widget.LinearLayout llRecordsContainer;
    /**
     * Scroll wrapper for llRecordsContainer. In the subclass's id table it takes slot 5, just
     * before the container's slot 6.
     */
    @NonNull
    public final android.widget.ScrollView svRecordsRow;
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvProgressTitle;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Every
     * view argument is stored unchanged.
     */
    protected ActivityProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnChart
        , FootermenuBinding footermenu
        , android.widget.LinearLayout llBtnChart
        , android.widget.RelativeLayout llMainProgress
        , android.widget.LinearLayout llProgressTitle
        , android.widget.LinearLayout llRecordsContainer
        , android.widget.ScrollView svRecordsRow
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvProgressTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChart = btnChart;
        this.footermenu = footermenu;
        this.llBtnChart = llBtnChart;
        this.llMainProgress = llMainProgress;
        this.llProgressTitle = llProgressTitle;
        this.llRecordsContainer = llRecordsContainer;
        this.svRecordsRow = svRecordsRow;
        this.tvProgressTitle = tvProgressTitle;
    }
    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout params, and attachToRoot decides whether the view
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_progress. The cast depends on that layout
        // resolving to this binding type.
        return (ActivityProgressBinding)inflateInternal(inflater, R.layout.activity_progress, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the view comes back detached.
        return (ActivityProgressBinding)inflateInternal(inflater, R.layout.activity_progress, null, false, component);
    }
    @NonNull
    public static ActivityProgressBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_progress.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the superclass's static lookup for this layout id and narrows the result to
        // ActivityProgressBinding.
        return (ActivityProgressBinding)bind(component, view, R.layout.activity_progress);
    }
}
