/*
 * Binds the more-features screen layout to a MoreFeaturesActivity.ProxyClick handler and a
 * MoreFeaturesVM view model. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and refreshes only the views whose bits are set. The five view-model observables are registered
 * again on slots 0 to 4 each time they are read, so their changes come back through onFieldChange.
 * Ten click wrappers share one switch in _internalCallbackOnClick, which reads the current click
 * handler at the moment of the click.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.R;

/**
 * Implements the Listener interface so the ten click wrappers built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityMoreFeaturesBindingImpl extends ActivityMoreFeaturesBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id that has no binding expression to a fixed slot from 17 to 38 in
        // the array built by mapBindings. Slots 0 to 16 hold the views this class drives, so the
        // indices used in the constructor must match these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 17);
        sViewsWithIds.put(R.id.tv_custom_button, 18);
        sViewsWithIds.put(R.id.tv_quick_user_guide, 19);
        sViewsWithIds.put(R.id.tv_firmware_OTA_upgrade, 20);
        sViewsWithIds.put(R.id.iv_arrow_right, 21);
        sViewsWithIds.put(R.id.cv_volume_calibration, 22);
        sViewsWithIds.put(R.id.iv_arrow, 23);
        sViewsWithIds.put(R.id.ll_volum_set, 24);
        sViewsWithIds.put(R.id.sb_volume, 25);
        sViewsWithIds.put(R.id.cv_vol_memory_enable, 26);
        sViewsWithIds.put(R.id.tv_vol_memory_enable, 27);
        sViewsWithIds.put(R.id.cv_pleasant_ear_enable, 28);
        sViewsWithIds.put(R.id.tv_pleasant_ear_enable, 29);
        sViewsWithIds.put(R.id.cv_revo_mode, 30);
        sViewsWithIds.put(R.id.ll_game_mode, 31);
        sViewsWithIds.put(R.id.iv_game_mode_arrow, 32);
        sViewsWithIds.put(R.id.srv_game_mode, 33);
        sViewsWithIds.put(R.id.iv_ldac_mode_arrow, 34);
        sViewsWithIds.put(R.id.srv_ldac_mode, 35);
        sViewsWithIds.put(R.id.cv_dual_device_mode, 36);
        sViewsWithIds.put(R.id.iv_dual_device_mode, 37);
        sViewsWithIds.put(R.id.tv_dual_device_mode, 38);
    }
    /**
     * Bit set of pending work: 0x1 dual-device field, 0x2 volume-memory field, 0x4 volume text,
     * 0x8 pleasant-ear field, 0x10 red-point visibility, 0x20 click handler, 0x40 view model and
     * 0x80 full rebind. It starts as -1 (all bits set), and the constructor's invalidateAll
     * narrows it to 0x80, a bit that every mask tested in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The number in each listener's name is not its source id. For example, mCallback58 carries id
     * 1 and mCallback67 carries id 10, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback61;

    public ActivityMoreFeaturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 39 slots, indices 0 to 38, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMoreFeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching observable slots 0 to 4 used by
        // updateRegistration. The view in slot 17 is wrapped in its own IncludeToolbarBinding only
        // when it was found; otherwise that field is null.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , bindings[17] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView) bindings[25]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[33]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tags on the bound views, which held the markers used to locate them during
        // mapBindings.
        this.cbDualDeviceMode.setTag(null);
        this.cbPleasantEar.setTag(null);
        this.cbVolMemoryEnable.setTag(null);
        this.cvRestoreSettings.setTag(null);
        this.idRedPoint.setTag(null);
        this.llVolumeCalibration.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlCustomButton.setTag(null);
        this.rlQuickUserGuide.setTag(null);
        this.tvCurrentVolume.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries a source id from 1 to 10 for _internalCallbackOnClick to switch on.
        // The wrappers are built before invalidateAll because the first executeBindings attaches
        // them to views.
        mCallback67 = new com.brivira.android.generated.callback.OnClickListener(this, 10);
        mCallback62 = new com.brivira.android.generated.callback.OnClickListener(this, 5);
        mCallback63 = new com.brivira.android.generated.callback.OnClickListener(this, 6);
        mCallback65 = new com.brivira.android.generated.callback.OnClickListener(this, 8);
        mCallback64 = new com.brivira.android.generated.callback.OnClickListener(this, 7);
        mCallback60 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.brivira.android.generated.callback.OnClickListener(this, 9);
        mCallback61 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings attaches the click listeners and
        // reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80 rather than adding to them. Nothing pending
                // is lost, because every mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set only by an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click handler and 3 is the view model. Any other id is left unset
        // and reported by returning false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.MoreFeaturesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick Click) {
        // The field is stored before bit 0x20 is set and the rebind requested, so executeBindings
        // reads the new handler.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 only re-reads the three checkbox change listeners. The click listeners read
            // mClick when a click happens and need no rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.MoreFeaturesVM Viewmodel) {
        // Bit 0x40 makes executeBindings re-read all five observables from the new view model and
        // move their registrations to them. With null, every slot is unregistered and the views
        // get false, null or 0.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // turns a change on that observable into its dirty bit; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsDualDeviceMode((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsVolMemoryEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentVolumeStr((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelIsPleasantEarEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelRedPointVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsDualDeviceMode(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsDualDeviceMode, int fieldId) {
        // fieldId 0 marks a change of the whole observable value. Any other property id is ignored
        // and returns false, so no rebind follows; the four handlers below follow the same rule
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVolMemoryEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsVolMemoryEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentVolumeStr(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentVolumeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPleasantEarEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsPleasantEarEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRedPointVisible(androidx.databinding.ObservableInt ViewmodelRedPointVisible, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and is handled in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: false for the checkboxes, null
        // text, and 0 for red-point visibility, which equals View.VISIBLE.
        int viewmodelRedPointVisibleGet = 0;
        boolean viewmodelIsDualDeviceModeGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnPleasantEarEnableListener = null;
        java.lang.String viewmodelCurrentVolumeStrGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsPleasantEarEnableGet = false;
        androidx.databinding.ObservableInt viewmodelRedPointVisible = null;
        boolean viewmodelIsVolMemoryEnableGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnVolMemoryEnableListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnDualDeviceModeListener = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsPleasantEarEnable = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsDualDeviceMode = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentVolumeStr = null;
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsVolMemoryEnable = null;
        com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
        com.brivira.android.viewmodel.state.MoreFeaturesVM viewmodel = mViewmodel;

        // Mask 0xa0 is the click bit 0x20 or the full-rebind bit 0x80. With a null handler, the
        // three listeners stay null.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (click != null) {
                    // read click.onPleasantEarEnableListener, click.onVolMemoryEnableListener, click.onDualDeviceModeListener
                    clickOnPleasantEarEnableListener = click.getOnPleasantEarEnableListener();
                    clickOnVolMemoryEnableListener = click.getOnVolMemoryEnableListener();
                    clickOnDualDeviceModeListener = click.getOnDualDeviceModeListener();
                }
        }
        // Mask 0xdf is every bit except 0x20, so a change of only the click handler skips all
        // view-model reads. Example: setViewmodel sets 0x40, and 0x40 & 0xa0 is 0, so the
        // listeners are not re-read. 0x40 is inside each of 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0, so
        // all five fields are read again.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Mask 0xc1 is the field's own bit 0x1 plus view model 0x40 and full rebind 0x80. A
            // change to isDualDeviceMode alone therefore re-reads only this field.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewmodel.isDualDeviceMode
                    viewmodelIsDualDeviceMode = viewmodel != null ? viewmodel.isDualDeviceMode() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isDualDeviceMode.get())
                    viewmodelIsDualDeviceModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsDualDeviceMode != null ? viewmodelIsDualDeviceMode.get() : null);
                    // Registering again on slot 0 moves the listener to the current observable, or
                    // drops it when that observable is null, so onFieldChange case 0 keeps
                    // matching this field.
                    updateRegistration(0, viewmodelIsDualDeviceMode);
                }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewmodel.isVolMemoryEnable
                    viewmodelIsVolMemoryEnable = viewmodel != null ? viewmodel.isVolMemoryEnable() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVolMemoryEnable.get())
                    viewmodelIsVolMemoryEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVolMemoryEnable != null ? viewmodelIsVolMemoryEnable.get() : null);
                    updateRegistration(1, viewmodelIsVolMemoryEnable);
                }
            // The text stays null when either the view model or its currentVolumeStr field is
            // null.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewmodel.currentVolumeStr
                    viewmodelCurrentVolumeStr = viewmodel != null ? viewmodel.getCurrentVolumeStr() : null;
                    // read viewmodel.currentVolumeStr.get()
                    viewmodelCurrentVolumeStrGet = viewmodelCurrentVolumeStr != null ? viewmodelCurrentVolumeStrGet = viewmodelCurrentVolumeStr.get() : null;
                    updateRegistration(2, viewmodelCurrentVolumeStr);
                }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewmodel.isPleasantEarEnable
                    viewmodelIsPleasantEarEnable = viewmodel != null ? viewmodel.isPleasantEarEnable() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isPleasantEarEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsPleasantEarEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsPleasantEarEnable != null ? viewmodelIsPleasantEarEnable.get() : null);
                    updateRegistration(3, viewmodelIsPleasantEarEnable);
                }
            // redPointVisible is an ObservableInt that is read as a raw int and later passed to
            // setVisibility unchanged.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewmodel.redPointVisible
                    viewmodelRedPointVisible = viewmodel != null ? viewmodel.getRedPointVisible() : null;
                    // read viewmodel.redPointVisible.get()
                    viewmodelRedPointVisibleGet = viewmodelRedPointVisible != null ? viewmodelRedPointVisible.get() : 0;
                    updateRegistration(4, viewmodelRedPointVisible);
                }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so a view is updated only when its value was freshly read.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDualDeviceMode, viewmodelIsDualDeviceModeGet);
        }
        // The three checked-change listeners are handed to CustomBindAdapter.checkChange each time
        // the handler changes; with a null handler, null is passed.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbDualDeviceMode, clickOnDualDeviceModeListener);
            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbPleasantEar, clickOnPleasantEarEnableListener);
            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.cbVolMemoryEnable, clickOnVolMemoryEnableListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPleasantEar, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsPleasantEarEnableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbVolMemoryEnable, viewmodelIsVolMemoryEnableGet);
        }
        // Click listeners are set only on a full rebind, because the wrappers are final and
        // resolve mClick at click time. Ids: rlCustomButton 1, rlQuickUserGuide 2, mboundView4 3,
        // llVolumeCalibration 4, mboundView8 5, mboundView10 6, mboundView12 7, mboundView13 8,
        // mboundView14 9, cvRestoreSettings 10.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cvRestoreSettings.setOnClickListener(mCallback67);
            this.llVolumeCalibration.setOnClickListener(mCallback61);
            this.mboundView10.setOnClickListener(mCallback63);
            this.mboundView12.setOnClickListener(mCallback64);
            this.mboundView13.setOnClickListener(mCallback65);
            this.mboundView14.setOnClickListener(mCallback66);
            this.mboundView4.setOnClickListener(mCallback60);
            this.mboundView8.setOnClickListener(mCallback62);
            this.rlCustomButton.setOnClickListener(mCallback58);
            this.rlQuickUserGuide.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.idRedPoint.setVisibility(viewmodelRedPointVisibleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Under mask 0xc4, tvCurrentVolume gets the volume text read above; the text is null
            // when there is no view model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVolume, viewmodelCurrentVolumeStrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor, and an unknown id does
        // nothing. Each case reads mClick into a local once, so the null check and the call see
        // the same handler; with no handler the click is ignored.
        switch(sourceId) {
            // Id 1 comes from rlCustomButton.
            case 1: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.customButton();
                }
                break;
            }
            // Id 2 comes from rlQuickUserGuide.
            case 2: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.quickUserGuide();
                }
                break;
            }
            // Id 3 comes from mboundView4.
            case 3: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.firmwareOTAUpgrade();
                }
                break;
            }
            // Id 4 comes from llVolumeCalibration.
            case 4: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.volumeCalibration();
                }
                break;
            }
            // Id 5 comes from mboundView8.
            case 5: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showVolMemoryEnableTip();
                }
                break;
            }
            // Id 6 comes from mboundView10.
            case 6: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showPleasantEarEnable();
                }
                break;
            }
            // Id 7 comes from mboundView12.
            case 7: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gameMode();
                }
                break;
            }
            // Id 8 comes from mboundView13.
            case 8: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.ldacMode();
                }
                break;
            }
            // Id 9 comes from mboundView14.
            case 9: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showDualDeviceModeTip();
                }
                break;
            }
            // Id 10 comes from cvRestoreSettings.
            case 10: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity.ProxyClick click = mClick;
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
}
