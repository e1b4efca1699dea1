/*
 * Declares the typed view handles and the two bindable variables for the microphone gain screen,
 * plus static factories that inflate or bind its layout. Callers get an instance through inflate
 * or bind, and both resolve to the layout resource activity_microphone_gain_set. A concrete
 * subclass implements setClick and setViewmodel to store values in mClick and mViewmodel, which
 * the getters return.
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
import com.brivira.android.app.widget.seekbar.MicrophoneADCSeekBarView;
import com.brivira.android.ui.activity.MicrophoneGainSetActivity;
import com.brivira.android.viewmodel.state.MicrophoneGainSetVM;

public abstract class ActivityMicrophoneGainSetBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivMicrophoneGainSetLine;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MicrophoneADCSeekBarView sbMicrophone;

  @NonNull
  public final TextView tvCurrentAdc;

  @Bindable
  protected MicrophoneGainSetActivity.ProxyClick mClick;

  @Bindable
  protected MicrophoneGainSetVM mViewmodel;

  /**
   * The subclass calls this with views it has already found, and _localFieldCount tells the base
   * class how many observables the subclass may register.
   */
  protected ActivityMicrophoneGainSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding includeToolbar,
      ImageView ivMicrophoneGainSetLine, ImageView ivMinus, ImageView ivPlus, LinearLayout main,
      MicrophoneADCSeekBarView sbMicrophone, TextView tvCurrentAdc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ivMicrophoneGainSetLine = ivMicrophoneGainSetLine;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.main = main;
    this.sbMicrophone = sbMicrophone;
    this.tvCurrentAdc = tvCurrentAdc;
  }

  public abstract void setClick(@Nullable MicrophoneGainSetActivity.ProxyClick click);

  @Nullable
  public MicrophoneGainSetActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable MicrophoneGainSetVM viewmodel);

  @Nullable
  public MicrophoneGainSetVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards with the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityMicrophoneGainSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicrophoneGainSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicrophoneGainSetBinding>inflateInternal(inflater, R.layout.activity_microphone_gain_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMicrophoneGainSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicrophoneGainSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicrophoneGainSetBinding>inflateInternal(inflater, R.layout.activity_microphone_gain_set, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityMicrophoneGainSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicrophoneGainSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_microphone_gain_set.
    return (ActivityMicrophoneGainSetBinding)bind(component, view, R.layout.activity_microphone_gain_set);
  }
}
