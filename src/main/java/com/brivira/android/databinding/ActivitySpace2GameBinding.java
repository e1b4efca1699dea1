/*
 * Gives typed access to the activity_space_2_game layout: the included toolbar binding, the root
 * LinearLayout, a SegmentTabLayout and a ViewPager. It also holds one bindable SapceIIGameVM. The
 * subclass finds the views and passes them to the constructor, which stores them in final fields.
 * All inflate and bind overloads route through ViewDataBinding with this layout's id.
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
import androidx.viewpager.widget.ViewPager;

import com.brivira.android.R;
import com.brivira.android.app.widget.tablayout.SegmentTabLayout;
import com.brivira.android.viewmodel.state.SapceIIGameVM;

public abstract class ActivitySpace2GameBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  /**
   * This class does not link the tab layout to the pager. Any pairing between tab selection and
   * the current page must be set up by the code that holds the binding.
   */
  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Written only by the subclass's setViewmodel and read back by getViewmodel. It stays null until
   * the first call.
   */
  @Bindable
  protected SapceIIGameVM mViewmodel;

  /**
   * Fields are assigned in argument order. The include arrives already bound as an
   * IncludeToolbarBinding, not as a raw view.
   */
  protected ActivitySpace2GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, LinearLayout main, SegmentTabLayout segmentTabLayout,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.segmentTabLayout = segmentTabLayout;
    this.vp = vp;
  }

  public abstract void setViewmodel(@Nullable SapceIIGameVM viewmodel);

  @Nullable
  public SapceIIGameVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySpace2GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
    // deprecated variants, which do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpace2GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpace2GameBinding>inflateInternal(inflater, R.layout.activity_space_2_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpace2GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpace2GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view is returned detached.
    return ViewDataBinding.<ActivitySpace2GameBinding>inflateInternal(inflater, R.layout.activity_space_2_game, null, false, component);
  }

  public static ActivitySpace2GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpace2GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_space_2_game.
    return (ActivitySpace2GameBinding)bind(component, view, R.layout.activity_space_2_game);
  }
}
