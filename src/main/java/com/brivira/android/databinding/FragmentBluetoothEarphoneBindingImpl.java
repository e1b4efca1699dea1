/*
 * Connects the earphone settings screen's views to a BlueToothEarphoneVM and a ProxyClick handler.
 * It keeps several TextViews, a checkbox and a badge's visibility in step with five observable
 * fields of the view model. Setting a variable, or a change in one of those fields, sets a bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes all pending bits at once,
 * re-reads only the affected fields and pushes them into the views. Four TextViews also work the
 * other way: text watchers copy their text back into the matching view model fields. Ten click
 * listeners share one dispatcher that switches on a source id and calls whatever click handler is
 * set at click time.
 */
package com.brivira.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.app.widget.gradient.HeadsetProfileGradientRadioButton;
import com.brivira.android.app.widget.seekbar.CircleProgress;
import com.brivira.android.app.widget.seekbar.VolumeProgressView;
import com.brivira.android.generated.callback.OnClickListener;

public class FragmentBluetoothEarphoneBindingImpl extends FragmentBluetoothEarphoneBinding
        implements com.brivira.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array built by mapBindings. Slots 16
        // to 46 come from this table, while slots 0 to 15 are found from the layout's own binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 16);
        sViewsWithIds.put(R.id.ll_current_sound_effects, 17);
        sViewsWithIds.put(R.id.cv_game_effect, 18);
        sViewsWithIds.put(R.id.cv_mode_setting, 19);
        sViewsWithIds.put(R.id.rg_mode, 20);
        sViewsWithIds.put(R.id.rb_close_mode, 21);
        sViewsWithIds.put(R.id.rb_bridge_mode, 22);
        sViewsWithIds.put(R.id.rb_noise_reduction, 23);
        sViewsWithIds.put(R.id.cv_charge_compartment_Battery_level, 24);
        sViewsWithIds.put(R.id.volume_container, 25);
        sViewsWithIds.put(R.id.battery_level_progress_view, 26);
        sViewsWithIds.put(R.id.battery_level_seekbar, 27);
        sViewsWithIds.put(R.id.ll_echo_battery, 28);
        sViewsWithIds.put(R.id.cv_left_ear_battery, 29);
        sViewsWithIds.put(R.id.left_circleprogress, 30);
        sViewsWithIds.put(R.id.cv_right_ear_battery, 31);
        sViewsWithIds.put(R.id.right_circleprogress, 32);
        sViewsWithIds.put(R.id.cl_echo_entry, 33);
        sViewsWithIds.put(R.id.ll_custom_button, 34);
        sViewsWithIds.put(R.id.ll_earphone_battery, 35);
        sViewsWithIds.put(R.id.cp_ear_battery, 36);
        sViewsWithIds.put(R.id.guideline, 37);
        sViewsWithIds.put(R.id.cv_ladc, 38);
        sViewsWithIds.put(R.id.iv_pic, 39);
        sViewsWithIds.put(R.id.cv_other_headphone_entry, 40);
        sViewsWithIds.put(R.id.tv_wire_sound_effects, 41);
        sViewsWithIds.put(R.id.tv_wire_game_effects, 42);
        sViewsWithIds.put(R.id.tv_earphone_community, 43);
        sViewsWithIds.put(R.id.tv_customize_sound_effects, 44);
        sViewsWithIds.put(R.id.tv_more_settings, 45);
        sViewsWithIds.put(R.id.iv_arrow_right, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These row containers have no public field; they are held here so executeBindings can attach
     * click listeners to them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    // click callbacks, each dispatching its source id to _internalCallbackOnClick
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback81;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvCurrentEffectandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when tvCurrentEffect's text changes, through the text watcher installed in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currenEffect.get()
            //         is viewmodel.currenEffect.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentEffect);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.BlueToothEarphoneVM viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currenEffect
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;
            // viewmodel.currenEffect != null
            boolean viewmodelCurrenEffectJavaLangObjectNull = false;



            // With no view model, or a view model whose field is null, the typed text is dropped
            // rather than stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrenEffect = viewmodel.getCurrenEffect();

                viewmodelCurrenEffectJavaLangObjectNull = (viewmodelCurrenEffect) != (null);
                if (viewmodelCurrenEffectJavaLangObjectNull) {




                    // Setting the field fires onFieldChange, which marks bit 0x8 and binds the
                    // same text back into the view. TextViewBindingAdapter.setText leaves a view
                    // alone when its text already matches, so the round trip stops there.
                    viewmodelCurrenEffect.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tvEffectType, writing to effectDeviceType. tvMinoAtEffectType below writes
     * to the same field, so whichever of the two views changed last sets the value, and the rebind
     * then copies it into both.
     */
    private InverseBindingListener tvEffectTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.effectDeviceType.get()
            //         is viewmodel.effectDeviceType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEffectType);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.BlueToothEarphoneVM viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.effectDeviceType
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
            // viewmodel.effectDeviceType != null
            boolean viewmodelEffectDeviceTypeJavaLangObjectNull = false;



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
     * Copies tvGameCurrentEffect's text into currentGameEffect; the resulting 0x1 bit rebinds only
     * that one TextView.
     */
    private InverseBindingListener tvGameCurrentEffectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentGameEffect.get()
            //         is viewmodel.currentGameEffect.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGameCurrentEffect);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.BlueToothEarphoneVM viewmodel = mViewmodel;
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




                    viewmodelCurrentGameEffect.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Second writer of effectDeviceType, fed by tvMinoAtEffectType.
     */
    private InverseBindingListener tvMinoAtEffectTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.effectDeviceType.get()
            //         is viewmodel.effectDeviceType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMinoAtEffectType);
            // localize variables for thread safety
            // viewmodel.effectDeviceType != null
            boolean viewmodelEffectDeviceTypeJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.BlueToothEarphoneVM viewmodel = mViewmodel;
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

    // Guard flags: (1 << 0)~(1 << N)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 47-slot array, indices 0 to 46, using the id table
     * above; the private constructor then pulls the views out of it.
     */
    public FragmentBluetoothEarphoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothEarphoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observable slots used with
        // updateRegistration, matching cases 0 to 4 in onFieldChange. Each cast must match the
        // view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 5, (VolumeProgressView) bindings[26], (SeekBar) bindings[27],
                (CheckBox) bindings[9], (ConstraintLayout) bindings[33], (CircleProgress) bindings[36],
                (CardView) bindings[24], (CardView) bindings[6], (CardView) bindings[18], (CardView) bindings[38],
                (CardView) bindings[29], (CardView) bindings[19], (CardView) bindings[40], (CardView) bindings[7],
                (CardView) bindings[31], (CardView) bindings[5], (CardView) bindings[8], (Guideline) bindings[37],
                (ImageView) bindings[15], (ImageView) bindings[46], (ImageView) bindings[39],
                (CircleProgress) bindings[30], (LinearLayout) bindings[17], (LinearLayout) bindings[34],
                (LinearLayout) bindings[35], (LinearLayout) bindings[28], (LinearLayout) bindings[16],
                (HeadsetProfileGradientRadioButton) bindings[22], (HeadsetProfileGradientRadioButton) bindings[21],
                (HeadsetProfileGradientRadioButton) bindings[23], (RadioGroup) bindings[20],
                (CircleProgress) bindings[32], (RelativeLayout) bindings[12], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[10], (TextView) bindings[1], (TextView) bindings[44], (TextView) bindings[43],
                (GradientTextView) bindings[2], (TextView) bindings[4], (GradientTextView) bindings[3],
                (TextView) bindings[45], (TextView) bindings[42], (TextView) bindings[41], (CardView) bindings[25]);
        // Clears the tag that mapBindings used to locate each bound view, so the binding marker
        // does not stay on the view as its tag.
        this.cbLdacEnable.setTag(null);
        this.cvCustomButton.setTag(null);
        this.cvQuickUserGuide.setTag(null);
        this.cvSoundSetting.setTag(null);
        this.cvUpgradeOta.setTag(null);
        this.idRedPoint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.rlEarphoneEqForum.setTag(null);
        this.rlEqGame.setTag(null);
        this.rlEqPresets.setTag(null);
        this.tvCurrentEffect.setTag(null);
        this.tvEffectType.setTag(null);
        this.tvGameCurrentEffect.setTag(null);
        this.tvMinoAtEffectType.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Each listener pairs this binding with a source id from 1 to 10; a click calls back into
        // _internalCallbackOnClick with that id.
        mCallback87 = new OnClickListener(this, 7);
        mCallback86 = new OnClickListener(this, 6);
        mCallback82 = new OnClickListener(this, 2);
        mCallback90 = new OnClickListener(this, 10);
        mCallback88 = new OnClickListener(this, 8);
        mCallback83 = new OnClickListener(this, 3);
        mCallback89 = new OnClickListener(this, 9);
        mCallback84 = new OnClickListener(this, 4);
        mCallback85 = new OnClickListener(this, 5);
        mCallback81 = new OnClickListener(this, 1);
        // Must come last, after every field above is assigned. It sets the 0x80 bit, so the first
        // executeBindings attaches the listeners and text watchers and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x80 alone is enough, because every read mask in
        // executeBindings includes it, so any bits already pending are covered.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including click's 0x20, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 2 = click, 3 = viewmodel
        boolean variableSet = true;
        // Returns false for any id other than 2 or 3, so the caller knows the variable does not
        // belong to this layout.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.BlueToothEarphoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The 0x20 bit lies outside every mask tested in executeBindings, so a new click
            // handler changes no view. The shared dispatcher reads mClick at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row share one pass.
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.BlueToothEarphoneVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is part of every read mask. A new view model therefore makes the next pass
            // re-read all five fields and move each observable registration onto the new model's
            // objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case sets its own
        // dirty bit, 0x1 through 0x10, in the order of the cases.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentGameEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelEffectDeviceType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLDACEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrenEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelRedPointVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        // For an unknown slot nothing is marked, and false tells the caller no rebind is needed.
        return false;
    }
    private boolean onChangeViewmodelCurrentGameEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentGameEffect, int fieldId) {
        // fieldId 0 is the whole-object id an observable field reports when its value is set. Any
        // other property id is ignored and returns false, which asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEffectDeviceType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelEffectDeviceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLDACEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsLDACEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrenEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrenEffect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRedPointVisible(androidx.databinding.ObservableInt ViewmodelRedPointVisible, int fieldId) {
        // ObservableInt reports changes with the same whole-object id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all pending bits under the lock in one step. A change that lands while
        // the views are being updated sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCurrentGameEffectGet = null;
        com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;
        int viewmodelRedPointVisibleGet = 0;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
        java.lang.String viewmodelEffectDeviceTypeGet = null;
        java.lang.String viewmodelCurrenEffectGet = null;
        // The view model is read once, so every group below works from the same instance even if
        // setViewmodel runs during the pass.
        com.brivira.android.viewmodel.state.BlueToothEarphoneVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
        boolean viewmodelIsLDACEnableGet = false;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrenEffect = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsLDACEnable = null;
        androidx.databinding.ObservableInt viewmodelRedPointVisible = null;

        // 0xdf is every bit except click's 0x20, and fields are read only when one of those bits
        // is set. Example: after setViewmodel alone, dirtyFlags is 0x40. That passes this test and
        // each group test below, while the 0x80 listener block further down is skipped.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each group mask is its own field bit plus 0x40 (view model replaced) and 0x80 (full
            // refresh); for example 0xc1 = 0x80 | 0x40 | 0x1. If only currentGameEffect changed,
            // dirtyFlags is 0x1, so only this group runs and only tvGameCurrentEffect is updated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentGameEffect
                        viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();
                    }
                    // Runs even when the field is null. It moves the slot-0 listener onto the
                    // current observable, or drops it when there is none, so changes in an old
                    // view model's field no longer mark this binding.
                    updateRegistration(0, viewmodelCurrentGameEffect);


                    // With no view model or no field the value stays null, and that null is what
                    // setText receives.
                    if (viewmodelCurrentGameEffect != null) {
                        // read viewmodel.currentGameEffect.get()
                        viewmodelCurrentGameEffectGet = viewmodelCurrentGameEffect.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.effectDeviceType
                        viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();
                    }
                    // Slot 1 follows effectDeviceType the same way slot 0 follows
                    // currentGameEffect.
                    updateRegistration(1, viewmodelEffectDeviceType);


                    if (viewmodelEffectDeviceType != null) {
                        // read viewmodel.effectDeviceType.get()
                        viewmodelEffectDeviceTypeGet = viewmodelEffectDeviceType.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLDACEnable
                        viewmodelIsLDACEnable = viewmodel.isLDACEnable();
                    }
                    updateRegistration(2, viewmodelIsLDACEnable);


                    // safeUnbox turns a null Boolean into false, so the checkbox shows unchecked
                    // when the value is absent.
                    if (viewmodelIsLDACEnable != null) {
                        // read viewmodel.isLDACEnable.get()
                        viewmodelIsLDACEnableGet = ViewDataBinding.safeUnbox(viewmodelIsLDACEnable.get());
                    }
            }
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
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.redPointVisible
                        viewmodelRedPointVisible = viewmodel.getRedPointVisible();
                    }
                    updateRegistration(4, viewmodelRedPointVisible);


                    // Without a view model the value stays 0, which as a visibility is
                    // View.VISIBLE.
                    if (viewmodelRedPointVisible != null) {
                        // read viewmodel.redPointVisible.get()
                        viewmodelRedPointVisibleGet = viewmodelRedPointVisible.get();
                    }
            }
        }
        // Writes to views come after all reads and use the same masks. Each view is touched only
        // when its source field, the view model or a full refresh is pending.
        if ((dirtyFlags & 0xc4L) != 0) {

            // No inverse listener is attached to the checkbox, so this binding never writes
            // isLDACEnable from it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLdacEnable, viewmodelIsLDACEnableGet);
        }
        // Only invalidateAll sets 0x80, so listeners and text watchers are attached on the first
        // pass and on any full refresh, not on ordinary field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cbLdacEnable.setOnClickListener(mCallback85);
            this.cvCustomButton.setOnClickListener(mCallback82);
            this.cvQuickUserGuide.setOnClickListener(mCallback83);
            this.cvSoundSetting.setOnClickListener(mCallback81);
            this.cvUpgradeOta.setOnClickListener(mCallback84);
            this.mboundView13.setOnClickListener(mCallback89);
            this.mboundView14.setOnClickListener(mCallback90);
            this.rlEarphoneEqForum.setOnClickListener(mCallback88);
            this.rlEqGame.setOnClickListener(mCallback87);
            this.rlEqPresets.setOnClickListener(mCallback86);
            // Passing null for the before, on and after callbacks installs a watcher whose only
            // job is to call the inverse listener when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentEffect, null, null, null, tvCurrentEffectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEffectType, null, null, null, tvEffectTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGameCurrentEffect, null, null, null, tvGameCurrentEffectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMinoAtEffectType, null, null, null, tvMinoAtEffectTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The ObservableInt holds the visibility constant itself, which is passed straight to
            // setVisibility.
            this.idRedPoint.setVisibility(viewmodelRedPointVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentEffect, viewmodelCurrenEffectGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // effectDeviceType feeds two TextViews, so both are updated together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectType, viewmodelEffectDeviceTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinoAtEffectType, viewmodelEffectDeviceTypeGet);
        }
        // currentGameEffect goes only to tvGameCurrentEffect.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameCurrentEffect, viewmodelCurrentGameEffectGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, 1 to 10; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // click.customButton()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                // mClick is read when the click happens, so clicks before setClick, or after it is
                // set to null, are ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.customButton();
                }
                break;
            }
            case 2: {
                // click.soundSettings()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.soundSettings();
                }
                break;
            }
            case 3: {
                // click.quickUserGuide()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.quickUserGuide();
                }
                break;
            }
            case 4: {
                // click.upgradeOta()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.upgradeOta();
                }
                break;
            }
            case 5: {
                // click.ldacEnableClick()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.ldacEnableClick();
                }
                break;
            }
            case 6: {
                // click.officialPreset()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.officialPreset();
                }
                break;
            }
            case 7: {
                // click.gameSoundEffects()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gameSoundEffects();
                }
                break;
            }
            case 8: {
                // click.communitySoundEffects()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.communitySoundEffects();
                }
                break;
            }
            case 9: {
                // click.customizeSoundEffects()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.customizeSoundEffects();
                }
                break;
            }
            case 10: {
                // click.moreSettings()
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.fragment.BlueToothEarphoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.moreSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentGameEffect
        flag 1 (0x2L): viewmodel.effectDeviceType
        flag 2 (0x4L): viewmodel.isLDACEnable
        flag 3 (0x8L): viewmodel.currenEffect
        flag 4 (0x10L): viewmodel.redPointVisible
        flag 5 (0x20L): click
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
