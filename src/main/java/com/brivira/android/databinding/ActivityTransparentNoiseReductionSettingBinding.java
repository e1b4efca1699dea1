/*
 * Declares the typed handle for the transparent and noise-reduction setting screen. It exposes the
 * toolbar binding, two arrow images, two swipe lists and a help text, and holds two bindable
 * variables, a click proxy and a view model, that a subclass writes through its abstract setters.
 * inflate builds the layout from its resource, and bind wraps a view that already exists. Both
 * hand the same layout id to the data binding runtime, which creates the concrete subclass. The
 * getters return whatever the setters last stored.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity;
import com.brivira.android.viewmodel.state.TransparentNoiseReductionSettingVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityTransparentNoiseReductionSettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivLeftEarArrow;

  @NonNull
  public final ImageView ivRightEarArrow;

  @NonNull
  public final LinearLayout main;

  /**
   * The left-ear and right-ear lists are SwipeRecyclerView instances from the yanzhenjie library,
   * not plain RecyclerView, so callers can use that library's swipe API on them.
   */
  @NonNull
  public final SwipeRecyclerView srvLeftEar;

  @NonNull
  public final SwipeRecyclerView srvRightEar;

  @NonNull
  public final TextView tvHelpInfo;

  /**
   * Receives views the subclass has already looked up, plus the number of observable slots the
   * base class should track.
   */
  protected ActivityTransparentNoiseReductionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding includeToolbar, ImageView ivLeftEarArrow,
      ImageView ivRightEarArrow, LinearLayout main, SwipeRecyclerView srvLeftEar,
      SwipeRecyclerView srvRightEar, TextView tvHelpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ivLeftEarArrow = ivLeftEarArrow;
    this.ivRightEarArrow = ivRightEarArrow;
    this.main = main;
    this.srvLeftEar = srvLeftEar;
    this.srvRightEar = srvRightEar;
    this.tvHelpInfo = tvHelpInfo;
  }

  /**
   * The subclass in this package stores the proxy and sets a dirty bit. The arrow and save
   * callbacks read the proxy again on every tap.
   */
  public abstract void setClick(@Nullable TransparentNoiseReductionSettingActivity.ProxyClick Click);

  @Nullable
  public TransparentNoiseReductionSettingActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * The subclass in this package stores this reference only. None of its bindings read from it.
   */
  public abstract void setViewmodel(@Nullable TransparentNoiseReductionSettingVM Viewmodel);

  @Nullable
  public TransparentNoiseReductionSettingVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Protected so the subclass can assign it directly while the getter reads it back.
   */
  @Bindable
  @Nullable
  protected TransparentNoiseReductionSettingActivity.ProxyClick mClick;

  @Bindable
  @Nullable
  protected TransparentNoiseReductionSettingVM mViewmodel;

  @NonNull
  public static ActivityTransparentNoiseReductionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransparentNoiseReductionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id lets the runtime build the binding class that matches the inflated view.
    return ViewDataBinding.<ActivityTransparentNoiseReductionSettingBinding>inflateInternal(inflater, R.layout.activity_transparent_noise_reduction_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransparentNoiseReductionSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransparentNoiseReductionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityTransparentNoiseReductionSettingBinding>inflateInternal(inflater, R.layout.activity_transparent_noise_reduction_setting, null, false, component);
  }

  public static ActivityTransparentNoiseReductionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransparentNoiseReductionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from
    // activity_transparent_noise_reduction_setting, because the runtime selects the binding by
    // that id.
    return (ActivityTransparentNoiseReductionSettingBinding)bind(component, view, R.layout.activity_transparent_noise_reduction_setting);
  }
}
