/*
 * Binds the fragment_community_mine layout for the community "mine" page and exposes its two list
 * containers, its swipe list and its sort label as final fields. It also holds two bindable
 * variables: a CommunityMineFragment.ProxyClick handler and a CommunityMineVM view model. Their
 * setters are abstract, and the getters return whatever a setter last stored. Every inflate and
 * bind overload ends in ViewDataBinding with the same layout id. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.ui.fragment.CommunityMineFragment;
import com.brivira.android.viewmodel.state.CommunityMineVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCommunityMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final SwipeRecyclerView srvCommunityMyList;

  @NonNull
  public final TextView tvSortType;

  /**
   * Null until setClick stores a handler; getClick returns the stored reference unchanged.
   */
  @Bindable
  protected CommunityMineFragment.ProxyClick mClick;

  /**
   * Null until setViewmodel stores a view model; getViewmodel returns it unchanged.
   */
  @Bindable
  protected CommunityMineVM mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the observable fields the
   * layout tracks. The four views are stored exactly as given.
   */
  protected FragmentCommunityMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNormal, LinearLayout llNotLogin,
      SwipeRecyclerView srvCommunityMyList, TextView tvSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNormal = llNormal;
    this.llNotLogin = llNotLogin;
    this.srvCommunityMyList = srvCommunityMyList;
    this.tvSortType = tvSortType;
  }

  public abstract void setClick(@Nullable CommunityMineFragment.ProxyClick click);

  @Nullable
  public CommunityMineFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable CommunityMineVM viewmodel);

  @Nullable
  public CommunityMineVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. The new view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.fragment_community_mine is what makes the returned object this binding
    // type.
    return ViewDataBinding.<FragmentCommunityMineBinding>inflateInternal(inflater, R.layout.fragment_community_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityMineBinding>inflateInternal(inflater, R.layout.fragment_community_mine, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, instead of inflating a new one.
   */
  public static FragmentCommunityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_community_mine.
    return (FragmentCommunityMineBinding)bind(component, view, R.layout.fragment_community_mine);
  }
}
