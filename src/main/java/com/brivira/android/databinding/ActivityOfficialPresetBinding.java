/*
 * Declares typed view references for the official-preset layout, plus static factories that
 * inflate or bind it through ViewDataBinding against R.layout.activity_official_preset. Subclasses
 * supply the view instances through the protected constructor. The factories without a component
 * argument pass DataBindingUtil's default component.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityOfficialPresetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOfficialPreset;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRecyclerView srvOfficialPreset;

  @NonNull
  public final TextView tvHelpInfo;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. ActivityOfficialPresetBindingImpl
   * passes 0 because this layout observes nothing.
   */
  protected ActivityOfficialPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvOfficialPreset, IncludeToolbarBinding includeToolbar, ImageView ivLogo,
      ConstraintLayout main, SwipeRecyclerView srvOfficialPreset, TextView tvHelpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOfficialPreset = cvOfficialPreset;
    this.includeToolbar = includeToolbar;
    this.ivLogo = ivLogo;
    this.main = main;
    this.srvOfficialPreset = srvOfficialPreset;
    this.tvHelpInfo = tvHelpInfo;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. Root may be null, in which
   * case no parent supplies layout parameters.
   */
  @NonNull
  public static ActivityOfficialPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOfficialPresetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_preset, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityOfficialPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOfficialPresetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_preset, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the result is cast to this type for the
   * activity_official_preset layout.
   */
  public static ActivityOfficialPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialPresetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfficialPresetBinding)bind(component, view, R.layout.activity_official_preset);
  }
}
