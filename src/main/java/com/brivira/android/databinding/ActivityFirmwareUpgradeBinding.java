/*
 * Declares the view references of the firmware upgrade layout, two bindable variables and the
 * static entry points that produce a binding. The variables are a FirmwareUpgradeVM and a
 * FirmwareUpgradeActivity.ProxyClick. Each view field is final and set once, by the constructor,
 * from views a subclass locates. Both setters are abstract, so the subclass decides how each
 * variable reaches the views. The overloads without a component use DataBindingUtil's default one
 * and route to the activity_firmware_upgrade layout.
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

import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity;
import com.brivira.android.viewmodel.state.FirmwareUpgradeVM;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idRedPoint;

  // This holds the binding object of the included toolbar layout, not a View itself.
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout main;

  // This is a LinearLayout field of its own; getRoot() returns the _root passed to the
  // constructor, not necessarily this view.
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvEarphoneCommunity;

  @NonNull
  public final TextView tvHelpInfo;

  @Bindable
  protected FirmwareUpgradeVM mViewmodel;

  // @Bindable, like mViewmodel, so notifyPropertyChanged can signal a new click handler. Only the
  // subclass's setClick writes it.
  @Bindable
  protected FirmwareUpgradeActivity.ProxyClick mClick;

  // The view parameters follow the alphabetical order of the field names. A subclass that swaps
  // two of the same type, such as the ImageViews, still compiles but wires the wrong views.
  protected ActivityFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idRedPoint, IncludeToolbarBinding includeToolbar,
      ImageView ivArrowRight, ImageView ivDevice, LinearLayout main, LinearLayout root,
      TextView tvConnectState, TextView tvEarphoneCommunity, TextView tvHelpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRedPoint = idRedPoint;
    this.includeToolbar = includeToolbar;
    this.ivArrowRight = ivArrowRight;
    this.ivDevice = ivDevice;
    this.main = main;
    this.root = root;
    this.tvConnectState = tvConnectState;
    this.tvEarphoneCommunity = tvEarphoneCommunity;
    this.tvHelpInfo = tvHelpInfo;
  }

  public abstract void setViewmodel(@Nullable FirmwareUpgradeVM viewmodel);

  @Nullable
  public FirmwareUpgradeVM getViewmodel() {
    return mViewmodel;
  }

  // The subclass stores the handler and decides whether setting it rebinds any views.
  public abstract void setClick(@Nullable FirmwareUpgradeActivity.ProxyClick click);

  @Nullable
  public FirmwareUpgradeActivity.ProxyClick getClick() {
    // Returns the last handler set, which is null before setClick is first called.
    return mClick;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_firmware_upgrade with the given component and returns the
    // binding created for the resulting view.
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, com.brivira.android.R.layout.activity_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout parameters are not resolved against a
    // parent.
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, com.brivira.android.R.layout.activity_firmware_upgrade, null, false, component);
  }

  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_firmware_upgrade; a view from another
    // layout yields a binding of a different type.
    return (ActivityFirmwareUpgradeBinding)bind(component, view, com.brivira.android.R.layout.activity_firmware_upgrade);
  }
}
