/*
 * Exposes the activity_sound_setting layout as typed view references plus three bindable
 * variables: a SoundSettingVM, an AppGlobalVM and a SoundSettingActivity.ProxyClick handler. The
 * constructor receives every view, already found by the concrete subclass, and stores each one in
 * a final field, so callers reach views without findViewById. Variables live in protected fields
 * that the subclass's setters write and the getters here read back. All inflate and bind overloads
 * go through ViewDataBinding with the same layout id, which is how the library picks the subclass
 * that fills this object.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.AppGlobalVM;
import com.brivira.android.app.widget.customEffectLineChart.ExternalTTGKCustomLineChartView;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView;
import com.brivira.android.ui.activity.bluetooth.SoundSettingActivity;
import com.brivira.android.viewmodel.state.SoundSettingVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivitySoundSettingBinding extends ViewDataBinding {
  /**
   * Each public final field below refers to one view of the inflated layout. It is assigned once
   * in the constructor and never reassigned, so a caller may keep the reference for the binding's
   * lifetime.
   */
  @NonNull
  public final ExternalTTGKCustomLineChartView TTGKCustomLineChartView;

  /**
   * This class attaches no listener to the two CheckBox fields and sets no checked state. It only
   * hands them out, so any state sync belongs to the code holding the binding.
   */
  @NonNull
  public final CheckBox cbPleasantEar;

  @NonNull
  public final CheckBox cbVolMemoryEnable;

  @NonNull
  public final ConstraintLayout clCustomHeadsetSound;

  @NonNull
  public final ConstraintLayout clEarphoneCommunityEffect;

  /**
   * The CardView, ConstraintLayout, LinearLayout and RelativeLayout fields are ViewGroups.
   * Changing the visibility of one of them also hides or shows everything inside it.
   */
  @NonNull
  public final CardView cvGameEffect;

  @NonNull
  public final CardView cvPleasantEarEnable;

  @NonNull
  public final CardView cvRestoreSettings;

  @NonNull
  public final CardView cvRevoMode;

  @NonNull
  public final CardView cvVolMemoryEnable;

  @NonNull
  public final CardView cvVolumeCalibration;

  /**
   * Held as a nested binding rather than a raw view, so the toolbar's own child views are reached
   * through this object instead of being looked up again.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGameModeArrow;

  @NonNull
  public final ImageView ivLdacModeArrow;

  @NonNull
  public final LinearLayout llCurrentSoundEffects;

  @NonNull
  public final LinearLayout llEarphoneCommunityEffect;

  @NonNull
  public final LinearLayout llEqPreviewCurve;

  @NonNull
  public final LinearLayout llGameMode;

  @NonNull
  public final LinearLayout llVolumSet;

  @NonNull
  public final LinearLayout llVolumeCalibration;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlCustomEffect;

  @NonNull
  public final RelativeLayout rlEarphoneEqForum;

  @NonNull
  public final RelativeLayout rlEqGame;

  @NonNull
  public final RelativeLayout rlEqPresets;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final RelativeLayout rlRestoreSettings;

  @NonNull
  public final RelativeLayout rlSwitchLanguageEarphone;

  /**
   * Typed as the custom seek bar class rather than a platform widget, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final MinoVolumeSeekBarView sbVolume;

  /**
   * This class gives the four SwipeRecyclerView fields no adapter and no layout manager. A
   * RecyclerView shows no items until both are set, so the holder of the binding must configure
   * each list.
   */
  @NonNull
  public final SwipeRecyclerView srvEarphoneCommunityEffect;

  @NonNull
  public final SwipeRecyclerView srvGameMode;

  @NonNull
  public final SwipeRecyclerView srvImgHeadset;

  @NonNull
  public final SwipeRecyclerView srvLdacMode;

  @NonNull
  public final TextView tvCurrentEffect;

  @NonNull
  public final TextView tvCurrentHeadphone;

  @NonNull
  public final TextView tvCurrentVolume;

  @NonNull
  public final TextView tvCustomizeHeadphoneSoundEffects;

  @NonNull
  public final TextView tvCustomizeSoundEffects;

  @NonNull
  public final TextView tvEarphoneCommunity;

  @NonNull
  public final TextView tvEarphoneCommunityEffect;

  /**
   * Declared as GradientTextView rather than TextView, so its own methods are reachable without a
   * cast, while the other text fields expose only TextView methods.
   */
  @NonNull
  public final GradientTextView tvEffectType;

  @NonNull
  public final TextView tvGameCurrentEffect;

  @NonNull
  public final TextView tvPleasantEarEnable;

  @NonNull
  public final TextView tvRestoreSettings;

  @NonNull
  public final TextView tvSwitchLanguageEarphone;

  @NonNull
  public final TextView tvVolMemoryEnable;

  @NonNull
  public final TextView tvWireGameEffects;

  @NonNull
  public final TextView tvWireSoundEffects;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewIndicator;

  @Bindable
  protected SoundSettingVM mViewmodel;

  @Bindable
  protected AppGlobalVM mAppGlobalVM;

  @Bindable
  protected SoundSettingActivity.ProxyClick mClick;

  /**
   * Arguments must arrive in the same order as the subclass passes them. Swapping two parameters
   * of the same type, such as two TextViews, still compiles but binds the wrong view to a field.
   */
  protected ActivitySoundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExternalTTGKCustomLineChartView TTGKCustomLineChartView, CheckBox cbPleasantEar,
      CheckBox cbVolMemoryEnable, ConstraintLayout clCustomHeadsetSound,
      ConstraintLayout clEarphoneCommunityEffect, CardView cvGameEffect,
      CardView cvPleasantEarEnable, CardView cvRestoreSettings, CardView cvRevoMode,
      CardView cvVolMemoryEnable, CardView cvVolumeCalibration, IncludeToolbarBinding includeToolbar,
      ImageView ivArrow, ImageView ivGameModeArrow, ImageView ivLdacModeArrow,
      LinearLayout llCurrentSoundEffects, LinearLayout llEarphoneCommunityEffect,
      LinearLayout llEqPreviewCurve, LinearLayout llGameMode, LinearLayout llVolumSet,
      LinearLayout llVolumeCalibration, LinearLayout main, RelativeLayout rlCustomEffect,
      RelativeLayout rlEarphoneEqForum, RelativeLayout rlEqGame, RelativeLayout rlEqPresets,
      RelativeLayout rlIndicator, RelativeLayout rlRestoreSettings,
      RelativeLayout rlSwitchLanguageEarphone, MinoVolumeSeekBarView sbVolume,
      SwipeRecyclerView srvEarphoneCommunityEffect, SwipeRecyclerView srvGameMode,
      SwipeRecyclerView srvImgHeadset, SwipeRecyclerView srvLdacMode, TextView tvCurrentEffect,
      TextView tvCurrentHeadphone, TextView tvCurrentVolume,
      TextView tvCustomizeHeadphoneSoundEffects, TextView tvCustomizeSoundEffects,
      TextView tvEarphoneCommunity, TextView tvEarphoneCommunityEffect,
      GradientTextView tvEffectType, TextView tvGameCurrentEffect, TextView tvPleasantEarEnable,
      TextView tvRestoreSettings, TextView tvSwitchLanguageEarphone, TextView tvVolMemoryEnable,
      TextView tvWireGameEffects, TextView tvWireSoundEffects, View viewIndicator) {
    // _localFieldCount sizes the base class's table of observed fields before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.TTGKCustomLineChartView = TTGKCustomLineChartView;
    this.cbPleasantEar = cbPleasantEar;
    this.cbVolMemoryEnable = cbVolMemoryEnable;
    this.clCustomHeadsetSound = clCustomHeadsetSound;
    this.clEarphoneCommunityEffect = clEarphoneCommunityEffect;
    this.cvGameEffect = cvGameEffect;
    this.cvPleasantEarEnable = cvPleasantEarEnable;
    this.cvRestoreSettings = cvRestoreSettings;
    this.cvRevoMode = cvRevoMode;
    this.cvVolMemoryEnable = cvVolMemoryEnable;
    this.cvVolumeCalibration = cvVolumeCalibration;
    this.includeToolbar = includeToolbar;
    this.ivArrow = ivArrow;
    this.ivGameModeArrow = ivGameModeArrow;
    this.ivLdacModeArrow = ivLdacModeArrow;
    this.llCurrentSoundEffects = llCurrentSoundEffects;
    this.llEarphoneCommunityEffect = llEarphoneCommunityEffect;
    this.llEqPreviewCurve = llEqPreviewCurve;
    this.llGameMode = llGameMode;
    this.llVolumSet = llVolumSet;
    this.llVolumeCalibration = llVolumeCalibration;
    this.main = main;
    this.rlCustomEffect = rlCustomEffect;
    this.rlEarphoneEqForum = rlEarphoneEqForum;
    this.rlEqGame = rlEqGame;
    this.rlEqPresets = rlEqPresets;
    this.rlIndicator = rlIndicator;
    this.rlRestoreSettings = rlRestoreSettings;
    this.rlSwitchLanguageEarphone = rlSwitchLanguageEarphone;
    this.sbVolume = sbVolume;
    this.srvEarphoneCommunityEffect = srvEarphoneCommunityEffect;
    this.srvGameMode = srvGameMode;
    this.srvImgHeadset = srvImgHeadset;
    this.srvLdacMode = srvLdacMode;
    this.tvCurrentEffect = tvCurrentEffect;
    this.tvCurrentHeadphone = tvCurrentHeadphone;
    this.tvCurrentVolume = tvCurrentVolume;
    this.tvCustomizeHeadphoneSoundEffects = tvCustomizeHeadphoneSoundEffects;
    this.tvCustomizeSoundEffects = tvCustomizeSoundEffects;
    this.tvEarphoneCommunity = tvEarphoneCommunity;
    this.tvEarphoneCommunityEffect = tvEarphoneCommunityEffect;
    this.tvEffectType = tvEffectType;
    this.tvGameCurrentEffect = tvGameCurrentEffect;
    this.tvPleasantEarEnable = tvPleasantEarEnable;
    this.tvRestoreSettings = tvRestoreSettings;
    this.tvSwitchLanguageEarphone = tvSwitchLanguageEarphone;
    this.tvVolMemoryEnable = tvVolMemoryEnable;
    this.tvWireGameEffects = tvWireGameEffects;
    this.tvWireSoundEffects = tvWireSoundEffects;
    this.viewIndicator = viewIndicator;
  }

  /**
   * Implemented by the subclass. getViewmodel returns whatever value it last stored, or null
   * before the first call.
   */
  public abstract void setViewmodel(@Nullable SoundSettingVM viewmodel);

  @Nullable
  public SoundSettingVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass. getAppGlobalVM returns the last stored value, or null if
   * setAppGlobalVM has never run.
   */
  public abstract void setAppGlobalVM(@Nullable AppGlobalVM appGlobalVM);

  @Nullable
  public AppGlobalVM getAppGlobalVM() {
    return mAppGlobalVM;
  }

  /**
   * Implemented by the subclass. getClick returns the handler last stored, or null until one is
   * set.
   */
  public abstract void setClick(@Nullable SoundSettingActivity.ProxyClick click);

  @Nullable
  public SoundSettingActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones, passing
    // DataBindingUtil.getDefaultComponent(), so there is only one real code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sound_setting through the data binding library and returns
    // its binding. When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivitySoundSettingBinding>inflateInternal(inflater, R.layout.activity_sound_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivitySoundSettingBinding>inflateInternal(inflater, R.layout.activity_sound_setting, null, false, component);
  }

  public static ActivitySoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_sound_setting layout.
    return (ActivitySoundSettingBinding)bind(component, view, R.layout.activity_sound_setting);
  }
}
