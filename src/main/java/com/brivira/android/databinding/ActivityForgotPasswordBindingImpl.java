/*
 * Binds the forgot-password form to its view model and click handler, two-way for the three text
 * fields. The setters and the observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits and rewrites only the fields whose bit is set, while each
 * inverse listener copies typed text back into the matching observable on the view model. Taps on
 * the send-code card and on the set-new-password text reach ProxyClick through
 * _internalCallbackOnClick, which chooses the method by source id. For example, typing a password
 * sets viewmodel.password, which marks 0x2, so the next pass rewrites only etPassword.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 6 to 9 in the bindings array;
        // slots 0 to 5 hold the views that take part in bindings.
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.ll_password, 7);
        sViewsWithIds.put(R.id.cl_verification_code, 8);
        sViewsWithIds.put(R.id.cv_code_countdown, 9);
    }
    // listeners
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback32;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot for each index used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables registered by updateRegistration, under ids 0 (code),
        // 1 (password) and 2 (phoneEmail).
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.brivira.android.app.widget.CountdownView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that were used to find views during mapping stops those views from
        // being taken for binding roots later.
        this.cvSendCode.setTag(null);
        this.etMobileEmail.setTag(null);
        this.etPassword.setTag(null);
        this.etVerificationCode.setTag(null);
        this.main.setTag(null);
        this.tvSetNewPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        // Forces a first full pass, which attaches the listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone satisfies every mask in executeBindings, so assigning it, rather than
                // ORing it in, already means rebind everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 match the notifyPropertyChanged ids in the setters. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.ForgotPasswordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new handler changes no view; mClick is
            // read only when a tap arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.ForgotPasswordVm Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of 0x31, 0x32 and 0x34, so a new view model makes all three fields
            // reread, re-register and rewrite their text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is code, 1 is password and 2 is
        // phoneEmail.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCode((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelPhoneEmail((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCode(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCode, int fieldId) {
        // Only a change reported with field id 0 marks a view dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneEmail(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelPhoneEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick click = mClick;
        java.lang.String viewmodelCodeGet = null;
        java.lang.String viewmodelPasswordGet = null;
        com.brivira.android.viewmodel.state.ForgotPasswordVm viewmodel = mViewmodel;
        java.lang.String viewmodelPhoneEmailGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelPassword = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCode = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelPhoneEmail = null;

        // 0x37 is every bit except the click flag 0x8, so a change to the click handler alone
        // skips all the reads.
        if ((dirtyFlags & 0x37L) != 0) {
                // 0x31 is code (0x1), a new view model (0x10) or a full rebind (0x20); 0x32 and
                // 0x34 below follow the same pattern for password and phoneEmail.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.code
                            viewmodelCode = viewmodel.getCode();
                        }
                        // Passing null, when there is no view model, unregisters whatever
                        // observable was held under id 0 before.
                        updateRegistration(0, viewmodelCode);

                        if (viewmodelCode != null) {
                            // read viewmodel.code.get()
                            viewmodelCodeGet = viewmodelCode.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.password
                            viewmodelPassword = viewmodel.getPassword();
                        }
                        updateRegistration(1, viewmodelPassword);

                        if (viewmodelPassword != null) {
                            // read viewmodel.password.get()
                            viewmodelPasswordGet = viewmodelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.phoneEmail
                            viewmodelPhoneEmail = viewmodel.getPhoneEmail();
                        }
                        updateRegistration(2, viewmodelPhoneEmail);

                        if (viewmodelPhoneEmail != null) {
                            // read viewmodel.phoneEmail.get()
                            viewmodelPhoneEmailGet = viewmodelPhoneEmail.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners and text watchers are attached only on a full rebind, so they are not
            // added again on every text change.
            this.cvSendCode.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
            this.tvSetNewPassword.setOnClickListener(mCallback32);
        }
        // Worked case: flags 0x2 from a password edit match only 0x32, so only etPassword gets its
        // text set again. With a null view model, all three fields receive null.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileEmail, viewmodelPhoneEmailGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewmodelCodeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 is the set-new-password text and case 1 is the send-code card; any other id does
        // nothing. In both cases a null handler drops the tap.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.setNewPasswordClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.user.ForgotPasswordActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.sendCodeClick();
                }
                break;
            }
        }
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMobileEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etMobileEmail's text into viewmodel.phoneEmail, skipping the write when either is
        // null. That write marks 0x4 through onChangeViewmodelPhoneEmail.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneEmail.get()
            //         is viewmodel.phoneEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileEmail);
            // localize variables for thread safety
            // viewmodel.phoneEmail != null
            boolean viewmodelPhoneEmailJavaLangObjectNull = false;
            // viewmodel.phoneEmail
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelPhoneEmail = null;
            // viewmodel
            com.brivira.android.viewmodel.state.ForgotPasswordVm viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelPhoneEmail = viewmodel.getPhoneEmail();

                viewmodelPhoneEmailJavaLangObjectNull = (viewmodelPhoneEmail) != (null);
                if (viewmodelPhoneEmailJavaLangObjectNull) {




                    viewmodelPhoneEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etPassword's text into viewmodel.password when both the view model and the field
        // are present, which then marks 0x2.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.ForgotPasswordVm viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelPassword = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etVerificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etVerificationCode's text into viewmodel.code when both the view model and the
        // field are present, which then marks 0x1.
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.get()
            //         is viewmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            // viewmodel.code
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCode = null;
            // viewmodel
            com.brivira.android.viewmodel.state.ForgotPasswordVm viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.code != null
            boolean viewmodelCodeJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelCode = viewmodel.getCode();

                viewmodelCodeJavaLangObjectNull = (viewmodelCode) != (null);
                if (viewmodelCodeJavaLangObjectNull) {




                    viewmodelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.code
        flag 1 (0x2L): viewmodel.password
        flag 2 (0x4L): viewmodel.phoneEmail
        flag 3 (0x8L): click
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
