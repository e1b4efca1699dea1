/*
 * Declares the typed binding for the fragment_wire_rod layout: final references to its cards,
 * rows, lists and text views, three bindable variables, and static factories that inflate or bind
 * that layout. A caller gets an instance through inflate or bind, which go through ViewDataBinding
 * with either the default component or a given one and cast the result to this type. The concrete
 * subclass supplies the variable setters, while the getters here only return what was last stored.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.AppGlobalVM;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.ui.fragment.WireRodFragment;
import com.brivira.android.viewmodel.state.WireRodVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Subclasses must implement the three setters; the view fields are final, so an instance refers to
 * one view tree for its whole life.
 */
public abstract class FragmentWireRodBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once from the constructor argument of the same name and is
     * annotated as never null.
     */
    @NonNull
    public final CardView cvCommunitySoundEffects;
    @NonNull
    public final CardView cvEntrance;
    @NonNull
    public final CardView cvGameEffect;
    @NonNull
    public final CardView cvGameSoundEffects;
    @NonNull
    public final CardView cvHeadphoneList;
    @NonNull
    public final CardView cvOfficialPreset;
    @NonNull
    public final CardView cvSelectHeadPhoneListIn;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrowIn;
    @NonNull
    public final LinearLayout llCurrentSoundEffects;
    @NonNull
    public final LinearLayout llMicrophoneSoundEffectLayout;
    @NonNull
    public final LinearLayout llSelectHeadPhoneListIn;
    @NonNull
    public final RelativeLayout rlEarphoneEqForum;
    @NonNull
    public final RelativeLayout rlEqGame;
    @NonNull
    public final RelativeLayout rlEqPresets;
    @NonNull
    public final RelativeLayout rlMicrophoneGainSet;
    @NonNull
    public final RelativeLayout rlOtaUpdate;
    @NonNull
    public final RelativeLayout rlVirtualChannel;
    @NonNull
    public final SwipeRecyclerView srvHeadphoneList;
    @NonNull
    public final SwipeRecyclerView srvHeadphoneListIn;
    @NonNull
    public final TextView tvCurrentDevice;
    @NonNull
    public final TextView tvCurrentDeviceIn;
    @NonNull
    public final TextView tvCurrentEffect;
    @NonNull
    public final TextView tvCurrentHeadPhone;
    @NonNull
    public final TextView tvCurrentHeadPhoneIn;
    @NonNull
    public final TextView tvCustomizeSoundEffects;
    @NonNull
    public final TextView tvEarphoneCommunity;
    @NonNull
    public final GradientTextView tvEffectType;
    @NonNull
    public final TextView tvGameCurrentEffect;
    @NonNull
    public final TextView tvMicrophoneGainSet;
    @NonNull
    public final TextView tvOtaUpdate;
    @NonNull
    public final TextView tvVirtualChannel;
    @NonNull
    public final TextView tvWireGameEffects;
    @NonNull
    public final TextView tvWireSoundEffects;
    /**
     * These fields are written only by the subclass setters; the getters below return them
     * unchanged, and each is null until its setter runs.
     */
    @Bindable
    protected WireRodVM mViewmodel;
    @Bindable
    protected AppGlobalVM mAppGlobalVM;
    @Bindable
    protected WireRodFragment.ProxyClick mClick;

    /**
     * The subclass passes the views in this parameter order, casting each from its slot in the
     * mapped bindings array; _localFieldCount tells the base class how many observable fields it
     * tracks.
     */
    protected FragmentWireRodBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CardView cvCommunitySoundEffects, CardView cvEntrance, CardView cvGameEffect,
                                     CardView cvGameSoundEffects, CardView cvHeadphoneList, CardView cvOfficialPreset,
                                     CardView cvSelectHeadPhoneListIn, ImageView ivArrow, ImageView ivArrowIn,
                                     LinearLayout llCurrentSoundEffects, LinearLayout llMicrophoneSoundEffectLayout,
                                     LinearLayout llSelectHeadPhoneListIn, RelativeLayout rlEarphoneEqForum,
                                     RelativeLayout rlEqGame, RelativeLayout rlEqPresets,
                                     RelativeLayout rlMicrophoneGainSet, RelativeLayout rlOtaUpdate,
                                     RelativeLayout rlVirtualChannel, SwipeRecyclerView srvHeadphoneList,
                                     SwipeRecyclerView srvHeadphoneListIn, TextView tvCurrentDevice,
                                     TextView tvCurrentDeviceIn, TextView tvCurrentEffect,
                                     TextView tvCurrentHeadPhone, TextView tvCurrentHeadPhoneIn,
                                     TextView tvCustomizeSoundEffects, TextView tvEarphoneCommunity,
                                     GradientTextView tvEffectType, TextView tvGameCurrentEffect,
                                     TextView tvMicrophoneGainSet, TextView tvOtaUpdate, TextView tvVirtualChannel,
                                     TextView tvWireGameEffects, TextView tvWireSoundEffects) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCommunitySoundEffects = cvCommunitySoundEffects;
        this.cvEntrance = cvEntrance;
        this.cvGameEffect = cvGameEffect;
        this.cvGameSoundEffects = cvGameSoundEffects;
        this.cvHeadphoneList = cvHeadphoneList;
        this.cvOfficialPreset = cvOfficialPreset;
        this.cvSelectHeadPhoneListIn = cvSelectHeadPhoneListIn;
        this.ivArrow = ivArrow;
        this.ivArrowIn = ivArrowIn;
        this.llCurrentSoundEffects = llCurrentSoundEffects;
        this.llMicrophoneSoundEffectLayout = llMicrophoneSoundEffectLayout;
        this.llSelectHeadPhoneListIn = llSelectHeadPhoneListIn;
        this.rlEarphoneEqForum = rlEarphoneEqForum;
        this.rlEqGame = rlEqGame;
        this.rlEqPresets = rlEqPresets;
        this.rlMicrophoneGainSet = rlMicrophoneGainSet;
        this.rlOtaUpdate = rlOtaUpdate;
        this.rlVirtualChannel = rlVirtualChannel;
        this.srvHeadphoneList = srvHeadphoneList;
        this.srvHeadphoneListIn = srvHeadphoneListIn;
        this.tvCurrentDevice = tvCurrentDevice;
        this.tvCurrentDeviceIn = tvCurrentDeviceIn;
        this.tvCurrentEffect = tvCurrentEffect;
        this.tvCurrentHeadPhone = tvCurrentHeadPhone;
        this.tvCurrentHeadPhoneIn = tvCurrentHeadPhoneIn;
        this.tvCustomizeSoundEffects = tvCustomizeSoundEffects;
        this.tvEarphoneCommunity = tvEarphoneCommunity;
        this.tvEffectType = tvEffectType;
        this.tvGameCurrentEffect = tvGameCurrentEffect;
        this.tvMicrophoneGainSet = tvMicrophoneGainSet;
        this.tvOtaUpdate = tvOtaUpdate;
        this.tvVirtualChannel = tvVirtualChannel;
        this.tvWireGameEffects = tvWireGameEffects;
        this.tvWireSoundEffects = tvWireSoundEffects;
    }

    /**
     * Abstract so the subclass can store the value and decide whether storing it schedules a
     * rebind; getViewmodel just reads mViewmodel.
     */
    public abstract void setViewmodel(@Nullable WireRodVM Viewmodel);

    @Nullable
    public WireRodVM getViewmodel() {
        return mViewmodel;
    }

    public abstract void setAppGlobalVM(@Nullable AppGlobalVM AppGlobalVM);

    @Nullable
    public AppGlobalVM getAppGlobalVM() {
        return mAppGlobalVM;
    }

    public abstract void setClick(@Nullable WireRodFragment.ProxyClick Click);

    /**
     * Returns null until setClick has stored a handler.
     */
    @Nullable
    public WireRodFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentWireRodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes root and attachToRoot through
        // unchanged to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWireRodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_wire_rod and creates the binding registered
        // for that layout, which is why the cast to this type holds.
        return (FragmentWireRodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wire_rod, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWireRodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is detached and takes no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWireRodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false keeps the new tree unattached; the caller adds getRoot() to a
        // parent itself.
        return (FragmentWireRodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wire_rod, null, false, component);
    }

    @NonNull
    public static FragmentWireRodBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating a new one, so the view must be
        // the root of fragment_wire_rod.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWireRodBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for view against the layout id before the cast, which
        // is why view has to come from that layout.
        return (FragmentWireRodBinding)bind(component, view, R.layout.fragment_wire_rod);
    }
}
