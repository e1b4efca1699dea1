/*
 * Holds typed references to the views of the activity_about_app layout and two bindable variables:
 * a click proxy and the about-screen view model. It supplies the static inflate and bind entry
 * points. Callers inflate or bind first, then hand over the click proxy and view model through the
 * abstract setters, which the concrete subclass implements to schedule a rebind. The getters only
 * return whatever those setters last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.ui.activity.AboutAppActivity;
import com.brivira.android.viewmodel.state.AboutAppVM;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views found in the layout.
   */
  @NonNull
  public final ImageView idRedPoint;

  /**
   * This is the binding object of an included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivBriviraCenter;

  @NonNull
  public final LinearLayout llAppRegistrationNumber;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvEarphoneCommunity;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Written only by the subclass's setClick; the getter returns it unchanged and may return null.
   */
  @Bindable
  protected AboutAppActivity.ProxyClick mClick;

  @Bindable
  protected AboutAppVM mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; this
   * constructor only stores the view references.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idRedPoint, IncludeToolbarBinding includeToolbar, ImageView ivArrowRight,
      ImageView ivLogo, ImageView ivBriviraCenter, LinearLayout llAppRegistrationNumber,
      LinearLayout llLink, ConstraintLayout main, TextView tvEarphoneCommunity, TextView tvLink,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRedPoint = idRedPoint;
    this.includeToolbar = includeToolbar;
    this.ivArrowRight = ivArrowRight;
    this.ivLogo = ivLogo;
    this.ivBriviraCenter = ivBriviraCenter;
    this.llAppRegistrationNumber = llAppRegistrationNumber;
    this.llLink = llLink;
    this.main = main;
    this.tvEarphoneCommunity = tvEarphoneCommunity;
    this.tvLink = tvLink;
    this.tvVersionName = tvVersionName;
  }

  /**
   * The implementation stores the proxy and schedules a rebind instead of touching views directly.
   */
  public abstract void setClick(@Nullable AboutAppActivity.ProxyClick click);

  @Nullable
  public AboutAppActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable AboutAppVM viewmodel);

  @Nullable
  public AboutAppVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  /**
   * The view must be the root of an activity_about_app layout that has already been inflated.
   */
  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general binding, which is cast to this type.
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
