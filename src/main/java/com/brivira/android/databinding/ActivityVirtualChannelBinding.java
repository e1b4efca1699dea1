/*
 * Exposes the views of the activity_virtual_channel layout, plus two bindable variables: a click
 * handler from VirtualChannelActivity and a VirtualChannelVM. The views are a toolbar include, a
 * type icon, two gradient surround buttons, and three space buttons in their radio groups.
 * Instances come from inflate or bind, which pass R.layout.activity_virtual_channel to
 * ViewDataBinding so that the concrete subclass is created. The setters are abstract so that the
 * subclass decides what assigning a variable triggers, while the getters read the protected fields
 * it writes.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientRadioGroup;
import com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton;
import com.brivira.android.ui.activity.typec.VirtualChannelActivity;
import com.brivira.android.viewmodel.state.VirtualChannelVM;

public abstract class ActivityVirtualChannelBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivVirtualChannelType;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final VirtualChannelGradientRadioButton rb51VirtualSurroundSound;

  @NonNull
  public final VirtualChannelGradientRadioButton rb71VirtualSurroundSound;

  @NonNull
  public final RadioButton rbBigSpace;

  @NonNull
  public final RadioButton rbGeneralSpace;

  @NonNull
  public final RadioButton rbSmallSpace;

  @NonNull
  public final RadioGroup rgVirtualChannelSpace;

  @NonNull
  public final GradientRadioGroup rgVirtualSurround;

  /**
   * Written by setClick in the subclass and read back through getClick. Layout expressions can
   * route view events to this handler.
   */
  @Bindable
  protected VirtualChannelActivity.ProxyClick mClick;

  /**
   * Written by setViewmodel in the subclass and read back through getViewmodel.
   */
  @Bindable
  protected VirtualChannelVM mViewmodel;

  protected ActivityVirtualChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding includeToolbar, ImageView ivVirtualChannelType,
      LinearLayout llToolbar, VirtualChannelGradientRadioButton rb51VirtualSurroundSound,
      VirtualChannelGradientRadioButton rb71VirtualSurroundSound, RadioButton rbBigSpace,
      RadioButton rbGeneralSpace, RadioButton rbSmallSpace, RadioGroup rgVirtualChannelSpace,
      GradientRadioGroup rgVirtualSurround) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ivVirtualChannelType = ivVirtualChannelType;
    this.llToolbar = llToolbar;
    this.rb51VirtualSurroundSound = rb51VirtualSurroundSound;
    this.rb71VirtualSurroundSound = rb71VirtualSurroundSound;
    this.rbBigSpace = rbBigSpace;
    this.rbGeneralSpace = rbGeneralSpace;
    this.rbSmallSpace = rbSmallSpace;
    this.rgVirtualChannelSpace = rgVirtualChannelSpace;
    this.rgVirtualSurround = rgVirtualSurround;
  }

  /**
   * Abstract, so the subclass decides whether storing a new handler marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setClick(@Nullable VirtualChannelActivity.ProxyClick click);

  @Nullable
  public VirtualChannelActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable VirtualChannelVM viewmodel);

  @Nullable
  public VirtualChannelVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot controls whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVirtualChannelBinding>inflateInternal(inflater, R.layout.activity_virtual_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVirtualChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and takes no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVirtualChannelBinding>inflateInternal(inflater, R.layout.activity_virtual_channel, null, false, component);
  }

  public static ActivityVirtualChannelBinding bind(@NonNull View view) {
    // view must be the root of an activity_virtual_channel layout, because the overload casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVirtualChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVirtualChannelBinding)bind(component, view, R.layout.activity_virtual_channel);
  }
}
