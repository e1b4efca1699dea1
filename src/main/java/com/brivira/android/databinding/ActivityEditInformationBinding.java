/*
 * Holds typed view references for activity_edit_information plus two bindable variables, a click
 * handler and an EditInformationVM, with static factories that inflate the layout or bind to an
 * existing view. Subclasses implement setClick and setViewmodel and store into mClick and
 * mViewmodel, which the getters return unchanged, null included. Each factory overload passes
 * R.layout.activity_edit_information to the library, adding DataBindingUtil's default component
 * when none is given.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brivira.android.R;
import com.brivira.android.ui.activity.user.EditInformationActivity;
import com.brivira.android.viewmodel.state.EditInformationVM;

/**
 * Both setters are abstract, so instances are concrete subclasses returned by the library's
 * inflate and bind paths.
 */
public abstract class ActivityEditInformationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected EditInformationActivity.ProxyClick mClick;

  /**
   * Protected so the subclass can read it when filling etNickname from the view model and when
   * writing edits back.
   */
  @Bindable
  protected EditInformationVM mViewmodel;

  /**
   * Fields are final and assigned only here, so the caller must already have located every view.
   */
  protected ActivityEditInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickname, IncludeToolbarBinding includeToolbar,
      LinearLayout main, ShapeableImageView profileImage, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.profileImage = profileImage;
    this.tvSave = tvSave;
  }

  public abstract void setClick(@Nullable EditInformationActivity.ProxyClick Click);

  @Nullable
  public EditInformationActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable EditInformationVM viewmodel);

  @Nullable
  public EditInformationVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Other overloads funnel here or into the parentless variant. With attachToRoot true the view
    // is added to root.
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, null, false, component);
  }

  public static ActivityEditInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_edit_information layout for the cast to
    // hold.
    return (ActivityEditInformationBinding)bind(component, view, R.layout.activity_edit_information);
  }
}
