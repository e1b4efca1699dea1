/*
 * Gives typed access to the views of the activity_main layout: a toolbar include, the Bluetooth
 * permission and no-Bluetooth tip rows, a swipe-to-refresh list, and three tip text views. Callers
 * get an instance through inflate, which builds the layout, or through bind, which wraps a view
 * that is already inflated. Both paths pass R.layout.activity_main to ViewDataBinding, which
 * creates the concrete subclass and fills these fields. The class declares no bindable variables,
 * so it only offers view lookup.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivira.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutBluetoothPermissionTip;

  @NonNull
  public final LinearLayout layoutNoBluetoothTtip;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvOpenPermissionSetting;

  @NonNull
  public final TextView tvTypeCTip;

  /**
   * Stores views that the concrete subclass has already looked up. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, LinearLayout layoutBluetoothPermissionTip,
      LinearLayout layoutNoBluetoothTtip, LinearLayout main, SwipeRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView tvNoDataTip, TextView tvOpenPermissionSetting,
      TextView tvTypeCTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.layoutBluetoothPermissionTip = layoutBluetoothPermissionTip;
    this.layoutNoBluetoothTtip = layoutNoBluetoothTtip;
    this.main = main;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoDataTip = tvNoDataTip;
    this.tvOpenPermissionSetting = tvOpenPermissionSetting;
    this.tvTypeCTip = tvTypeCTip;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // view must be the root of an activity_main layout, because the overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
