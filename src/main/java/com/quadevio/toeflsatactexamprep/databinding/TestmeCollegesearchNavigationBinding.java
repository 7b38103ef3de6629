/*
 * Gives typed access to the views of the testme_collegesearch_navigation layout, a pager-style bar
 * built from four arrow buttons and a page-number label. Each TMButton arrow sits in its own
 * LinearLayout, and all of them sit within llFindCollegeNavigation. Static inflate and bind
 * methods pass this layout id to the data binding library, which builds the concrete binding. That
 * binding fills the ten final fields once through the protected constructor. The class has no
 * state of its own beyond these references.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class TestmeCollegesearchNavigationBinding extends ViewDataBinding {
    /**
     * Arrow buttons for the first, last, next and previous pages; each one is paired with the
     * LinearLayout field of the same suffix.
     */
    @NonNull
    public final TMButton btnArrowFirst;
    @NonNull
    public final TMButton btnArrowLast;
    @NonNull
    public final TMButton btnArrowNext;
    @NonNull
    public final TMButton btnArrowPrevious;
    /**
     * Wrappers of the four arrow buttons, matched by suffix, so llArrowNext holds btnArrowNext.
     */
    @NonNull
    public final LinearLayout llArrowFirst;
    @NonNull
    public final LinearLayout llArrowLast;
    @NonNull
    public final LinearLayout llArrowNext;
    @NonNull
    public final LinearLayout llArrowPrevious;
    /**
     * Outer container of the whole navigation bar.
     */
    @NonNull
    public final LinearLayout llFindCollegeNavigation;
    /**
     * Label for the page number; this class only holds the reference, and callers set its text.
     */
    @NonNull
    public final TMTextView tvPageNumber;

    /**
     * Parameters follow the alphabetical field order, so two same-typed arguments swapped by the
     * concrete class would compile but would bind the wrong arrows.
     */
    protected TestmeCollegesearchNavigationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TMButton btnArrowFirst, TMButton btnArrowLast,
            TMButton btnArrowNext, TMButton btnArrowPrevious, LinearLayout llArrowFirst,
            LinearLayout llArrowLast, LinearLayout llArrowNext, LinearLayout llArrowPrevious,
            LinearLayout llFindCollegeNavigation, TMTextView tvPageNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrowFirst = btnArrowFirst;
        this.btnArrowLast = btnArrowLast;
        this.btnArrowNext = btnArrowNext;
        this.btnArrowPrevious = btnArrowPrevious;
        this.llArrowFirst = llArrowFirst;
        this.llArrowLast = llArrowLast;
        this.llArrowNext = llArrowNext;
        this.llArrowPrevious = llArrowPrevious;
        this.llFindCollegeNavigation = llFindCollegeNavigation;
        this.tvPageNumber = tvPageNumber;
    }

    @NonNull
    public static TestmeCollegesearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands DataBindingUtil's current default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestmeCollegesearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller attaches
        // the returned view.
        return ViewDataBinding.<TestmeCollegesearchNavigationBinding>inflateInternal(inflater, R.layout.testme_collegesearch_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static TestmeCollegesearchNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestmeCollegesearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must place the returned root itself.
        return ViewDataBinding.<TestmeCollegesearchNavigationBinding>inflateInternal(inflater, R.layout.testme_collegesearch_navigation, null, false, component);
    }

    public static TestmeCollegesearchNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestmeCollegesearchNavigationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view should be the root of an inflated testme_collegesearch_navigation tree; the cast
        // narrows the library's generic result for this layout id.
        return (TestmeCollegesearchNavigationBinding)bind(component, view, R.layout.testme_collegesearch_navigation);
    }
}
