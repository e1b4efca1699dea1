/*
 * Binds the activity_custom_button layout: it holds final references to six views resolved from
 * that layout and two bindable variables, a CustomButtonActivity.ProxyClick and a CustomButtonVM,
 * which subclasses store through the abstract setters and read back through the getters. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_custom_button, so the object returned is the concrete subclass the data
 * binding runtime registers for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.brivira.android.R;
import com.brivira.android.ui.activity.bluetooth.CustomButtonActivity;
import com.brivira.android.viewmodel.state.CustomButtonVM;

public abstract class ActivityCustomButtonBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRepair;

  @NonNull
  public final CardView cvTransparencyDenoiseSetting;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvHelpInfo;

  @NonNull
  public final TextView tvVolMemoryEnable;

  /**
   * Written by the subclass's setClick and returned as is by getClick, so it is null until a click
   * proxy has been set.
   */
  @Bindable
  protected CustomButtonActivity.ProxyClick mClick;

  @Bindable
  protected CustomButtonVM mViewmodel;

  /**
   * Receives views the subclass has already resolved from the layout. _localFieldCount tells the
   * base class how many observable fields can be registered; the subclass passes 7, one per
   * observed view-model field.
   */
  protected ActivityCustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRepair, CardView cvTransparencyDenoiseSetting, IncludeToolbarBinding includeToolbar,
      LinearLayout main, TextView tvHelpInfo, TextView tvVolMemoryEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRepair = cvRepair;
    this.cvTransparencyDenoiseSetting = cvTransparencyDenoiseSetting;
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.tvHelpInfo = tvHelpInfo;
    this.tvVolMemoryEnable = tvVolMemoryEnable;
  }

  public abstract void setClick(@Nullable CustomButtonActivity.ProxyClick Click);

  @Nullable
  public CustomButtonActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable CustomButtonVM Viewmodel);

  @Nullable
  public CustomButtonVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static ActivityCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomButtonBinding>inflateInternal(inflater, R.layout.activity_custom_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomButtonBinding>inflateInternal(inflater, R.layout.activity_custom_button, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_custom_button instead of inflating a new
   * tree.
   */
  public static ActivityCustomButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomButtonBinding)bind(component, view, R.layout.activity_custom_button);
  }
}
