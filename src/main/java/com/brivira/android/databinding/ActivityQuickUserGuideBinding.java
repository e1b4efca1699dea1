/*
 * Declares the public binding for the activity_quick_user_guide layout, which exposes two views:
 * the nested toolbar binding and the root LinearLayout. It also provides static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and every bind
 * overload ends in the base bind with the same id. This lets the data binding library choose the
 * concrete subclass that fills these fields.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public abstract class ActivityQuickUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  /**
   * Both fields are final and are set only here, from views the subclass has already located.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityQuickUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.main = main;
  }

  @NonNull
  public static ActivityQuickUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so both
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickUserGuideBinding>inflateInternal(inflater, R.layout.activity_quick_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<ActivityQuickUserGuideBinding>inflateInternal(inflater, R.layout.activity_quick_user_guide, null, false, component);
  }

  public static ActivityQuickUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_quick_user_guide layout, because
    // the layout id is what selects the matching implementation.
    return (ActivityQuickUserGuideBinding)bind(component, view, R.layout.activity_quick_user_guide);
  }
}
