/*
 * Holds typed view references for activity_effects_community and one bindable EffectsCommunityVM,
 * with static factories that inflate the layout or bind an existing view. View fields are assigned
 * once in the constructor. The view model is stored by a subclass's setViewmodel and returned
 * unchanged, null included, by getViewmodel. Every inflate and bind overload ends in the library
 * with R.layout.activity_effects_community, using DataBindingUtil's default component when none is
 * passed.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientRadioButton;
import com.brivira.android.app.widget.search.SearchLayout;
import com.brivira.android.viewmodel.state.EffectsCommunityVM;

/**
 * setViewmodel has no body here, so instances are concrete subclasses supplied through the
 * library's inflate and bind paths.
 */
public abstract class ActivityEffectsCommunityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is a nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final GradientRadioButton rbChoice;

  @NonNull
  public final GradientRadioButton rbHistory;

  @NonNull
  public final GradientRadioButton rbMine;

  @NonNull
  public final GradientRadioButton rbOfficial;

  @NonNull
  public final RadioGroup rgCommunity;

  @NonNull
  public final SearchLayout searchCommunityName;

  /**
   * Null until setViewmodel is called with a value. It is protected so the subclass can assign it.
   */
  @Bindable
  protected EffectsCommunityVM mViewmodel;

  /**
   * Every view argument is stored as given. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields the subclass may watch.
   */
  protected ActivityEffectsCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, IncludeToolbarBinding includeToolbar,
      LinearLayout main, GradientRadioButton rbChoice, GradientRadioButton rbHistory,
      GradientRadioButton rbMine, GradientRadioButton rbOfficial, RadioGroup rgCommunity,
      SearchLayout searchCommunityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.rbChoice = rbChoice;
    this.rbHistory = rbHistory;
    this.rbMine = rbMine;
    this.rbOfficial = rbOfficial;
    this.rgCommunity = rgCommunity;
    this.searchCommunityName = searchCommunityName;
  }

  public abstract void setViewmodel(@Nullable EffectsCommunityVM viewmodel);

  @Nullable
  public EffectsCommunityVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityEffectsCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEffectsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityEffectsCommunityBinding>inflateInternal(inflater, R.layout.activity_effects_community, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEffectsCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the layout's root element are not resolved
    // against one.
    return ViewDataBinding.<ActivityEffectsCommunityBinding>inflateInternal(inflater, R.layout.activity_effects_community, null, false, component);
  }

  public static ActivityEffectsCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectsCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_effects_community; otherwise the cast does not
    // hold.
    return (ActivityEffectsCommunityBinding)bind(component, view, R.layout.activity_effects_community);
  }
}
