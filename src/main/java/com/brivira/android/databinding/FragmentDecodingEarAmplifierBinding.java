/*
 * Abstract view binding for the decoding ear-amplifier fragment layout, exposing its checkbox,
 * balance and volume widgets, cards, rows and text views as non-null fields. It also holds the
 * bindable click handler and DecodingEarAmplifierVM. Concrete subclasses implement setClick and
 * setViewmodel to store those values and schedule rebinds, while the getters here read the stored
 * fields directly. Static inflate and bind factories create an instance from
 * R.layout.fragment_decoding_ear_amplifier, and each overload without a component passes
 * DataBindingUtil's default component on.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.seekbar.ChannelBalanceView;
import com.brivira.android.app.widget.seekbar.VolumeProgressView;
import com.brivira.android.ui.fragment.DecodingEarAmplifierFragment;
import com.brivira.android.viewmodel.state.DecodingEarAmplifierVM;

public abstract class FragmentDecodingEarAmplifierBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbDreEnable;
    @NonNull
    public final ChannelBalanceView channelBalanceView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDreEnable;
    @NonNull
    public final androidx.cardview.widget.CardView cvDacControl;
    @NonNull
    public final androidx.cardview.widget.CardView cvEffectEntrance;
    @NonNull
    public final android.widget.LinearLayout llDacOutputMode;
    @NonNull
    public final android.widget.LinearLayout llLighting;
    @NonNull
    public final android.widget.LinearLayout llMicrophoneGainSetting;
    @NonNull
    public final android.widget.LinearLayout llSamplingRate;
    @NonNull
    public final android.widget.RelativeLayout rlEarphoneEqForum;
    @NonNull
    public final android.widget.RelativeLayout rlEqGame;
    @NonNull
    public final android.widget.TextView tvDre;
    @NonNull
    public final android.widget.TextView tvEarphoneCommunity;
    @NonNull
    public final android.widget.TextView tvWireGameEffects;
    @NonNull
    public final androidx.cardview.widget.CardView volumeContainer;
    @NonNull
    public final VolumeProgressView volumeProgressView;
    @NonNull
    public final android.widget.SeekBar volumeSeekbar;
    /**
     * Stored by the subclass's setClick and returned by getClick. It may be null until a handler
     * is set.
     */
    @Bindable
    protected DecodingEarAmplifierFragment.ProxyClick mClick;
    /**
     * Stored by the subclass's setViewmodel and returned by getViewmodel. It may be null before
     * one is assigned.
     */
    @Bindable
    protected DecodingEarAmplifierVM mViewmodel;

    /**
     * The views arrive already looked up by the subclass from the bindings array, in the same
     * order as the fields. _localFieldCount is how many observable fields the subclass can
     * register for change tracking.
     */
    protected FragmentDecodingEarAmplifierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbDreEnable, ChannelBalanceView channelBalanceView,
        androidx.constraintlayout.widget.ConstraintLayout clDreEnable,
        androidx.cardview.widget.CardView cvDacControl, androidx.cardview.widget.CardView cvEffectEntrance,
        android.widget.LinearLayout llDacOutputMode, android.widget.LinearLayout llLighting,
        android.widget.LinearLayout llMicrophoneGainSetting, android.widget.LinearLayout llSamplingRate,
        android.widget.RelativeLayout rlEarphoneEqForum, android.widget.RelativeLayout rlEqGame,
        android.widget.TextView tvDre, android.widget.TextView tvEarphoneCommunity,
        android.widget.TextView tvWireGameEffects, androidx.cardview.widget.CardView volumeContainer,
        VolumeProgressView volumeProgressView, android.widget.SeekBar volumeSeekbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDreEnable = cbDreEnable;
        this.channelBalanceView = channelBalanceView;
        this.clDreEnable = clDreEnable;
        this.cvDacControl = cvDacControl;
        this.cvEffectEntrance = cvEffectEntrance;
        this.llDacOutputMode = llDacOutputMode;
        this.llLighting = llLighting;
        this.llMicrophoneGainSetting = llMicrophoneGainSetting;
        this.llSamplingRate = llSamplingRate;
        this.rlEarphoneEqForum = rlEarphoneEqForum;
        this.rlEqGame = rlEqGame;
        this.tvDre = tvDre;
        this.tvEarphoneCommunity = tvEarphoneCommunity;
        this.tvWireGameEffects = tvWireGameEffects;
        this.volumeContainer = volumeContainer;
        this.volumeProgressView = volumeProgressView;
        this.volumeSeekbar = volumeSeekbar;
    }
    /**
     * Implementations store the handler in mClick and schedule a rebind. getClick only returns the
     * stored field.
     */
    public abstract void setClick(@Nullable DecodingEarAmplifierFragment.ProxyClick Click);
    @Nullable
    public DecodingEarAmplifierFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Implementations store the view model in mViewmodel and schedule a rebind so views pick up
     * its current values.
     */
    public abstract void setViewmodel(@Nullable DecodingEarAmplifierVM Viewmodel);
    @Nullable
    public DecodingEarAmplifierVM getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentDecodingEarAmplifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDecodingEarAmplifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil, which creates the concrete
        // binding class for this layout id.
        return ViewDataBinding.<FragmentDecodingEarAmplifierBinding>inflateInternal(inflater, R.layout.fragment_decoding_ear_amplifier, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDecodingEarAmplifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDecodingEarAmplifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentDecodingEarAmplifierBinding>inflateInternal(inflater, R.layout.fragment_decoding_ear_amplifier, null, false, component);
    }
    @NonNull
    public static FragmentDecodingEarAmplifierBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDecodingEarAmplifierBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the concrete binding from the layout id. The view must be the
        // root of a fragment_decoding_ear_amplifier layout.
        return (FragmentDecodingEarAmplifierBinding)bind(component, view, R.layout.fragment_decoding_ear_amplifier);
    }
}
