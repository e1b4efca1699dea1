/*
 * Declares the typed binding for the forgot-password layout. It exposes ten bound views as final
 * fields and holds a click handler and a view model as bindable properties. The views are supplied
 * once through the constructor. The setters are left abstract, so a subclass decides how a new
 * value triggers a rebind, while the getters just return the stored fields. Static inflate and
 * bind methods create or attach the binding for R.layout.activity_forgot_password, using
 * DataBindingUtil's default component when none is given.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVerificationCode;
    @NonNull
    public final com.brivira.android.app.widget.CountdownView cvCodeCountdown;
    @NonNull
    public final androidx.cardview.widget.CardView cvSendCode;
    @NonNull
    public final android.widget.EditText etMobileEmail;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etVerificationCode;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.TextView tvSetNewPassword;
    @Bindable
    protected com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick mClick;
    @Bindable
    protected com.brivira.android.viewmodel.state.ForgotPasswordVm mViewmodel;

    /**
     * _localFieldCount is how many observables the concrete binding may register; it is passed
     * straight to ViewDataBinding. Each view argument is stored once, and the fields never change
     * afterwards.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clVerificationCode
        , com.brivira.android.app.widget.CountdownView cvCodeCountdown
        , androidx.cardview.widget.CardView cvSendCode
        , android.widget.EditText etMobileEmail
        , android.widget.EditText etPassword
        , android.widget.EditText etVerificationCode
        , android.widget.ImageView ivLogo
        , android.widget.LinearLayout llPassword
        , android.widget.LinearLayout main
        , android.widget.TextView tvSetNewPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVerificationCode = clVerificationCode;
        this.cvCodeCountdown = cvCodeCountdown;
        this.cvSendCode = cvSendCode;
        this.etMobileEmail = etMobileEmail;
        this.etPassword = etPassword;
        this.etVerificationCode = etVerificationCode;
        this.ivLogo = ivLogo;
        this.llPassword = llPassword;
        this.main = main;
        this.tvSetNewPassword = tvSetNewPassword;
    }
    /**
     * Abstract so that the implementing class can mark its own dirty flag and request a rebind as
     * well as store the value.
     */
    public abstract void setClick(@Nullable com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick click);
    @Nullable
    public com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick getClick() {
        return mClick;
    }
    public abstract void setViewmodel(@Nullable com.brivira.android.viewmodel.state.ForgotPasswordVm viewmodel);
    @Nullable
    public com.brivira.android.viewmodel.state.ForgotPasswordVm getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; whether the view is added to root depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_forgot_password and returns the binding typed
        // for it.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching mean the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_forgot_password.
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
