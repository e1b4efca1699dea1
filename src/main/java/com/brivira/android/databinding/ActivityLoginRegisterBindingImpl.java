/*
 * Binds the login and register screen's views to a LoginVm and a ProxyClick, in both directions.
 * Setting either variable, or a change in any of the seven observable fields read from the view
 * model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits under the lock and reads only the values whose bits are set. It then moves each listener
 * registration onto the current field objects and pushes the values into the views. Typing in the
 * three edit texts runs the inverse listeners, which write the text back into the view model, and
 * the five click listeners route through _internalCallbackOnClick to ProxyClick.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.lib_base.callback.databind.BooleanObservableField;
import com.brivira.lib_base.callback.databind.StringObservableField;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityLoginRegisterBindingImpl extends ActivityLoginRegisterBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each mapped to its slot in the
        // array that mapBindings fills; these take slots 12 to 19, while slots 0 to 11 are located
        // through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.rg_login_register, 13);
        sViewsWithIds.put(R.id.rb_login, 14);
        sViewsWithIds.put(R.id.rb_register, 15);
        sViewsWithIds.put(R.id.cv_code_countdown, 16);
        sViewsWithIds.put(R.id.rl_login, 17);
        sViewsWithIds.put(R.id.view_blank, 18);
        sViewsWithIds.put(R.id.tv_readAgree, 19);
    }
    // listeners
    private InverseBindingListener etMobileEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that the first full pass installs on etMobileEmail and copies
        // the current text into viewmodel.phoneEmail; nothing is written when no view model is set
        // or when its phoneEmail field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneEmail.get()
            //         is viewmodel.phoneEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileEmail);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.LoginVm viewmodel = mViewmodel;
            // viewmodel.phoneEmail != null
            boolean viewmodelPhoneEmailJavaLangObjectNull = false;
            // viewmodel.phoneEmail
            StringObservableField viewmodelPhoneEmail = null;



            // One boolean first records whether a view model exists and is then reused for whether
            // its field exists, and both checks must pass before the write.
            viewmodelPhoneEmailJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPhoneEmailJavaLangObjectNull) {


                viewmodelPhoneEmail = viewmodel.getPhoneEmail();

                viewmodelPhoneEmailJavaLangObjectNull = (viewmodelPhoneEmail) != (null);
                if (viewmodelPhoneEmailJavaLangObjectNull) {




                    // When the field notifies its observers, the listener registered in slot 1
                    // marks bit 0x2 and the next pass sets the same text back into etMobileEmail;
                    // the androidx setText adapter leaves a view alone when its characters already
                    // match, which ends that round trip.
                    viewmodelPhoneEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern as the phone and email listener, for etPassword and viewmodel.password, whose
     * change on the way back marks bit 0x1.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.LoginVm viewmodel = mViewmodel;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.password
            StringObservableField viewmodelPassword = null;



            viewmodelPasswordJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPasswordJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern again, for etVerificationCode and viewmodel.code, whose change marks bit 0x4.
     */
    private InverseBindingListener etVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.get()
            //         is viewmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            // viewmodel.code
            StringObservableField viewmodelCode = null;
            // viewmodel
            com.brivira.android.viewmodel.state.LoginVm viewmodel = mViewmodel;
            // viewmodel.code != null
            boolean viewmodelCodeJavaLangObjectNull = false;



            viewmodelCodeJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelCodeJavaLangObjectNull) {


                viewmodelCode = viewmodel.getCode();

                viewmodelCodeJavaLangObjectNull = (viewmodelCode) != (null);
                if (viewmodelCodeJavaLangObjectNull) {




                    viewmodelCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array, one slot per view up to the
     * highest index 19, before the private constructor casts each slot to its view type.
     */
    public ActivityLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observables this binding can watch, matching the local
        // field ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.brivira.android.app.widget.CountdownView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        // Clears the tags used to find these views during mapping, and setRootTag then links the
        // root view to this binding.
        this.cbReadAgree.setTag(null);
        this.clVerificationCode.setTag(null);
        this.cvSendCode.setTag(null);
        this.etMobileEmail.setTag(null);
        this.etPassword.setTag(null);
        this.etVerificationCode.setTag(null);
        this.llPassword.setTag(null);
        this.main.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvVerificationCodeLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.brivira.android.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, replacing the -1 the flags start with by the full-pass bit.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than OR-ing it, and every mask in executeBindings includes that bit, so
     * one pass refreshes every view. The click listeners and text watchers are installed only when
     * 0x200 is present. Bits 0x1 to 0x40 track the seven observable fields, 0x80 the click
     * variable and 0x100 the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one raised by a field change that no pass has
        // handled yet.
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
        // Only ids 2 and 3 belong to this layout; any other id is left unset and reported with
        // false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x80 so the next pass reads the checkbox listener from the new handler; the click
     * callbacks read mClick only at click time, so they use a new handler even before that pass
     * runs.
     */
    public void setClick(@Nullable com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks bit 0x100, which every view model mask such as 0x301 or 0x302 includes. The next pass
     * therefore re-reads all seven fields and moves each registration onto the new field objects.
     * With null, the slots are left without listeners, the texts are cleared, the checkbox is
     * unchecked, both visibilities become 0 and the label shows message_login.
     */
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.LoginVm Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration: 0 password, 1 phoneEmail, 2 code, 3 accountLoginVisible, 4
     * codeLoginVisible, 5 isCodeLogin, 6 isAgreePrivacy. A true result means a bit was set and a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPassword((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelPhoneEmail((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCode((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelAccountLoginVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelCodeLoginVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelIsCodeLogin((BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelIsAgreePrivacy((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which stands for the whole observable value, sets the bit, and any other
     * property id returns false; the six handlers below follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeViewmodelPassword(StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneEmail(StringObservableField ViewmodelPhoneEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCode(StringObservableField ViewmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later drives the visibility of llPassword.
     */
    private boolean onChangeViewmodelAccountLoginVisible(androidx.databinding.ObservableInt ViewmodelAccountLoginVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later drives the visibility of clVerificationCode.
     */
    private boolean onChangeViewmodelCodeLoginVisible(androidx.databinding.ObservableInt ViewmodelCodeLoginVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later selects the label text of tvVerificationCodeLogin.
     */
    private boolean onChangeViewmodelIsCodeLogin(BooleanObservableField ViewmodelIsCodeLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later drives the checked state of cbReadAgree.
     */
    private boolean onChangeViewmodelIsAgreePrivacy(BooleanObservableField ViewmodelIsAgreePrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a snapshot: the flags are copied and cleared under the lock, so a change that
     * arrives during the pass sets fresh bits and causes another pass rather than being lost. Each
     * group runs only if its mask meets the snapshot. A password change alone gives 0x1, which
     * meets 0x37f and 0x301 but not 0x302 or 0x280, so only etPassword is read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPasswordGet = null;
        com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
        StringObservableField viewmodelCode = null;
        BooleanObservableField viewmodelIsCodeLogin = null;
        java.lang.String tvVerificationCodeLoginAndroidRExStringMessageLoginJavaLangStringTvVerificationCodeLoginAndroidRExStringPasswordLogin = null;
        int viewmodelCodeLoginVisibleGet = 0;
        int viewmodelAccountLoginVisibleGet = 0;
        java.lang.String viewmodelPhoneEmailGet = null;
        int viewmodelCodeLoginVisibleField = 0;
        StringObservableField viewmodelPhoneEmail = null;
        java.lang.String viewmodelCodeGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickGetOnCheckedChangeListener = null;
        boolean viewmodelIsCodeLoginGet = false;
        androidx.databinding.ObservableInt viewmodelCodeLoginVisible = null;
        boolean viewmodelIsAgreePrivacyGet = false;
        com.brivira.android.viewmodel.state.LoginVm viewmodel = mViewmodel;
        androidx.databinding.ObservableInt viewmodelAccountLoginVisible = null;
        StringObservableField viewmodelPassword = null;
        BooleanObservableField viewmodelIsAgreePrivacy = null;

        // 0x280 combines the click bit with the full-pass bit; with no click handler the listener
        // stays null.
        if ((dirtyFlags & 0x280L) != 0) {

                if (click != null) {
                    // read click.onCheckedChangeListener
                    clickGetOnCheckedChangeListener = click.getOnCheckedChangeListener();
                }
        }
        // 0x37f covers every view model bit plus the full pass, so this whole block is skipped
        // when only the click handler changed.
        if ((dirtyFlags & 0x37fL) != 0) {

                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.password
                            viewmodelPassword = viewmodel.getPassword();
                        }
                        // Moves the slot 0 listener to the current password field and drops the
                        // one on any earlier field; a null field leaves slot 0 without a listener.
                        updateRegistration(0, viewmodelPassword);


                        if (viewmodelPassword != null) {
                            // read viewmodel.password.get()
                            viewmodelPasswordGet = viewmodelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.phoneEmail
                            viewmodelPhoneEmail = viewmodel.getPhoneEmail();
                        }
                        updateRegistration(1, viewmodelPhoneEmail);


                        if (viewmodelPhoneEmail != null) {
                            // read viewmodel.phoneEmail.get()
                            viewmodelPhoneEmailGet = viewmodelPhoneEmail.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.code
                            viewmodelCode = viewmodel.getCode();
                        }
                        updateRegistration(2, viewmodelCode);


                        if (viewmodelCode != null) {
                            // read viewmodel.code.get()
                            viewmodelCodeGet = viewmodelCode.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.accountLoginVisible
                            viewmodelAccountLoginVisible = viewmodel.getAccountLoginVisible();
                        }
                        updateRegistration(3, viewmodelAccountLoginVisible);


                        if (viewmodelAccountLoginVisible != null) {
                            // read viewmodel.accountLoginVisible.get()
                            viewmodelAccountLoginVisibleGet = viewmodelAccountLoginVisible.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.codeLoginVisible
                            viewmodelCodeLoginVisible = viewmodel.getCodeLoginVisible();
                        }
                        updateRegistration(4, viewmodelCodeLoginVisible);


                        if (viewmodelCodeLoginVisible != null) {
                            // read viewmodel.codeLoginVisible.get()
                            viewmodelCodeLoginVisibleGet = viewmodelCodeLoginVisible.get();
                        }


                        viewmodelCodeLoginVisibleField = (viewmodelCodeLoginVisibleGet);
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isCodeLogin
                            viewmodelIsCodeLogin = viewmodel.isCodeLogin();
                        }
                        updateRegistration(5, viewmodelIsCodeLogin);


                        if (viewmodelIsCodeLogin != null) {
                            // read viewmodel.isCodeLogin.get()
                            viewmodelIsCodeLoginGet = ViewDataBinding.safeUnbox(viewmodelIsCodeLogin.get());
                        }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewmodelIsCodeLoginGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewmodel.isCodeLogin.get() ? @string/password_login : @string/message_login
                        tvVerificationCodeLoginAndroidRExStringMessageLoginJavaLangStringTvVerificationCodeLoginAndroidRExStringPasswordLogin = ((viewmodelIsCodeLoginGet) ? (tvVerificationCodeLogin.getResources().getString(R.string.password_login)) : (tvVerificationCodeLogin.getResources().getString(R.string.message_login)));
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isAgreePrivacy
                            viewmodelIsAgreePrivacy = viewmodel.isAgreePrivacy();
                        }
                        updateRegistration(6, viewmodelIsAgreePrivacy);


                        if (viewmodelIsAgreePrivacy != null) {
                            // read viewmodel.isAgreePrivacy.get()
                            viewmodelIsAgreePrivacyGet = ViewDataBinding.safeUnbox(viewmodelIsAgreePrivacy.get());
                        }
                }
        }
        // The checkbox listener is handed over again whenever the click object changes, as null
        // when no handler is set.
        if ((dirtyFlags & 0x280L) != 0) {

            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbReadAgree, clickGetOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The androidx setChecked adapter only touches the checkbox when its state differs, so
            // re-applying a value the user just produced does nothing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbReadAgree, viewmodelIsAgreePrivacyGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The int from codeLoginVisible goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE; without a view model it stays 0, which is
            // View.VISIBLE.
            this.clVerificationCode.setVisibility(viewmodelCodeLoginVisibleField);
        }
        // Only the full pass installs the click callbacks and text watchers, so a field change
        // never adds them twice; each watcher passes only the inverse listener and leaves the
        // other three hooks null.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cvSendCode.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
            this.tvForgotPassword.setOnClickListener(mCallback36);
            this.tvLogin.setOnClickListener(mCallback37);
            this.tvRegister.setOnClickListener(mCallback38);
            this.tvVerificationCodeLogin.setOnClickListener(mCallback35);
        }
        // Text is pushed only for fields whose bits are set, and a null value from a missing view
        // model or field clears the edit text.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileEmail, viewmodelPhoneEmailGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewmodelCodeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Same direct visibility rule for llPassword, driven by accountLoginVisible.
            this.llPassword.setVisibility(viewmodelAccountLoginVisibleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // With isCodeLogin true the label shows R.string.password_login; with false or null it
            // shows R.string.message_login.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerificationCodeLogin, tvVerificationCodeLoginAndroidRExStringMessageLoginJavaLangStringTvVerificationCodeLoginAndroidRExStringPasswordLogin);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback34;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time, so a click with no handler set does nothing, and a source
        // id with no case is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 2, the click on tvVerificationCodeLogin.
                    click.switchLoginStyleClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 3, the click on tvForgotPassword.
                    click.forgotPasswordClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 4, the click on tvLogin.
                    click.loginClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 5, the click on tvRegister.
                    click.registerClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.user.LoginRegisterActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 1, the click on cvSendCode.
                    click.sendCodeClick();
                }
                break;
            }
        }
    }
}
