/*
 * Exposes the views of the fragment_community_history layout and two bindable variables: a click
 * handler from CommunityHistoryFragment and a CommunityHistoryVM. The views are a normal-content
 * row, a not-logged-in row and the history list. Instances come from inflate or bind, which pass
 * R.layout.fragment_community_history to ViewDataBinding so that the concrete subclass is created.
 * The setters are abstract so that the subclass decides what a new value triggers, while the
 * getters read the protected fields it writes.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.ui.fragment.CommunityHistoryFragment;
import com.brivira.android.viewmodel.state.CommunityHistoryVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCommunityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final SwipeRecyclerView srvCommunityHistoryList;

  /**
   * Written by setClick in the subclass. Layout click events are forwarded to this handler.
   */
  @Bindable
  protected CommunityHistoryFragment.ProxyClick mClick;

  /**
   * Written by setViewmodel in the subclass. The layout reads the visibility state of both rows
   * from it.
   */
  @Bindable
  protected CommunityHistoryVM mViewmodel;

  protected FragmentCommunityHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNormal, LinearLayout llNotLogin,
      SwipeRecyclerView srvCommunityHistoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNormal = llNormal;
    this.llNotLogin = llNotLogin;
    this.srvCommunityHistoryList = srvCommunityHistoryList;
  }

  /**
   * Abstract, so the subclass decides whether storing a new handler marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setClick(@Nullable CommunityHistoryFragment.ProxyClick click);

  @Nullable
  public CommunityHistoryFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable CommunityHistoryVM viewmodel);

  @Nullable
  public CommunityHistoryVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot controls whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityHistoryBinding>inflateInternal(inflater, R.layout.fragment_community_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityHistoryBinding>inflateInternal(inflater, R.layout.fragment_community_history, null, false, component);
  }

  public static FragmentCommunityHistoryBinding bind(@NonNull View view) {
    // view must be the root of a fragment_community_history layout, because the overload casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommunityHistoryBinding)bind(component, view, R.layout.fragment_community_history);
  }
}
