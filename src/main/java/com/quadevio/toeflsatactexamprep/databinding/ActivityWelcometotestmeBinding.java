/*
 * Gives typed access to sixteen views of the activity_welcometotestme layout. These are a check
 * box, three card views, four TMTextView labels, three image views, two plain text views, two
 * linear layouts and the RelativeLayout root. The static inflate and bind methods all pass this
 * layout id to the data binding library. The library builds the concrete subclass, and that
 * subclass fills every field exactly once through the protected constructor. Apart from these
 * references and what ViewDataBinding keeps, the class holds no state.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView;

public abstract class ActivityWelcometotestmeBinding extends ViewDataBinding {
    /**
     * Fields are listed alphabetically by id, and the constructor parameters follow the same
     * order; a new view needs a matching field, parameter and assignment in that position.
     */
    @NonNull
    public final CheckBox chkDontShowAgain;
    @NonNull
    public final CardView cvCollegeSearch;
    @NonNull
    public final CardView cvLearningSites;
    @NonNull
    public final CardView cvOurTests;
    @NonNull
    public final ImageView ivDiego;
    @NonNull
    public final ImageView ivDonald;
    @NonNull
    public final ImageView ivSpeaker;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llImages;
    /**
     * Root of the layout; the concrete class fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout llWelcomeToTestMe;
    @NonNull
    public final TMTextView tvCollegeSearch;
    @NonNull
    public final TextView tvDiego;
    @NonNull
    public final TextView tvDonald;
    @NonNull
    public final TMTextView tvLearningSites;
    @NonNull
    public final TMTextView tvOurTests;
    @NonNull
    public final TMTextView tvWelcomeToTestMe;

    /**
     * The concrete class supplies each argument by slot index. Swapping two parameters of the same
     * type, such as two CardViews, would still compile but would bind the wrong views.
     */
    protected ActivityWelcometotestmeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox chkDontShowAgain, CardView cvCollegeSearch,
            CardView cvLearningSites, CardView cvOurTests, ImageView ivDiego, ImageView ivDonald,
            ImageView ivSpeaker, LinearLayout llButtons, LinearLayout llImages,
            RelativeLayout llWelcomeToTestMe, TMTextView tvCollegeSearch, TextView tvDiego,
            TextView tvDonald, TMTextView tvLearningSites, TMTextView tvOurTests,
            TMTextView tvWelcomeToTestMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkDontShowAgain = chkDontShowAgain;
        this.cvCollegeSearch = cvCollegeSearch;
        this.cvLearningSites = cvLearningSites;
        this.cvOurTests = cvOurTests;
        this.ivDiego = ivDiego;
        this.ivDonald = ivDonald;
        this.ivSpeaker = ivSpeaker;
        this.llButtons = llButtons;
        this.llImages = llImages;
        this.llWelcomeToTestMe = llWelcomeToTestMe;
        this.tvCollegeSearch = tvCollegeSearch;
        this.tvDiego = tvDiego;
        this.tvDonald = tvDonald;
        this.tvLearningSites = tvLearningSites;
        this.tvOurTests = tvOurTests;
        this.tvWelcomeToTestMe = tvWelcomeToTestMe;
    }

    @NonNull
    public static ActivityWelcometotestmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands whatever default component DataBindingUtil currently holds to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcometotestmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root is
        // still used to build the layout parameters of the returned view.
        return ViewDataBinding.<ActivityWelcometotestmeBinding>inflateInternal(inflater, R.layout.activity_welcometotestme, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcometotestmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcometotestmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root's layout parameters from the XML are not applied until the
        // caller attaches the view.
        return ViewDataBinding.<ActivityWelcometotestmeBinding>inflateInternal(inflater, R.layout.activity_welcometotestme, null, false, component);
    }

    public static ActivityWelcometotestmeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcometotestmeBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_welcometotestme tree, since the library
        // resolves the binding class from this layout id.
        return (ActivityWelcometotestmeBinding)bind(component, view, R.layout.activity_welcometotestme);
    }
}
