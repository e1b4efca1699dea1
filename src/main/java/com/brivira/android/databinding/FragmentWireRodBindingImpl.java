/*
 * Binds the wire-rod fragment layout's 37 views to a WireRodVM, an AppGlobalVM and a
 * WireRodFragment.ProxyClick. It keeps five text views in step with four string observable fields
 * in both directions and routes 13 clickable views to the proxy. Setters and observed field
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, reads only the fields whose bits are set, re-registers their observers and
 * writes the text. Text typed into the views flows back into the same fields through the five
 * inverse listeners, and each tap reaches _internalCallbackOnClick through a wrapper that carries
 * a source id.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.BR;
import com.brivira.android.R;

/**
 * Implementing the callback Listener lets the 13 OnClickListener wrappers built in the constructor
 * hand every tap back to _internalCallbackOnClick, together with the source id each wrapper was
 * created with.
 */
public class FragmentWireRodBindingImpl extends FragmentWireRodBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but take no bound value to slots 19 to 36 of the bindings array.
     * mapBindings places each such view at its slot, and the constructor then reads it back by
     * that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_current_sound_effects, 19);
        sViewsWithIds.put(R.id.tv_current_device_in, 20);
        sViewsWithIds.put(R.id.iv_arrow_in, 21);
        sViewsWithIds.put(R.id.srv_headphone_list_in, 22);
        sViewsWithIds.put(R.id.cv_game_effect, 23);
        sViewsWithIds.put(R.id.cv_headphone_list, 24);
        sViewsWithIds.put(R.id.tv_current_device, 25);
        sViewsWithIds.put(R.id.iv_arrow, 26);
        sViewsWithIds.put(R.id.srv_headphone_list, 27);
        sViewsWithIds.put(R.id.ll_microphone_sound_effect_layout, 28);
        sViewsWithIds.put(R.id.cv_entrance, 29);
        sViewsWithIds.put(R.id.tv_wire_sound_effects, 30);
        sViewsWithIds.put(R.id.tv_wire_game_effects, 31);
        sViewsWithIds.put(R.id.tv_virtual_channel, 32);
        sViewsWithIds.put(R.id.tv_earphone_community, 33);
        sViewsWithIds.put(R.id.tv_customize_sound_effects, 34);
        sViewsWithIds.put(R.id.tv_microphone_gain_set, 35);
        sViewsWithIds.put(R.id.tv_ota_update, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without an id that still need a listener. bindings[16] gets the customize-effects
     * click and bindings[7] gets a headphone-list click.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Each mCallbackNN wraps one source id, from mCallback68 with id 1 up to mCallback80 with id
     * 13. The wrappers are built once in the constructor and attached on the first full binding
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Two-way half for tvCurrentEffect: whenever the view's text changes, the new string is pushed
     * into viewmodel.currenEffect.
     */
    private androidx.databinding.InverseBindingListener tvCurrentEffectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currenEffect.get()
            //         is viewmodel.currenEffect.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentEffect);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currenEffect
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            // viewmodel.currenEffect != null
            boolean viewmodelCurrenEffectJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.WireRodVM viewmodel = mViewmodel;



            // If the view model or its field is missing, the edit is dropped and nothing is stored
            // anywhere.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrenEffect = viewmodel.getCurrenEffect();

                viewmodelCurrenEffectJavaLangObjectNull = (viewmodelCurrenEffect) != (null);
                if (viewmodelCurrenEffectJavaLangObjectNull) {




                    // Setting the field fires its change notification, which marks bit 0x8 and
                    // leads to a rebind. The adapter's setText then finds the text unchanged, so
                    // the loop stops there.
                    viewmodelCurrenEffect.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvCurrentHeadPhone's text into appGlobalVM.currentHeadPhone, which is the same field
     * that tvCurrentHeadPhoneIn's listener writes. An edit in either view therefore ends up shown
     * in both.
     */
    private androidx.databinding.InverseBindingListener tvCurrentHeadPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appGlobalVM.currentHeadPhone.get()
            //         is appGlobalVM.currentHeadPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentHeadPhone);
            // localize variables for thread safety
            // appGlobalVM.currentHeadPhone != null
            boolean appGlobalVMCurrentHeadPhoneJavaLangObjectNull = false;
            // appGlobalVM.currentHeadPhone
            com.brivira.lib_base.callback.databind.StringObservableField appGlobalVMCurrentHeadPhone = null;
            // appGlobalVM
            com.brivira.android.app.AppGlobalVM appGlobalVM = mAppGlobalVM;
            // appGlobalVM != null
            boolean appGlobalVMJavaLangObjectNull = false;



            // With no AppGlobalVM set, the typed text is not kept.
            appGlobalVMJavaLangObjectNull = (appGlobalVM) != (null);
            if (appGlobalVMJavaLangObjectNull) {


                appGlobalVMCurrentHeadPhone = appGlobalVM.getCurrentHeadPhone();

                appGlobalVMCurrentHeadPhoneJavaLangObjectNull = (appGlobalVMCurrentHeadPhone) != (null);
                if (appGlobalVMCurrentHeadPhoneJavaLangObjectNull) {




                    appGlobalVMCurrentHeadPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Second writer into appGlobalVM.currentHeadPhone, fed by tvCurrentHeadPhoneIn. Whichever view
     * changed last decides the stored value.
     */
    private androidx.databinding.InverseBindingListener tvCurrentHeadPhoneInandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appGlobalVM.currentHeadPhone.get()
            //         is appGlobalVM.currentHeadPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentHeadPhoneIn);
            // localize variables for thread safety
            // appGlobalVM.currentHeadPhone != null
            boolean appGlobalVMCurrentHeadPhoneJavaLangObjectNull = false;
            // appGlobalVM.currentHeadPhone
            com.brivira.lib_base.callback.databind.StringObservableField appGlobalVMCurrentHeadPhone = null;
            // appGlobalVM
            com.brivira.android.app.AppGlobalVM appGlobalVM = mAppGlobalVM;
            // appGlobalVM != null
            boolean appGlobalVMJavaLangObjectNull = false;



            appGlobalVMJavaLangObjectNull = (appGlobalVM) != (null);
            if (appGlobalVMJavaLangObjectNull) {


                appGlobalVMCurrentHeadPhone = appGlobalVM.getCurrentHeadPhone();

                appGlobalVMCurrentHeadPhoneJavaLangObjectNull = (appGlobalVMCurrentHeadPhone) != (null);
                if (appGlobalVMCurrentHeadPhoneJavaLangObjectNull) {




                    appGlobalVMCurrentHeadPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes tvEffectType's text into viewmodel.effectDeviceType, which marks dirty bit 0x4 on
     * change.
     */
    private androidx.databinding.InverseBindingListener tvEffectTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.effectDeviceType.get()
            //         is viewmodel.effectDeviceType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEffectType);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.WireRodVM viewmodel = mViewmodel;
            // viewmodel.effectDeviceType != null
            boolean viewmodelEffectDeviceTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.effectDeviceType
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();

                viewmodelEffectDeviceTypeJavaLangObjectNull = (viewmodelEffectDeviceType) != (null);
                if (viewmodelEffectDeviceTypeJavaLangObjectNull) {




                    viewmodelEffectDeviceType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes tvGameCurrentEffect's text into viewmodel.currentGameEffect, which marks dirty bit
     * 0x1 on change.
     */
    private androidx.databinding.InverseBindingListener tvGameCurrentEffectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentGameEffect.get()
            //         is viewmodel.currentGameEffect.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGameCurrentEffect);
            // localize variables for thread safety
            // viewmodel.currentGameEffect != null
            boolean viewmodelCurrentGameEffectJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currentGameEffect
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
            // viewmodel
            com.brivira.android.viewmodel.state.WireRodVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();

                viewmodelCurrentGameEffectJavaLangObjectNull = (viewmodelCurrentGameEffect) != (null);
                if (viewmodelCurrentGameEffectJavaLangObjectNull) {




                    viewmodelCurrentGameEffect.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * 37 is the total slot count: 19 tagged views at indices 0 to 18 plus the 18 id-only views at
     * 19 to 36.
     */
    public FragmentWireRodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentWireRodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each of the string fields handled in
        // onFieldChange (slots 0 to 3). The bindings array is indexed by the slots that
        // mapBindings filled.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[27]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (com.brivira.android.app.widget.gradient.GradientTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            );
        // Resets the tags of the 19 views this class binds, once mapBindings has located them.
        this.cvCommunitySoundEffects.setTag(null);
        this.cvGameSoundEffects.setTag(null);
        this.cvOfficialPreset.setTag(null);
        this.cvSelectHeadPhoneListIn.setTag(null);
        this.llSelectHeadPhoneListIn.setTag(null);
        // bindings[0] is the layout root. It is kept and has its tag cleared, but no value or
        // listener is put on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlEarphoneEqForum.setTag(null);
        this.rlEqGame.setTag(null);
        this.rlEqPresets.setTag(null);
        this.rlMicrophoneGainSet.setTag(null);
        this.rlOtaUpdate.setTag(null);
        this.rlVirtualChannel.setTag(null);
        this.tvCurrentEffect.setTag(null);
        this.tvCurrentHeadPhone.setTag(null);
        this.tvCurrentHeadPhoneIn.setTag(null);
        this.tvEffectType.setTag(null);
        this.tvGameCurrentEffect.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.brivira.android.generated.callback.OnClickListener(this, 12);
        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, mCallback75 carries 8, is attached to rlEqGame, and calls gameSoundEffects.
        mCallback74 = new com.brivira.android.generated.callback.OnClickListener(this, 7);
        mCallback70 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.brivira.android.generated.callback.OnClickListener(this, 9);
        mCallback75 = new com.brivira.android.generated.callback.OnClickListener(this, 8);
        mCallback71 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.brivira.android.generated.callback.OnClickListener(this, 10);
        mCallback72 = new com.brivira.android.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.brivira.android.generated.callback.OnClickListener(this, 13);
        mCallback78 = new com.brivira.android.generated.callback.OnClickListener(this, 11);
        mCallback73 = new com.brivira.android.generated.callback.OnClickListener(this, 6);
        // Must come last: it requests the first binding pass with bit 0x80, after all views and
        // wrappers exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 is part of every mask tested in
                // executeBindings (0x92, 0xcd, 0xc1, 0xc4, 0xc8 and 0x80). A full pass therefore
                // already covers every narrower bit.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the pass; views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including a lone 0x20 from setClick, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was ignored. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.appGlobalVM == variableId) {
            setAppGlobalVM((com.brivira.android.app.AppGlobalVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.brivira.android.ui.fragment.WireRodFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.WireRodVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppGlobalVM(@Nullable com.brivira.android.app.AppGlobalVM AppGlobalVM) {
        // The field is assigned before the lock is taken. Marking bit 0x10 makes the next pass
        // re-read currentHeadPhone from the new object and move its observer to it.
        this.mAppGlobalVM = AppGlobalVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.appGlobalVM);
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings to apply the new value.
        super.requestRebind();
    }
    public void setClick(@Nullable com.brivira.android.ui.fragment.WireRodFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests 0x20. The tap handlers read mClick at the moment
            // of the tap, so a new proxy takes effect without rebinding any view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.WireRodVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in the masks 0xc1, 0xc4 and 0xc8, so a new view model re-reads all three
            // of its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0
        // currentGameEffect, 1 currentHeadPhone, 2 effectDeviceType, 3 currenEffect.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentGameEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeAppGlobalVMCurrentHeadPhone((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelEffectDeviceType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrenEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        // Changes from a slot that is not known do not mark anything dirty.
        return false;
    }
    private boolean onChangeViewmodelCurrentGameEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentGameEffect, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; a change reported with
        // any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeAppGlobalVMCurrentHeadPhone(com.brivira.lib_base.callback.databind.StringObservableField AppGlobalVMCurrentHeadPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEffectDeviceType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelEffectDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrenEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrenEffect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appGlobalVMCurrentHeadPhoneGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField appGlobalVMCurrentHeadPhone = null;
        java.lang.String viewmodelCurrentGameEffectGet = null;
        // The variables are read once into locals, so a setter running during the pass cannot
        // switch objects halfway through.
        com.brivira.android.app.AppGlobalVM appGlobalVM = mAppGlobalVM;
        java.lang.String viewmodelEffectDeviceTypeGet = null;
        com.brivira.android.viewmodel.state.WireRodVM viewmodel = mViewmodel;
        java.lang.String viewmodelCurrenEffectGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
        com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;

        // 0x92 is a full pass (0x80), a new AppGlobalVM (0x10) or a changed currentHeadPhone
        // (0x2). A new WireRodVM alone, 0x40, skips this block.
        if ((dirtyFlags & 0x92L) != 0) {


                if (appGlobalVM != null) {
                    // read appGlobalVM.currentHeadPhone
                    appGlobalVMCurrentHeadPhone = appGlobalVM.getCurrentHeadPhone();
                }
                // Runs even when appGlobalVMCurrentHeadPhone is null, so the observer in slot 1
                // always follows the current field. A null field leaves nothing observed.
                updateRegistration(1, appGlobalVMCurrentHeadPhone);


                // With no field the value stays null, and both headphone text views are then set
                // to null.
                if (appGlobalVMCurrentHeadPhone != null) {
                    // read appGlobalVM.currentHeadPhone.get()
                    appGlobalVMCurrentHeadPhoneGet = appGlobalVMCurrentHeadPhone.get();
                }
        }
        // 0xcd is the union of the three inner masks below. Only the sub-blocks whose own bits
        // match go on to read anything.
        if ((dirtyFlags & 0xcdL) != 0) {


                // Example: a change in currentGameEffect sets 0x1, so 0xcd matches, and of the
                // three inner masks only 0xc1 matches. That single field is then re-read and
                // tvGameCurrentEffect alone is updated further down.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currentGameEffect
                            viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();
                        }
                        // Re-points slot 0 at the current field object, so later changes to it
                        // mark bit 0x1.
                        updateRegistration(0, viewmodelCurrentGameEffect);


                        if (viewmodelCurrentGameEffect != null) {
                            // read viewmodel.currentGameEffect.get()
                            viewmodelCurrentGameEffectGet = viewmodelCurrentGameEffect.get();
                        }
                }
                // 0xc4 matches a full pass, a new view model or a changed effectDeviceType.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.effectDeviceType
                            viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();
                        }
                        // Slot 2 follows whatever effectDeviceType object the current view model
                        // returns.
                        updateRegistration(2, viewmodelEffectDeviceType);


                        if (viewmodelEffectDeviceType != null) {
                            // read viewmodel.effectDeviceType.get()
                            viewmodelEffectDeviceTypeGet = viewmodelEffectDeviceType.get();
                        }
                }
                // 0xc8 matches a full pass, a new view model or a changed currenEffect.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currenEffect
                            viewmodelCurrenEffect = viewmodel.getCurrenEffect();
                        }
                        updateRegistration(3, viewmodelCurrenEffect);


                        if (viewmodelCurrenEffect != null) {
                            // read viewmodel.currenEffect.get()
                            viewmodelCurrenEffectGet = viewmodelCurrenEffect.get();
                        }
                }
        }
        // Listeners and text watchers depend on nothing that changes, so they are attached only on
        // the full pass set by invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cvCommunitySoundEffects.setOnClickListener(mCallback73);
            this.cvGameSoundEffects.setOnClickListener(mCallback72);
            this.cvOfficialPreset.setOnClickListener(mCallback71);
            this.cvSelectHeadPhoneListIn.setOnClickListener(mCallback68);
            this.llSelectHeadPhoneListIn.setOnClickListener(mCallback69);
            this.mboundView16.setOnClickListener(mCallback78);
            this.mboundView7.setOnClickListener(mCallback70);
            this.rlEarphoneEqForum.setOnClickListener(mCallback77);
            this.rlEqGame.setOnClickListener(mCallback75);
            this.rlEqPresets.setOnClickListener(mCallback74);
            this.rlMicrophoneGainSet.setOnClickListener(mCallback79);
            this.rlOtaUpdate.setOnClickListener(mCallback80);
            this.rlVirtualChannel.setOnClickListener(mCallback76);
            // Only the afterTextChanged-style hook is set, to the inverse listener; the three
            // other hook arguments are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentEffect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentEffectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentHeadPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentHeadPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentHeadPhoneIn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentHeadPhoneInandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEffectType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEffectTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGameCurrentEffect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGameCurrentEffectandroidTextAttrChanged);
        }
        // The adapter's setText skips the view when its text already matches, which keeps the
        // watcher from firing back into the field.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentEffect, viewmodelCurrenEffectGet);
        }
        // One value feeds both views, each with its own inverse listener into the same field.
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentHeadPhone, appGlobalVMCurrentHeadPhoneGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentHeadPhoneIn, appGlobalVMCurrentHeadPhoneGet);
        }
        // Runs under the same mask as the block that read the value, so null is written only when
        // the field was actually re-read.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectType, viewmodelEffectDeviceTypeGet);
        }
        // Example: with dirtyFlags equal to 0x1, only this setText and the ones for 0x80 masks are
        // candidates, and 0x80 is not set here.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameCurrentEffect, viewmodelCurrentGameEffectGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the wrappers built in the constructor. Several views share one
        // action: ids 1 to 3 open the headphone list, 4 and 7 call officialPreset, 5 and 8 call
        // gameSoundEffects, and 6 and 10 call communitySoundEffects.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                // If no proxy has been set, the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 1 comes from cvSelectHeadPhoneListIn.
                    click.visibleHeadPhoneList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 2 comes from llSelectHeadPhoneListIn.
                    click.visibleHeadPhoneList();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 3 comes from bindings[7], the headphone row that has no id.
                    click.visibleHeadPhoneList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 4 comes from cvOfficialPreset.
                    click.officialPreset();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 5 comes from cvGameSoundEffects.
                    click.gameSoundEffects();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 6 comes from cvCommunitySoundEffects.
                    click.communitySoundEffects();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 7 comes from rlEqPresets.
                    click.officialPreset();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 8 comes from rlEqGame.
                    click.gameSoundEffects();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 9 comes from rlVirtualChannel.
                    click.virtualChannel();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 10 comes from rlEarphoneEqForum.
                    click.communitySoundEffects();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 11 comes from bindings[16], the customize-effects row that has no
                    // id.
                    click.customizeSoundEffects();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 12 comes from rlMicrophoneGainSet.
                    click.microphoneGainSetClick();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.WireRodFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 13 comes from rlOtaUpdate.
                    click.otaUpdateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentGameEffect
        flag 1 (0x2L): appGlobalVM.currentHeadPhone
        flag 2 (0x4L): viewmodel.effectDeviceType
        flag 3 (0x8L): viewmodel.currenEffect
        flag 4 (0x10L): appGlobalVM
        flag 5 (0x20L): click
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
