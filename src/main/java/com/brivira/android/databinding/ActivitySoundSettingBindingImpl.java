/*
 * Connects the sound-settings screen's views to three bound variables: a SoundSettingVM, an
 * AppGlobalVM and a SoundSettingActivity.ProxyClick. The constructor places the layout's views in
 * 55 slots and hands most of them to the base class. It then clears their tags, builds fourteen
 * click forwarders and calls invalidateAll, so the first executeBindings attaches every listener
 * and writes every value. Setters and observed-field changes each set a bit in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the object lock and
 * recomputes only the groups they select. Clicks arrive in _internalCallbackOnClick by numeric
 * source id, and four text views write edited text back into their observable fields.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.BR;
import com.brivira.android.R;

/**
 * Implements the click-forwarding Listener interface so each OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own fixed source id, letting
 * one method serve all fourteen clickable views.
 */
public class ActivitySoundSettingBindingImpl extends ActivitySoundSettingBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no layout is bound through this table; the toolbar in slot 23 is instead
     * wrapped with IncludeToolbarBinding.bind directly in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers 23 to 54 of the bindings array; mapBindings fills the
     * remaining slots, 0 to 22, of the 55 without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar root lands in slot 23, which the constructor wraps with
        // IncludeToolbarBinding.bind only when that slot is non-null, so a layout without it
        // yields a null toolbar binding rather than an exception.
        sViewsWithIds.put(R.id.include_toolbar, 23);
        sViewsWithIds.put(R.id.ll_current_sound_effects, 24);
        sViewsWithIds.put(R.id.cv_game_effect, 25);
        sViewsWithIds.put(R.id.srv_img_headset, 26);
        sViewsWithIds.put(R.id.rl_indicator, 27);
        sViewsWithIds.put(R.id.view_indicator, 28);
        sViewsWithIds.put(R.id.tv_earphone_community_effect, 29);
        sViewsWithIds.put(R.id.ll_earphone_community_effect, 30);
        sViewsWithIds.put(R.id.srv_earphone_community_effect, 31);
        sViewsWithIds.put(R.id.tv_customize_headphone_sound_effects, 32);
        sViewsWithIds.put(R.id.ll_eq_preview_curve, 33);
        // The chart view goes to slot 34 and is the first view passed to the base constructor;
        // nothing in this class writes to it afterwards.
        sViewsWithIds.put(R.id.TTGKCustomLineChartView, 34);
        sViewsWithIds.put(R.id.tv_wire_sound_effects, 35);
        sViewsWithIds.put(R.id.tv_wire_game_effects, 36);
        sViewsWithIds.put(R.id.tv_earphone_community, 37);
        sViewsWithIds.put(R.id.tv_customize_sound_effects, 38);
        sViewsWithIds.put(R.id.tv_switch_language_earphone, 39);
        sViewsWithIds.put(R.id.tv_restore_settings, 40);
        sViewsWithIds.put(R.id.cv_volume_calibration, 41);
        sViewsWithIds.put(R.id.iv_arrow, 42);
        sViewsWithIds.put(R.id.ll_volum_set, 43);
        // The volume seek bar sits in slot 44; this class only hands it to the base class, while
        // the displayed volume text is bound separately to tvCurrentVolume.
        sViewsWithIds.put(R.id.sb_volume, 44);
        sViewsWithIds.put(R.id.cv_vol_memory_enable, 45);
        sViewsWithIds.put(R.id.tv_vol_memory_enable, 46);
        sViewsWithIds.put(R.id.cv_pleasant_ear_enable, 47);
        sViewsWithIds.put(R.id.tv_pleasant_ear_enable, 48);
        sViewsWithIds.put(R.id.cv_revo_mode, 49);
        sViewsWithIds.put(R.id.ll_game_mode, 50);
        sViewsWithIds.put(R.id.iv_game_mode_arrow, 51);
        sViewsWithIds.put(R.id.srv_game_mode, 52);
        sViewsWithIds.put(R.id.iv_ldac_mode_arrow, 53);
        sViewsWithIds.put(R.id.srv_ldac_mode, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot-16 image view, kept only in this class because the base class gets no field for it; on
     * the first bind it receives mCallback26, source id 10, which calls showVolMemoryEnableTip.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Slot-18 image view; mCallback27 makes its clicks reach source id 11 and
     * showPleasantEarEnable.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Slot-20 layout; clicks go through mCallback28 to source id 12, which calls gameMode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Slot-21 layout; clicks go through mCallback29 to source id 13, which calls ldacMode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One forwarder per clickable view. The source id each passes on is its field number minus 16,
     * so mCallback23 carries 7, which _internalCallbackOnClick maps to switchLanguageEarphone. The
     * order of these declarations says nothing about the ids.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Carries source id 1 and is attached to clEarphoneCommunityEffect, reaching
     * communitySoundEffects.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Carries source id 2 and is attached to clCustomHeadsetSound, reaching customizeSoundEffects.
     */
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding event handlers
    private androidx.databinding.InverseBindingListener tvCurrentEffectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher on tvCurrentEffect reports a change. It reads the text as a String
        // and stores it into viewmodel.currenEffect, doing nothing when either the viewmodel or
        // that field is null, so edits made before setViewmodel are dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currenEffect.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentEffect);
            // viewmodel
            com.brivira.android.viewmodel.state.SoundSettingVM viewmodel = mViewmodel;
            // viewmodel.currenEffect
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;
            // viewmodel.currenEffect != null
            boolean viewmodelCurrenEffectJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // Reads mViewmodel once into a local, so the null check and the later use see the same
            // reference even if setViewmodel replaces it meanwhile.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrenEffect = viewmodel.getCurrenEffect();

                viewmodelCurrenEffectJavaLangObjectNull = (viewmodelCurrenEffect) != (null);
                if (viewmodelCurrenEffectJavaLangObjectNull) {




                    // When the field reports this change under BR._all while registered in slot 6,
                    // onChangeViewmodelCurrenEffect sets bit 0x40, and the next executeBindings
                    // writes the value back into tvCurrentEffect.
                    viewmodelCurrenEffect.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvCurrentHeadphoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for tvCurrentHeadphone into appGlobalVM.currentHeadPhone, which is
        // registered in slot 1 with dirty bit 0x2. A null AppGlobalVM or a null field drops the
        // text.
        @Override
        public void onChange() {
            // Inverse of appGlobalVM.currentHeadPhone.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentHeadphone);
            // appGlobalVM
            com.brivira.android.app.AppGlobalVM appGlobalVM = mAppGlobalVM;
            // appGlobalVM.currentHeadPhone
            com.brivira.lib_base.callback.databind.StringObservableField appGlobalVMCurrentHeadPhone = null;
            // appGlobalVM.currentHeadPhone != null
            boolean appGlobalVMCurrentHeadPhoneJavaLangObjectNull = false;
            // appGlobalVM != null
            boolean appGlobalVMJavaLangObjectNull = false;



            appGlobalVMJavaLangObjectNull = (appGlobalVM) != (null);
            if (appGlobalVMJavaLangObjectNull) {


                appGlobalVMCurrentHeadPhone = appGlobalVM.getCurrentHeadPhone();

                appGlobalVMCurrentHeadPhoneJavaLangObjectNull = (appGlobalVMCurrentHeadPhone) != (null);
                if (appGlobalVMCurrentHeadPhoneJavaLangObjectNull) {




                    appGlobalVMCurrentHeadPhone.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvEffectTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes tvEffectType's text into viewmodel.effectDeviceType, which is registered in slot
        // 3 with bit 0x8. It skips silently when the viewmodel or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.effectDeviceType.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEffectType);
            // viewmodel
            com.brivira.android.viewmodel.state.SoundSettingVM viewmodel = mViewmodel;
            // viewmodel.effectDeviceType
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
            // viewmodel.effectDeviceType != null
            boolean viewmodelEffectDeviceTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();

                viewmodelEffectDeviceTypeJavaLangObjectNull = (viewmodelEffectDeviceType) != (null);
                if (viewmodelEffectDeviceTypeJavaLangObjectNull) {




                    viewmodelEffectDeviceType.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvGameCurrentEffectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes tvGameCurrentEffect's text into viewmodel.currentGameEffect, which is registered
        // in slot 0 with bit 0x1, under the same two null checks.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentGameEffect.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGameCurrentEffect);
            // viewmodel
            com.brivira.android.viewmodel.state.SoundSettingVM viewmodel = mViewmodel;
            // viewmodel.currentGameEffect
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
            // viewmodel.currentGameEffect != null
            boolean viewmodelCurrentGameEffectJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();

                viewmodelCurrentGameEffectJavaLangObjectNull = (viewmodelCurrentGameEffect) != (null);
                if (viewmodelCurrentGameEffectJavaLangObjectNull) {




                    viewmodelCurrentGameEffect.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns a 55-element array, slots 0 to 54, which the
     * private constructor reads by index. A view absent from the layout leaves its slot null.
     */
    public ActivitySoundSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Every index read here must agree with sViewsWithIds and the layout, because a slot holding a
     * different view type would make its cast throw ClassCastException.
     */
    private ActivitySoundSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching ids 0 to 6 used by updateRegistration
        // and onFieldChange. The views follow in the order the base constructor takes its
        // parameters.
        super(bindingComponent, root, 7
            , (com.brivira.android.app.widget.customEffectLineChart.ExternalTTGKCustomLineChartView) bindings[34]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (bindings[23] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[23]) : null
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView) bindings[44]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[31]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[52]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[26]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[54]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (com.brivira.android.app.widget.gradient.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[28]
            );
        // Each view that receives a value, a watcher or a click forwarder from this class has its
        // tag reset to null once mapBindings has placed it in its slot.
        this.cbPleasantEar.setTag(null);
        this.cbVolMemoryEnable.setTag(null);
        this.clCustomHeadsetSound.setTag(null);
        this.clEarphoneCommunityEffect.setTag(null);
        this.cvRestoreSettings.setTag(null);
        this.llVolumeCalibration.setTag(null);
        this.main.setTag(null);
        // Views with no field in the base class are taken from their slots and held here; slot 1
        // gets only its tag cleared, while slots 16, 18, 20 and 21 later receive click forwarders.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.rlCustomEffect.setTag(null);
        this.rlEarphoneEqForum.setTag(null);
        this.rlEqGame.setTag(null);
        this.rlEqPresets.setTag(null);
        this.rlRestoreSettings.setTag(null);
        this.rlSwitchLanguageEarphone.setTag(null);
        this.tvCurrentEffect.setTag(null);
        this.tvCurrentHeadphone.setTag(null);
        this.tvCurrentVolume.setTag(null);
        this.tvEffectType.setTag(null);
        this.tvGameCurrentEffect.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to this binding
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.brivira.android.generated.callback.OnClickListener(this, 11);
        // Each forwarder keeps this binding and a fixed source id. The ids run 1 to 14 without
        // gaps, matching the fourteen cases in _internalCallbackOnClick.
        mCallback23 = new com.brivira.android.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.brivira.android.generated.callback.OnClickListener(this, 14);
        mCallback28 = new com.brivira.android.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.brivira.android.generated.callback.OnClickListener(this, 8);
        mCallback17 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.brivira.android.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.brivira.android.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.brivira.android.generated.callback.OnClickListener(this, 13);
        mCallback20 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.brivira.android.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.brivira.android.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        // Runs last, once every forwarder and inverse listener exists, so the executeBindings that
        // follows can attach them all.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x400 rather than adding to them. Every mask tested in
     * executeBindings includes 0x400, so the next pass re-reads every variable and field,
     * re-registers every slot and reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Only schedules work; the values reach the views through executeBindings.
        requestRebind();
    }

    /**
     * True whenever any bit is set, that is, between a setter or field change and the
     * executeBindings that consumes its bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 1 goes to setAppGlobalVM, 2 to setClick and 3 to
     * setViewmodel. Any other id leaves state untouched and returns false. The value is cast
     * without a check, so a wrong type for a known id throws ClassCastException, while null is
     * accepted for all three.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAppGlobalVM((com.brivira.android.app.AppGlobalVM) variable);
        }
        else if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.SoundSettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the reference, sets its own bit, notifies property observers and requests
     * a rebind. For example, setAppGlobalVM marks 0x80, which only the 0x482 masks test, so the
     * next pass re-reads currentHeadPhone and resets only tvCurrentHeadphone.
     */
    @Override
    public void setAppGlobalVM(@Nullable com.brivira.android.app.AppGlobalVM AppGlobalVM) {
        this.mAppGlobalVM = AppGlobalVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.appGlobalVM);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is tested only by the 0x500 masks, so a new click object refreshes just the two
     * checkbox listeners. The click forwarders need no rebind because they read mClick at click
     * time.
     */
    @Override
    public void setClick(@Nullable com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in 0x67d and in each of the six per-field masks, so a new viewmodel
     * re-reads and re-registers all six of its fields and rewrites every view they feed.
     */
    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.SoundSettingVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called with the slot id given to updateRegistration when an observed field reports a change.
     * Slots 0 to 6 pick the handler that sets the matching bit, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentGameEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeAppGlobalVMCurrentHeadPhone((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsVolMemoryEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelEffectDeviceType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelCurrentVolumeStr((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelIsPleasantEarEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelCurrenEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change reported as BR._all. A change reported under
     * any other property id is ignored and returns false, so it causes no rebind.
     */
    private boolean onChangeViewmodelCurrentGameEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentGameEffect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for slot 1, appGlobalVM.currentHeadPhone, which feeds tvCurrentHeadphone.
     */
    private boolean onChangeAppGlobalVMCurrentHeadPhone(com.brivira.lib_base.callback.databind.StringObservableField AppGlobalVMCurrentHeadPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for slot 2, which drives both re-reading isVolMemoryEnable and re-applying
     * cbVolMemoryEnable's checked state.
     */
    private boolean onChangeViewmodelIsVolMemoryEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsVolMemoryEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for slot 3, feeding tvEffectType.
     */
    private boolean onChangeViewmodelEffectDeviceType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelEffectDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for slot 4, feeding tvCurrentVolume. Unlike the other four text views, that view
     * has no write-back listener.
     */
    private boolean onChangeViewmodelCurrentVolumeStr(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentVolumeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for slot 5, feeding cbPleasantEar's checked state.
     */
    private boolean onChangeViewmodelIsPleasantEarEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsPleasantEarEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for slot 6, feeding tvCurrentEffect.
     */
    private boolean onChangeViewmodelCurrenEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrenEffect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads into locals the values selected by the dirty bits, then
     * writes each value to its view under the same mask, so a view is touched only when something
     * it shows may have changed. For example, when currentVolumeStr reports a change, slot 4 sets
     * bit 0x10. Both 0x10 & 0x67d and 0x10 & 0x610 are nonzero, so only that field is re-read and
     * tvCurrentVolume gets its new text, while every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appGlobalVMCurrentHeadPhoneGet = null;
        boolean pleasantEarEnableGet = false;
        java.lang.String viewmodelEffectDeviceTypeGet = null;
        java.lang.String viewmodelCurrentGameEffectGet = null;
        boolean isVolMemoryEnableGet = false;
        java.lang.String viewmodelCurrenEffectGet = null;
        java.lang.String viewmodelCurrentVolumeStrGet = null;
        // Copies the variables to locals once, so the whole pass works on one consistent set even
        // if a setter runs meanwhile.
        com.brivira.android.app.AppGlobalVM appGlobalVM = mAppGlobalVM;
        com.brivira.android.viewmodel.state.SoundSettingVM viewmodel = mViewmodel;
        com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
        com.brivira.lib_base.callback.databind.StringObservableField appGlobalVMCurrentHeadPhone = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickPleasantEarEnableListener = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsPleasantEarEnable = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
        java.lang.Boolean viewmodelIsPleasantEarEnableGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickVolMemoryEnableListener = null;
        java.lang.Boolean viewmodelIsVolMemoryEnableGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsVolMemoryEnable = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentVolumeStr = null;

        // 0x482 is set by invalidateAll, a new appGlobalVM or a change in its currentHeadPhone
        // field.
        if ((dirtyFlags & 0x482L) != 0) {
                if (appGlobalVM != null) {
                    // read appGlobalVM.currentHeadPhone
                    appGlobalVMCurrentHeadPhone = appGlobalVM.getCurrentHeadPhone();
                }
            // Re-points slot 1 at the current field, or clears it when the field is null, so a
            // replaced AppGlobalVM's field stops reaching this binding.
            updateRegistration(1, appGlobalVMCurrentHeadPhone);


                if (appGlobalVMCurrentHeadPhone != null) {
                    // read appGlobalVM.currentHeadPhone.get()
                    appGlobalVMCurrentHeadPhoneGet = appGlobalVMCurrentHeadPhone.get();
                }
        }
        // 0x500 is set by invalidateAll or a new click object; with a null click, both checkbox
        // listeners stay null.
        if ((dirtyFlags & 0x500L) != 0) {



                if (click != null) {
                    // read click::onPleasantEarEnable
                    clickPleasantEarEnableListener = click.getOnPleasantEarEnableListener();
                    // read click::onVolMemoryEnable
                    clickVolMemoryEnableListener = click.getOnVolMemoryEnableListener();
                }
        }
        // 0x67d groups 0x400 and every viewmodel-related bit, leaving out only the appGlobalVM
        // bits 0x2 and 0x80. Each inner block then narrows the check to one field.
        if ((dirtyFlags & 0x67dL) != 0) {


                // 0x601 is set when the game-effect field changed, the viewmodel was replaced or
                // everything was invalidated.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currentGameEffect
                            viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();
                        }
                    // Registers even when the field is null, which detaches slot 0 from a previous
                    // viewmodel's field.
                    updateRegistration(0, viewmodelCurrentGameEffect);


                        if (viewmodelCurrentGameEffect != null) {
                            // read viewmodel.currentGameEffect.get()
                            viewmodelCurrentGameEffectGet = viewmodelCurrentGameEffect.get();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isVolMemoryEnable
                            viewmodelIsVolMemoryEnable = viewmodel.isVolMemoryEnable();
                        }
                    updateRegistration(2, viewmodelIsVolMemoryEnable);


                        if (viewmodelIsVolMemoryEnable != null) {
                            // read viewmodel.isVolMemoryEnable.get()
                            viewmodelIsVolMemoryEnableGet = viewmodelIsVolMemoryEnable.get();
                        }
                    // null-safe unboxing of viewmodel.isVolMemoryEnable.get()
                    isVolMemoryEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVolMemoryEnableGet);
                }
                // 0x608 covers effectDeviceType; slot 3 is re-registered the same way.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.effectDeviceType
                            viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();
                        }
                    updateRegistration(3, viewmodelEffectDeviceType);


                        if (viewmodelEffectDeviceType != null) {
                            // read viewmodel.effectDeviceType.get()
                            viewmodelEffectDeviceTypeGet = viewmodelEffectDeviceType.get();
                        }
                }
                // 0x610 covers currentVolumeStr in slot 4, the read used by the worked case above.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currentVolumeStr
                            viewmodelCurrentVolumeStr = viewmodel.getCurrentVolumeStr();
                        }
                    updateRegistration(4, viewmodelCurrentVolumeStr);


                        if (viewmodelCurrentVolumeStr != null) {
                            // read viewmodel.currentVolumeStr.get()
                            viewmodelCurrentVolumeStrGet = viewmodelCurrentVolumeStr.get();
                        }
                }
                // 0x620 covers isPleasantEarEnable in slot 5; a missing value again unboxes to
                // false.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isPleasantEarEnable
                            viewmodelIsPleasantEarEnable = viewmodel.isPleasantEarEnable();
                        }
                    updateRegistration(5, viewmodelIsPleasantEarEnable);


                        if (viewmodelIsPleasantEarEnable != null) {
                            // read viewmodel.isPleasantEarEnable.get()
                            viewmodelIsPleasantEarEnableGet = viewmodelIsPleasantEarEnable.get();
                        }
                    // null-safe unboxing of viewmodel.isPleasantEarEnable.get()
                    pleasantEarEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsPleasantEarEnableGet);
                }
                // 0x640 covers currenEffect in slot 6.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currenEffect
                            viewmodelCurrenEffect = viewmodel.getCurrenEffect();
                        }
                    updateRegistration(6, viewmodelCurrenEffect);


                        if (viewmodelCurrenEffect != null) {
                            // read viewmodel.currenEffect.get()
                            viewmodelCurrenEffectGet = viewmodelCurrenEffect.get();
                        }
                }
        }
        // Applies the pleasant-ear checked state only when bit 0x20, 0x200 or 0x400 is set.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPleasantEar, pleasantEarEnableGet);
        }
        // Hands the two listeners read from click to CustomBindAdapter.checkChange. Under 0x500
        // they are passed even when null.
        if ((dirtyFlags & 0x500L) != 0) {

            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbPleasantEar, clickPleasantEarEnableListener);
            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbVolMemoryEnable, clickVolMemoryEnableListener);
        }
        // cbVolMemoryEnable's checked state follows bits 0x4, 0x200 and 0x400, matching the block
        // that computed isVolMemoryEnableGet.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbVolMemoryEnable, isVolMemoryEnableGet);
        }
        // 0x400 is set only by invalidateAll, so these forwarders and text watchers are attached
        // once per full invalidation; their fields are never reassigned, so no other bit needs to
        // reattach them. Some views share an action: clCustomHeadsetSound and rlCustomEffect both
        // reach customizeSoundEffects, clEarphoneCommunityEffect and rlEarphoneEqForum both reach
        // communitySoundEffects, and cvRestoreSettings and rlRestoreSettings both reach
        // restoreSettings.
        if ((dirtyFlags & 0x400L) != 0) {

            this.clCustomHeadsetSound.setOnClickListener(mCallback18);
            this.clEarphoneCommunityEffect.setOnClickListener(mCallback17);
            this.cvRestoreSettings.setOnClickListener(mCallback30);
            this.llVolumeCalibration.setOnClickListener(mCallback25);
            this.mboundView16.setOnClickListener(mCallback26);
            this.mboundView18.setOnClickListener(mCallback27);
            this.mboundView20.setOnClickListener(mCallback28);
            this.mboundView21.setOnClickListener(mCallback29);
            this.rlCustomEffect.setOnClickListener(mCallback22);
            this.rlEarphoneEqForum.setOnClickListener(mCallback21);
            this.rlEqGame.setOnClickListener(mCallback20);
            this.rlEqPresets.setOnClickListener(mCallback19);
            this.rlRestoreSettings.setOnClickListener(mCallback24);
            this.rlSwitchLanguageEarphone.setOnClickListener(mCallback23);
            // The three text hooks are null and only the inverse listener is set. tvCurrentVolume
            // gets no watcher, so its text never flows back into the viewmodel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentEffect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentEffectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentHeadphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentHeadphoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEffectType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEffectTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGameCurrentEffect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGameCurrentEffectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null value, from a missing viewmodel or field, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentEffect, viewmodelCurrenEffectGet);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            // Tied to 0x482 like the read above, so an AppGlobalVM change alone updates this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentHeadphone, appGlobalVMCurrentHeadPhoneGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Follows 0x610, so a volume-string change rewrites only this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVolume, viewmodelCurrentVolumeStrGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectType, viewmodelEffectDeviceTypeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameCurrentEffect, viewmodelCurrentGameEffectGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the forwarder that was clicked; an id outside 1 to 14 matches
        // no case and does nothing. The clicked View argument is not passed on, since every action
        // here takes no arguments.
        switch(sourceId) {
            // Id 1, from clEarphoneCommunityEffect through mCallback17.
            case 1: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read at click time, so a click before setClick, or after click is set
                // to null, is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.communitySoundEffects();
                }
                break;
            }
            // Id 2, from clCustomHeadsetSound through mCallback18.
            case 2: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.customizeSoundEffects();
                }
                break;
            }
            // Id 3, from rlEqPresets through mCallback19.
            case 3: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.officialPreset();
                }
                break;
            }
            // Id 4, from rlEqGame through mCallback20.
            case 4: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gameSoundEffects();
                }
                break;
            }
            // Id 5, from rlEarphoneEqForum through mCallback21; it has the same action as id 1.
            case 5: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.communitySoundEffects();
                }
                break;
            }
            // Id 6, from rlCustomEffect through mCallback22; it has the same action as id 2.
            case 6: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.customizeSoundEffects();
                }
                break;
            }
            // Id 7, from rlSwitchLanguageEarphone through mCallback23.
            case 7: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.switchLanguageEarphone();
                }
                break;
            }
            // Id 8, from rlRestoreSettings through mCallback24.
            case 8: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.restoreSettings();
                }
                break;
            }
            // Id 9, from llVolumeCalibration through mCallback25.
            case 9: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.volumeCalibration();
                }
                break;
            }
            // Id 10, from mboundView16 through mCallback26.
            case 10: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showVolMemoryEnableTip();
                }
                break;
            }
            // Id 11, from mboundView18 through mCallback27.
            case 11: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showPleasantEarEnable();
                }
                break;
            }
            // Id 12, from mboundView20 through mCallback28.
            case 12: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gameMode();
                }
                break;
            }
            // Id 13, from mboundView21 through mCallback29.
            case 13: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.ldacMode();
                }
                break;
            }
            // Id 14, from cvRestoreSettings through mCallback30; it has the same action as id 8.
            case 14: {
                // click
                com.brivira.android.ui.activity.bluetooth.SoundSettingActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.restoreSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentGameEffect
        flag 1 (0x2L): appGlobalVM.currentHeadPhone
        flag 2 (0x4L): viewmodel.isVolMemoryEnable
        flag 3 (0x8L): viewmodel.effectDeviceType
        flag 4 (0x10L): viewmodel.currentVolumeStr
        flag 5 (0x20L): viewmodel.isPleasantEarEnable
        flag 6 (0x40L): viewmodel.currenEffect
        flag 7 (0x80L): appGlobalVM
        flag 8 (0x100L): click
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
