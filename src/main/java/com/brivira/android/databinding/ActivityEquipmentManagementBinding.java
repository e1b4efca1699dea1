/*
 * Declares the view references of the equipment management layout and the static entry points that
 * produce a binding for it. Each view field is final and set once, by the constructor, from views
 * that a subclass locates. setViewmodel is abstract, so the subclass decides how a new model
 * triggers view updates. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and route to the deprecated overloads. Those overloads pass
 * the activity_equipment_management layout id to inflateInternal or bind. A caller gets a binding
 * either by inflating the layout or by wrapping a view already inflated from it.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.app.widget.OptimizedNestedScrollView;
import com.brivira.android.viewmodel.state.EquipmentManagementVM;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityEquipmentManagementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvBottom;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final FrameLayout flProductLayout;

  // This holds the binding object of the included toolbar layout, not a View; reach the toolbar's
  // own views through its fields.
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivOriginAt;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llElectricity;

  @NonNull
  public final LinearLayout llMinoElectricity;

  @NonNull
  public final LinearLayout llRevoElectricity;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final OptimizedNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvMinoChargingChamberElectricity;

  @NonNull
  public final TextView tvMinoLeftElectricity;

  @NonNull
  public final TextView tvMinoRightElectricity;

  @NonNull
  public final TextView tvRevoChargingChamberElectricity;

  @NonNull
  public final TextView tvRevoLeftElectricity;

  @NonNull
  public final TextView tvRevoRightElectricity;

  @NonNull
  public final TextView tvRitaElectricity;

  @NonNull
  public final View viewStatus;

  // @Bindable lets notifyPropertyChanged refer to this property by its generated id. Only the
  // subclass's setViewmodel writes it.
  @Bindable
  protected EquipmentManagementVM mViewmodel;

  // _localFieldCount is the number of observable fields the subclass may register. The view
  // parameters follow the alphabetical order of the field names. A subclass must pass views in
  // exactly this order, because swapping two of the same type, such as two TextViews, still
  // compiles but wires the wrong views.
  protected ActivityEquipmentManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cvBottom, ConstraintLayout flHead,
      FrameLayout flProductLayout, IncludeToolbarBinding includeToolbar, ImageView ivOriginAt,
      ImageView ivProduct, RelativeLayout llBottom, LinearLayout llDeviceInfo,
      LinearLayout llElectricity, LinearLayout llMinoElectricity, LinearLayout llRevoElectricity,
      LinearLayout llToolbar, ConstraintLayout main, OptimizedNestedScrollView nestedScrollView,
      TextView tvConnected, TextView tvMinoChargingChamberElectricity,
      TextView tvMinoLeftElectricity, TextView tvMinoRightElectricity,
      TextView tvRevoChargingChamberElectricity, TextView tvRevoLeftElectricity,
      TextView tvRevoRightElectricity, TextView tvRitaElectricity, View viewStatus) {
    // The superclass keeps the component, the root and the field count, and it runs the
    // observation and rebind machinery the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBottom = cvBottom;
    this.flHead = flHead;
    this.flProductLayout = flProductLayout;
    this.includeToolbar = includeToolbar;
    this.ivOriginAt = ivOriginAt;
    this.ivProduct = ivProduct;
    this.llBottom = llBottom;
    this.llDeviceInfo = llDeviceInfo;
    this.llElectricity = llElectricity;
    this.llMinoElectricity = llMinoElectricity;
    this.llRevoElectricity = llRevoElectricity;
    this.llToolbar = llToolbar;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.tvConnected = tvConnected;
    this.tvMinoChargingChamberElectricity = tvMinoChargingChamberElectricity;
    this.tvMinoLeftElectricity = tvMinoLeftElectricity;
    this.tvMinoRightElectricity = tvMinoRightElectricity;
    this.tvRevoChargingChamberElectricity = tvRevoChargingChamberElectricity;
    this.tvRevoLeftElectricity = tvRevoLeftElectricity;
    this.tvRevoRightElectricity = tvRevoRightElectricity;
    this.tvRitaElectricity = tvRitaElectricity;
    this.viewStatus = viewStatus;
  }

  // The subclass stores the model here and schedules a rebind, so the views pick up its values.
  public abstract void setViewmodel(@Nullable EquipmentManagementVM viewmodel);

  @Nullable
  public EquipmentManagementVM getViewmodel() {
    // Returns whatever setViewmodel last stored, which is null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, in which
    // case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_equipment_management with the given component and returns
    // the binding created for the resulting view.
    return ViewDataBinding.<ActivityEquipmentManagementBinding>inflateInternal(inflater, com.brivira.android.R.layout.activity_equipment_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with no parent, but with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityEquipmentManagementBinding>inflateInternal(inflater, com.brivira.android.R.layout.activity_equipment_management, null, false, component);
  }

  public static ActivityEquipmentManagementBinding bind(@NonNull View view) {
    // Uses the default component. The view must have been inflated from
    // activity_equipment_management, or the binding looked up will not be of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEquipmentManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes bind returned the binding for this layout id, which holds only when the
    // view came from that layout.
    return (ActivityEquipmentManagementBinding)bind(component, view, com.brivira.android.R.layout.activity_equipment_management);
  }
}
