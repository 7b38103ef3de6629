/*
 * Typed handle for the activity_progress_chart layout, holding the chart container, the main
 * layout and the included footer as a nested binding. A concrete subclass resolves these and
 * passes them through the protected constructor, which only stores them. Every static inflate and
 * bind overload ends in inflateInternal or the superclass bind with
 * R.layout.activity_progress_chart. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityProgressChartBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout chart;
    /**
     * The footer include is exposed as its own binding, so its views are reached through it.
     */
    @NonNull
    public final FootermenuBinding footermenu;
    @NonNull
    public final android.widget.RelativeLayout llCharts;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * three views are stored unchanged.
     */
    protected ActivityProgressChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout chart
        , FootermenuBinding footermenu
        , android.widget.RelativeLayout llCharts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.footermenu = footermenu;
        this.llCharts = llCharts;
    }
    @NonNull
    public static ActivityProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProgressChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout params, and attachToRoot decides whether the view
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProgressChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_progress_chart. The cast depends on that
        // layout resolving to this type.
        return (ActivityProgressChartBinding)inflateInternal(inflater, R.layout.activity_progress_chart, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProgressChartBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the view is returned detached.
        return (ActivityProgressChartBinding)inflateInternal(inflater, R.layout.activity_progress_chart, null, false, component);
    }
    @NonNull
    public static ActivityProgressChartBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_progress_chart.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProgressChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the superclass's static lookup for this layout id and narrows the result to
        // ActivityProgressChartBinding.
        return (ActivityProgressChartBinding)bind(component, view, R.layout.activity_progress_chart);
    }
}
