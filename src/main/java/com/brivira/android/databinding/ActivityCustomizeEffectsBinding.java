/*
 * Holds typed references to the views of the activity_customize_effects layout and a bindable
 * click handler, and offers static factories that inflate that layout or attach to a view that is
 * already inflated. Every inflate and bind overload ends in the library's inflateInternal or bind
 * call with the same layout resource, using DataBindingUtil's default component when none is
 * given. The click handler is written into mClick by the subclass's setClick and read back
 * unchanged, null included, through getClick.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.customEffectLineChart.TTGKCustomLineChartView;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.app.widget.seekbar.DACSeekBarView;
import com.brivira.android.ui.activity.CustomizeEffectsActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * setClick has no body here, so instances are concrete subclasses returned by the library's
 * inflate and bind paths.
 */
public abstract class ActivityCustomizeEffectsBinding extends ViewDataBinding {
  @NonNull
  public final TTGKCustomLineChartView TTGKCustomLineChartView;

  @NonNull
  public final CardView cvSrv;

  @NonNull
  public final DACSeekBarView dacSeekbarView;

  @NonNull
  public final GradientTextView gcvEffectSubmit;

  /**
   * This is a nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llDac;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRecyclerView srvFreqGainQ;

  @NonNull
  public final TextView tvEffectCommunity;

  @Bindable
  protected CustomizeEffectsActivity.ProxyClick mClick;

  /**
   * Every view argument is stored as given. _localFieldCount is passed straight to ViewDataBinding
   * as the number of observable fields the subclass may watch.
   */
  protected ActivityCustomizeEffectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTGKCustomLineChartView TTGKCustomLineChartView, CardView cvSrv,
      DACSeekBarView dacSeekbarView, GradientTextView gcvEffectSubmit,
      IncludeToolbarBinding includeToolbar, LinearLayout llBottomButton, LinearLayout llDac,
      ConstraintLayout main, SwipeRecyclerView srvFreqGainQ, TextView tvEffectCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TTGKCustomLineChartView = TTGKCustomLineChartView;
    this.cvSrv = cvSrv;
    this.dacSeekbarView = dacSeekbarView;
    this.gcvEffectSubmit = gcvEffectSubmit;
    this.includeToolbar = includeToolbar;
    this.llBottomButton = llBottomButton;
    this.llDac = llDac;
    this.main = main;
    this.srvFreqGainQ = srvFreqGainQ;
    this.tvEffectCommunity = tvEffectCommunity;
  }

  public abstract void setClick(@Nullable CustomizeEffectsActivity.ProxyClick Click);

  @Nullable
  public CustomizeEffectsActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCustomizeEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomizeEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCustomizeEffectsBinding>inflateInternal(inflater, R.layout.activity_customize_effects, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the layout's root element are not resolved
    // against one.
    return ViewDataBinding.<ActivityCustomizeEffectsBinding>inflateInternal(inflater, R.layout.activity_customize_effects, null, false, component);
  }

  public static ActivityCustomizeEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizeEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_customize_effects layout, or the cast does
    // not hold.
    return (ActivityCustomizeEffectsBinding)bind(component, view, R.layout.activity_customize_effects);
  }
}
