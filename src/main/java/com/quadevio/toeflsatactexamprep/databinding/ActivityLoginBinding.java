/*
 * Typed handle for the activity_login layout, holding final references to the login form's inputs,
 * buttons, text links and containers. A concrete subclass resolves the views and passes them
 * through the protected constructor, which only stores them. Every static inflate and bind
 * overload ends in inflateInternal or the superclass bind with R.layout.activity_login. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.quadevio.toeflsatactexamprep.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevio.toeflsatactexamprep.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.login.widget.LoginButton btnFacebookLogin;
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnLogin;
    @NonNull
    public final android.widget.CheckBox chkRemember;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout llLoginMain;
    @NonNull
    public final android.widget.LinearLayout llRoundedCorners;
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvForgotPassword;
    @NonNull
    public final com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvSignUp;
    /**
     * Each argument is stored as given. The subclass passes them in this exact order, each cast
     * from its own slot in the bindings array.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.login.widget.LoginButton btnFacebookLogin
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMButton btnLogin
        , android.widget.CheckBox chkRemember
        , android.widget.EditText etEmail
        , android.widget.EditText etPassword
        , android.widget.LinearLayout llLoginMain
        , android.widget.LinearLayout llRoundedCorners
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvForgotPassword
        , com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView tvSignUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnLogin = btnLogin;
        this.chkRemember = chkRemember;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.llLoginMain = llLoginMain;
        this.llRoundedCorners = llRoundedCorners;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignUp = tvSignUp;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout params, and attachToRoot decides whether the new
        // view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_login and returns its binding. The cast
        // depends on that layout resolving to this type.
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the view is returned detached.
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds an existing view, which must have been inflated from activity_login.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the superclass's static lookup for this layout id and narrows the result to
        // ActivityLoginBinding.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
