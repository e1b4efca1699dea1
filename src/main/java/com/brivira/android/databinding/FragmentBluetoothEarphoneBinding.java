/*
 * Gives typed access to the views of the fragment_bluetooth_earphone layout, covering battery
 * displays, mode radio buttons, sound-effect entries and settings cards. It also holds two
 * bindable variables: a BlueToothEarphoneVM and the fragment's ProxyClick handler. Callers first
 * get an instance from one of the static inflate or bind factories. Those factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass. Callers then assign the
 * variables through setViewmodel and setClick, which that subclass implements. The getters only
 * read back the protected fields.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.app.widget.gradient.HeadsetProfileGradientRadioButton;
import com.brivira.android.app.widget.seekbar.CircleProgress;
import com.brivira.android.app.widget.seekbar.VolumeProgressView;
import com.brivira.android.ui.fragment.BlueToothEarphoneFragment;
import com.brivira.android.viewmodel.state.BlueToothEarphoneVM;

/**
 * The class is abstract: the two setters have no body here, so only a subclass supplied through
 * ViewDataBinding can be instantiated. The public view fields are final, so they cannot be swapped
 * after construction.
 */
public abstract class FragmentBluetoothEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final VolumeProgressView batteryLevelProgressView;

  @NonNull
  public final SeekBar batteryLevelSeekbar;

  @NonNull
  public final CheckBox cbLdacEnable;

  @NonNull
  public final ConstraintLayout clEchoEntry;

  @NonNull
  public final CircleProgress cpEarBattery;

  @NonNull
  public final CardView cvChargeCompartmentBatteryLevel;

  @NonNull
  public final CardView cvCustomButton;

  @NonNull
  public final CardView cvGameEffect;

  @NonNull
  public final CardView cvLadc;

  @NonNull
  public final CardView cvLeftEarBattery;

  @NonNull
  public final CardView cvModeSetting;

  @NonNull
  public final CardView cvOtherHeadphoneEntry;

  @NonNull
  public final CardView cvQuickUserGuide;

  @NonNull
  public final CardView cvRightEarBattery;

  @NonNull
  public final CardView cvSoundSetting;

  @NonNull
  public final CardView cvUpgradeOta;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView idRedPoint;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CircleProgress leftCircleprogress;

  @NonNull
  public final LinearLayout llCurrentSoundEffects;

  @NonNull
  public final LinearLayout llCustomButton;

  @NonNull
  public final LinearLayout llEarphoneBattery;

  @NonNull
  public final LinearLayout llEchoBattery;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final HeadsetProfileGradientRadioButton rbBridgeMode;

  @NonNull
  public final HeadsetProfileGradientRadioButton rbCloseMode;

  @NonNull
  public final HeadsetProfileGradientRadioButton rbNoiseReduction;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final CircleProgress rightCircleprogress;

  @NonNull
  public final RelativeLayout rlEarphoneEqForum;

  @NonNull
  public final RelativeLayout rlEqGame;

  @NonNull
  public final RelativeLayout rlEqPresets;

  @NonNull
  public final TextView tvCurrentEffect;

  @NonNull
  public final TextView tvCustomizeSoundEffects;

  @NonNull
  public final TextView tvEarphoneCommunity;

  @NonNull
  public final GradientTextView tvEffectType;

  @NonNull
  public final TextView tvGameCurrentEffect;

  @NonNull
  public final GradientTextView tvMinoAtEffectType;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvWireGameEffects;

  @NonNull
  public final TextView tvWireSoundEffects;

  @NonNull
  public final CardView volumeContainer;

  @Bindable
  protected BlueToothEarphoneVM mViewmodel;

  /**
   * Like mViewmodel, the click handler starts as null when it is not set. It is exposed through
   * getClick.
   */
  @Bindable
  protected BlueToothEarphoneFragment.ProxyClick mClick;

  /**
   * Receives views that were already located in the inflated hierarchy and only stores them; no
   * lookup happens here. Twelve parameters share the CardView type, and others repeat TextView and
   * CircleProgress. If the caller swaps two arguments of the same type, the code still compiles
   * but the fields point at the wrong views.
   */
  protected FragmentBluetoothEarphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VolumeProgressView batteryLevelProgressView, SeekBar batteryLevelSeekbar,
      CheckBox cbLdacEnable, ConstraintLayout clEchoEntry, CircleProgress cpEarBattery,
      CardView cvChargeCompartmentBatteryLevel, CardView cvCustomButton, CardView cvGameEffect,
      CardView cvLadc, CardView cvLeftEarBattery, CardView cvModeSetting,
      CardView cvOtherHeadphoneEntry, CardView cvQuickUserGuide, CardView cvRightEarBattery,
      CardView cvSoundSetting, CardView cvUpgradeOta, Guideline guideline, ImageView idRedPoint,
      ImageView ivArrowRight, ImageView ivPic, CircleProgress leftCircleprogress,
      LinearLayout llCurrentSoundEffects, LinearLayout llCustomButton, LinearLayout llEarphoneBattery,
      LinearLayout llEchoBattery, LinearLayout llTop, HeadsetProfileGradientRadioButton rbBridgeMode,
      HeadsetProfileGradientRadioButton rbCloseMode,
      HeadsetProfileGradientRadioButton rbNoiseReduction, RadioGroup rgMode,
      CircleProgress rightCircleprogress, RelativeLayout rlEarphoneEqForum,
      RelativeLayout rlEqGame, RelativeLayout rlEqPresets, TextView tvCurrentEffect,
      TextView tvCustomizeSoundEffects, TextView tvEarphoneCommunity,
      GradientTextView tvEffectType, TextView tvGameCurrentEffect,
      GradientTextView tvMinoAtEffectType, TextView tvMoreSettings, TextView tvWireGameEffects,
      TextView tvWireSoundEffects, CardView volumeContainer) {
    // Must run before the field assignments. It hands the binding component, the root view and the
    // number of observed local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLevelProgressView = batteryLevelProgressView;
    this.batteryLevelSeekbar = batteryLevelSeekbar;
    this.cbLdacEnable = cbLdacEnable;
    this.clEchoEntry = clEchoEntry;
    this.cpEarBattery = cpEarBattery;
    this.cvChargeCompartmentBatteryLevel = cvChargeCompartmentBatteryLevel;
    this.cvCustomButton = cvCustomButton;
    this.cvGameEffect = cvGameEffect;
    this.cvLadc = cvLadc;
    this.cvLeftEarBattery = cvLeftEarBattery;
    this.cvModeSetting = cvModeSetting;
    this.cvOtherHeadphoneEntry = cvOtherHeadphoneEntry;
    this.cvQuickUserGuide = cvQuickUserGuide;
    this.cvRightEarBattery = cvRightEarBattery;
    this.cvSoundSetting = cvSoundSetting;
    this.cvUpgradeOta = cvUpgradeOta;
    this.guideline = guideline;
    this.idRedPoint = idRedPoint;
    this.ivArrowRight = ivArrowRight;
    this.ivPic = ivPic;
    this.leftCircleprogress = leftCircleprogress;
    this.llCurrentSoundEffects = llCurrentSoundEffects;
    this.llCustomButton = llCustomButton;
    this.llEarphoneBattery = llEarphoneBattery;
    this.llEchoBattery = llEchoBattery;
    this.llTop = llTop;
    this.rbBridgeMode = rbBridgeMode;
    this.rbCloseMode = rbCloseMode;
    this.rbNoiseReduction = rbNoiseReduction;
    this.rgMode = rgMode;
    this.rightCircleprogress = rightCircleprogress;
    this.rlEarphoneEqForum = rlEarphoneEqForum;
    this.rlEqGame = rlEqGame;
    this.rlEqPresets = rlEqPresets;
    this.tvCurrentEffect = tvCurrentEffect;
    this.tvCustomizeSoundEffects = tvCustomizeSoundEffects;
    this.tvEarphoneCommunity = tvEarphoneCommunity;
    this.tvEffectType = tvEffectType;
    this.tvGameCurrentEffect = tvGameCurrentEffect;
    this.tvMinoAtEffectType = tvMinoAtEffectType;
    this.tvMoreSettings = tvMoreSettings;
    this.tvWireGameEffects = tvWireGameEffects;
    this.tvWireSoundEffects = tvWireSoundEffects;
    this.volumeContainer = volumeContainer;
  }

  /**
   * The subclass provides this and decides how a new view model reaches the views. Null is
   * allowed, as the annotation states.
   */
  public abstract void setViewmodel(@Nullable BlueToothEarphoneVM viewmodel);

  @Nullable
  public BlueToothEarphoneVM getViewmodel() {
    // Returns null if no view model has been stored yet, so callers must check before using it.
    return mViewmodel;
  }

  /**
   * Implemented by the subclass, like setViewmodel. Null clears the handler the layout can call
   * into.
   */
  public abstract void setClick(@Nullable BlueToothEarphoneFragment.ProxyClick click);

  @Nullable
  public BlueToothEarphoneFragment.ProxyClick getClick() {
    // Returns null until a click handler has been set.
    return mClick;
  }

  @NonNull
  public static FragmentBluetoothEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the root is used for layout params. The new view is added to
    // root only when attachToRoot is true and root is not null. The generic argument makes
    // inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentBluetoothEarphoneBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits cases where no parent is known yet. The inflated root gets no parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is created detached. The caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentBluetoothEarphoneBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_earphone, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The view should be the root
   * of a fragment_bluetooth_earphone layout.
   */
  public static FragmentBluetoothEarphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothEarphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bind call checks the view against the given layout id and returns a general
    // ViewDataBinding. The cast narrows that result to this binding type.
    return (FragmentBluetoothEarphoneBinding)bind(component, view, R.layout.fragment_bluetooth_earphone);
  }
}
