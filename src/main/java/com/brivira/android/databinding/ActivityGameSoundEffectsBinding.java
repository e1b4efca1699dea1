/*
 * Holds typed references to the views of the game sound effects screen and to the
 * GameSoundEffectVM it displays, and offers static factories that build an instance from the
 * activity_game_sound_effects layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass implements
 * setViewmodel and supplies the found views through the protected constructor. The view fields are
 * final, so they are fixed once the binding exists; only the viewmodel can be swapped later.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.app.widget.search.SearchLayout;
import com.brivira.android.app.widget.tablayout.SegmentTabLayout;
import com.brivira.android.viewmodel.state.GameSoundEffectVM;

public abstract class ActivityGameSoundEffectsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGameEffect;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llCurrentSoundEffects;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SearchLayout searchGameName;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvCurrentEffect;

  @NonNull
  public final GradientTextView tvEffectType;

  @NonNull
  public final TextView tvGameCurrentEffect;

  @NonNull
  public final ViewPager vp;

  /**
   * Current viewmodel. The subclass's setViewmodel writes it and getViewmodel reads it, so it
   * stays null until a viewmodel is set.
   */
  @Bindable
  protected GameSoundEffectVM mViewmodel;

  /**
   * Stores the views the subclass has already found. _localFieldCount is passed on to
   * ViewDataBinding as the number of observable slots the subclass may register.
   */
  protected ActivityGameSoundEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvGameEffect, IncludeToolbarBinding includeToolbar, LinearLayout llCurrentSoundEffects,
      LinearLayout main, SearchLayout searchGameName, SegmentTabLayout segmentTabLayout,
      TextView tvCurrentEffect, GradientTextView tvEffectType, TextView tvGameCurrentEffect, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGameEffect = cvGameEffect;
    this.includeToolbar = includeToolbar;
    this.llCurrentSoundEffects = llCurrentSoundEffects;
    this.main = main;
    this.searchGameName = searchGameName;
    this.segmentTabLayout = segmentTabLayout;
    this.tvCurrentEffect = tvCurrentEffect;
    this.tvEffectType = tvEffectType;
    this.tvGameCurrentEffect = tvGameCurrentEffect;
    this.vp = vp;
  }

  public abstract void setViewmodel(@Nullable GameSoundEffectVM Viewmodel);

  @Nullable
  public GameSoundEffectVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in DataBindingUtil's default component, so callers only choose the parent and whether to
   * attach to it.
   */
  @NonNull
  public static ActivityGameSoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameSoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameSoundEffectsBinding>inflateInternal(inflater, R.layout.activity_game_sound_effects, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityGameSoundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameSoundEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameSoundEffectsBinding>inflateInternal(inflater, R.layout.activity_game_sound_effects, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_game_sound_effects instead of inflating
   * new views, using the default component.
   */
  public static ActivityGameSoundEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSoundEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameSoundEffectsBinding)bind(component, view, R.layout.activity_game_sound_effects);
  }
}
