/*
 * Connects an audio settings screen to a DecodingEarAmplifierVM and a ProxyClick so that
 * view-model values appear in the views and edits and taps flow back. The constructor places the
 * mapped views into typed fields, builds eight click callbacks and marks the whole binding dirty.
 * The setters and the observable-field change hooks OR bits into mDirtyFlags. executeBindings then
 * takes a snapshot of those bits and clears them, re-reads only the view-model fields whose bits
 * are set, re-registers listeners on them and pushes their values into the views. Text changes go
 * back through inverse listeners into the view model's string fields, and clicks are routed by
 * source id to the ProxyClick.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivira.android.R;
import com.brivira.android.app.bindadapter.CustomBindAdapter;
import com.brivira.android.app.widget.seekbar.ChannelBalanceView;
import com.brivira.android.app.widget.seekbar.VolumeProgressView;
import com.brivira.android.generated.callback.OnClickListener;
import com.brivira.android.ui.fragment.DecodingEarAmplifierFragment;
import com.brivira.android.viewmodel.state.DecodingEarAmplifierVM;
import com.brivira.lib_base.callback.databind.BooleanObservableField;
import com.brivira.lib_base.callback.databind.StringObservableField;

public class FragmentDecodingEarAmplifierBindingImpl extends FragmentDecodingEarAmplifierBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets null for this argument.
        sIncludes = null;
        // Gives each view that has an id but no expression a fixed slot, from 16 to 26, in the
        // 27-slot array that mapBindings fills; the private constructor casts those same slots, so
        // the two index sets must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.volume_container, 16);
        sViewsWithIds.put(R.id.volume_progress_view, 17);
        sViewsWithIds.put(R.id.volume_seekbar, 18);
        sViewsWithIds.put(R.id.cv_effect_entrance, 19);
        sViewsWithIds.put(R.id.tv_earphone_community, 20);
        sViewsWithIds.put(R.id.tv_wire_game_effects, 21);
        sViewsWithIds.put(R.id.ll_samplingRate, 22);
        sViewsWithIds.put(R.id.cv_dac_control, 23);
        sViewsWithIds.put(R.id.cl_dre_enable, 24);
        sViewsWithIds.put(R.id.tv_dre, 25);
        sViewsWithIds.put(R.id.channel_balance_view, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Like mboundView0, these views have no public field in the base class; each one is taken from
     * the bindings slot that matches its suffix, so mboundView11 is bindings[11].
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Each callback carries a source id from 1 to 8, and _internalCallbackOnClick switches on that
     * id; the number in the field name does not match the id, for example mCallback3 has id 1 and
     * mCallback10 has id 8.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        // Called when the text of mboundView11 changes, because the text watcher attached in the
        // 0x200 pass was handed this listener.
        @Override
        public void onChange() {
            // Inverse of viewmodel.dacOutputMode.get()
            //         is viewmodel.dacOutputMode.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            // If no view model is set, or it has no dacOutputMode field, the edited text is
            // dropped and the view model stays unchanged.
            if (viewmodel != null) {
                StringObservableField viewmodelDacOutputMode = viewmodel.getDacOutputMode();
                if (viewmodelDacOutputMode != null) {
                    viewmodelDacOutputMode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView13, writing into the lighting field.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.lighting.get()
            //         is viewmodel.lighting.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelLighting = viewmodel.getLighting();
                if (viewmodelLighting != null) {
                    viewmodelLighting.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3, writing into samplingRate.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.samplingRate.get()
            //         is viewmodel.samplingRate.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelSamplingRate = viewmodel.getSamplingRate();
                if (viewmodelSamplingRate != null) {
                    viewmodelSamplingRate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView5, writing into gain.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.gain.get()
            //         is viewmodel.gain.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelGain = viewmodel.getGain();
                if (viewmodelGain != null) {
                    viewmodelGain.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView7, writing into filter.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.filter.get()
            //         is viewmodel.filter.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelFilter = viewmodel.getFilter();
                if (viewmodelFilter != null) {
                    viewmodelFilter.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView9, writing into dacGain.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.dacGain.get()
            //         is viewmodel.dacGain.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            DecodingEarAmplifierVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelDacGain = viewmodel.getDacGain();
                if (viewmodelDacGain != null) {
                    viewmodelDacGain.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-work bit set, read and written only under synchronized(this). Bits 0 to 6 are the
     * observable fields, 0x80 is click, 0x100 is the view model and 0x200 is a full rebind.
     * Starting at -1 keeps every bit set until invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 27 slots, one for each view with an
     * expression or an id.
     */
    public FragmentDecodingEarAmplifierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the count of observable local fields, which are tracked under slots 0 to 6 in
     * onFieldChange and updateRegistration; the view casts below must match the slot layout of the
     * inflated views.
     */
    private FragmentDecodingEarAmplifierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (CheckBox) bindings[15]
            , (ChannelBalanceView) bindings[26]
            , (ConstraintLayout) bindings[24]
            , (CardView) bindings[23]
            , (CardView) bindings[19]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (CardView) bindings[16]
            , (VolumeProgressView) bindings[17]
            , (SeekBar) bindings[18]
            );
        // Clears the tag each view carried during mapping, after the view has been stored in a
        // field.
        this.cbDreEnable.setTag(null);
        this.llDacOutputMode.setTag(null);
        this.llLighting.setTag(null);
        this.llMicrophoneGainSetting.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlEarphoneEqForum.setTag(null);
        this.rlEqGame.setTag(null);
        // Links the root view to this binding so that a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listeners and text watchers;
        // without it the views would stay empty and could not be clicked until some variable was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, but every mask in executeBindings includes 0x200, so the
                // next pass redoes every section; for example 0x200 & 0x301 is not 0.
                mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work as long as any bit survives; executeBindings clears all bits at its
            // start, so this turns false as soon as a pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ids 2 (click) and 3 (viewmodel) belong to this layout; any other id is ignored
     * and false is returned so the caller knows the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClick((DecodingEarAmplifierFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((DecodingEarAmplifierVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable DecodingEarAmplifierFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x280, so a new click proxy re-runs only the section
            // that reads the DRE checkbox listener, and not the view-model reads.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable DecodingEarAmplifierVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x100 is part of every view-model mask (0x3xx), so replacing the view model
            // re-reads all seven fields and moves every registration to the new fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case 0 must
        // stay dacOutputMode, case 4 isDREEnable, and so on; true tells the caller that a dirty
        // bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDacOutputMode((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelLighting((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelFilter((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelSamplingRate((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelIsDREEnable((BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelDacGain((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelGain((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDacOutputMode(StringObservableField ViewmodelDacOutputMode, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; any other property id returns
        // false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLighting(StringObservableField ViewmodelLighting, int fieldId) {
        // Same rule, setting bit 0x2 for lighting.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelFilter(StringObservableField ViewmodelFilter, int fieldId) {
        // Same rule, setting bit 0x4 for filter.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelSamplingRate(StringObservableField ViewmodelSamplingRate, int fieldId) {
        // Same rule, setting bit 0x8 for samplingRate.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelIsDREEnable(BooleanObservableField ViewmodelIsDREEnable, int fieldId) {
        // Same rule, setting bit 0x10 for isDREEnable.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelDacGain(StringObservableField ViewmodelDacGain, int fieldId) {
        // Same rule, setting bit 0x20 for dacGain.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelGain(StringObservableField ViewmodelGain, int fieldId) {
        // Same rule, setting bit 0x40 for gain.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a change that arrives while this
        // pass runs sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsDREEnableGet = false;
        BooleanObservableField viewmodelIsDREEnable = null;
        String viewmodelFilterGet = null;
        StringObservableField viewmodelFilter = null;
        String viewmodelSamplingRateGet = null;
        StringObservableField viewmodelSamplingRate = null;
        String viewmodelLightingGet = null;
        StringObservableField viewmodelLighting = null;
        String viewmodelDacGainGet = null;
        StringObservableField viewmodelDacGain = null;
        DecodingEarAmplifierFragment.ProxyClick click = mClick;
        String viewmodelDacOutputModeGet = null;
        StringObservableField viewmodelDacOutputMode = null;
        CompoundButton.OnCheckedChangeListener clickOnDREEnableListener = null;
        String viewmodelGainGet = null;
        StringObservableField viewmodelGain = null;
        DecodingEarAmplifierVM viewmodel = mViewmodel;

        // 0x280 means the click proxy or a full rebind; if click is null the listener stays null
        // and that null is passed on to checkChange.
        if ((dirtyFlags & 0x280L) != 0) {



                if (click != null) {
                    // read click.onDREEnableListener
                    clickOnDREEnableListener = click.getOnDREEnableListener();
                }
        }
        // 0x37f covers bits 0 to 6 together with 0x100 and 0x200, so a pass caused only by a click
        // change (0x80) skips every view-model read.
        if ((dirtyFlags & 0x37fL) != 0) {


                // Each field block uses its own bit plus 0x300. For example, a dacOutputMode
                // change sets 0x1, and 0x1 & 0x301 is not 0, so only this field is re-read; the
                // other blocks stay off.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.dacOutputMode
                            viewmodelDacOutputMode = viewmodel.getDacOutputMode();
                        }
                        // Called even when the field is null, so that moving to a missing field
                        // drops the listener on the old one; slot 0 must match case 0 in
                        // onFieldChange.
                        updateRegistration(0, viewmodelDacOutputMode);
                        if (viewmodelDacOutputMode != null) {
                            viewmodelDacOutputModeGet = viewmodelDacOutputMode.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.lighting
                            viewmodelLighting = viewmodel.getLighting();
                        }
                        updateRegistration(1, viewmodelLighting);
                        if (viewmodelLighting != null) {
                            viewmodelLightingGet = viewmodelLighting.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.filter
                            viewmodelFilter = viewmodel.getFilter();
                        }
                        updateRegistration(2, viewmodelFilter);
                        if (viewmodelFilter != null) {
                            viewmodelFilterGet = viewmodelFilter.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.samplingRate
                            viewmodelSamplingRate = viewmodel.getSamplingRate();
                        }
                        updateRegistration(3, viewmodelSamplingRate);
                        if (viewmodelSamplingRate != null) {
                            viewmodelSamplingRateGet = viewmodelSamplingRate.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isDREEnable
                            viewmodelIsDREEnable = viewmodel.isDREEnable();
                        }
                        updateRegistration(4, viewmodelIsDREEnable);
                        // safeUnbox turns a null Boolean into false, so a missing view model or
                        // field leaves the checkbox unchecked.
                        viewmodelIsDREEnableGet = ViewDataBinding.safeUnbox(viewmodelIsDREEnable != null ? viewmodelIsDREEnable.get() : null);
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.dacGain
                            viewmodelDacGain = viewmodel.getDacGain();
                        }
                        updateRegistration(5, viewmodelDacGain);
                        if (viewmodelDacGain != null) {
                            viewmodelDacGainGet = viewmodelDacGain.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.gain
                            viewmodelGain = viewmodel.getGain();
                        }
                        updateRegistration(6, viewmodelGain);
                        if (viewmodelGain != null) {
                            viewmodelGainGet = viewmodelGain.get();
                        }
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // On a pass that runs both sections, the checked state is set before checkChange
            // receives the listener.
            CompoundButtonBindingAdapter.setChecked(this.cbDreEnable, viewmodelIsDREEnableGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            CustomBindAdapter.checkChange(this.cbDreEnable, clickOnDREEnableListener);
        }
        // Listeners and text watchers are fixed objects, so they are attached only on a full
        // rebind and not on each field change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llDacOutputMode.setOnClickListener(mCallback8);
            this.llLighting.setOnClickListener(mCallback9);
            this.llMicrophoneGainSetting.setOnClickListener(mCallback7);
            // Only the after-change hook is left out; the last argument makes each text edit call
            // the matching inverse listener, which writes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            this.rlEarphoneEqForum.setOnClickListener(mCallback3);
            this.rlEqGame.setOnClickListener(mCallback4);
        }
        // Each text view is updated only when its own field bit, the view-model bit or the
        // full-rebind bit is set; a null value clears the text.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewmodelDacOutputModeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewmodelLightingGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewmodelSamplingRateGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewmodelGainGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewmodelFilterGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewmodelDacGainGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DecodingEarAmplifierFragment.ProxyClick click = mClick;



        // sourceId is the id given to each OnClickListener in the constructor; with no click proxy
        // set, every tap is ignored.
        switch(sourceId) {
            case 1: {
                if (click != null) {




                    click.soundSettings();
                }
                break;
            }
            case 2: {
                if (click != null) {




                    click.gameEffect();
                }
                break;
            }
            case 3: {
                if (click != null) {




                    click.gainClick();
                }
                break;
            }
            case 4: {
                if (click != null) {




                    click.filterClick();
                }
                break;
            }
            case 5: {
                if (click != null) {




                    click.microphoneGainSetting();
                }
                break;
            }
            case 6: {
                if (click != null) {




                    // Reached from mCallback8 (id 6), which the 0x200 pass attaches to
                    // llDacOutputMode.
                    click.dacOutputModeClick();
                }
                break;
            }
            case 7: {
                if (click != null) {




                    click.lightingClick();
                }
                break;
            }
            case 8: {
                if (click != null) {




                    // Reached from mCallback10 (id 8) on mboundView14; it always passes false.
                    click.showDRETip(false);
                }
                break;
            }
        }
    }
    // dirty flag mapping
        // flag 0 (0x1L): viewmodel.dacOutputMode
        // flag 1 (0x2L): viewmodel.lighting
        // flag 2 (0x4L): viewmodel.filter
        // flag 3 (0x8L): viewmodel.samplingRate
        // flag 4 (0x10L): viewmodel.isDREEnable
        // flag 5 (0x20L): viewmodel.dacGain
        // flag 6 (0x40L): viewmodel.gain
        // flag 7 (0x80L): click
        // flag 8 (0x100L): viewmodel
        // flag 9 (0x200L): invalidate all
}
