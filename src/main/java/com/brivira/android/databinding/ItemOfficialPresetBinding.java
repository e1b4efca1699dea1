/*
 * Holds typed references to the views of an item_official_preset layout: its root
 * ConstraintLayout, two ImageViews, the llEqInfo LinearLayout and two TextViews. Control flows
 * from either inflate overload into bind, which resolves the five children by id in a fixed order.
 * bind either builds the immutable binding or stops at the first absent child and throws, naming
 * that child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class ItemOfficialPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivOfficialPresetSelect;

  @NonNull
  public final LinearLayout llEqInfo;

  @NonNull
  public final TextView tvOfficialPresetDetail;

  @NonNull
  public final TextView tvOfficialPresetName;

  private ItemOfficialPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivOfficialPresetSelect,
      @NonNull LinearLayout llEqInfo, @NonNull TextView tvOfficialPresetDetail,
      @NonNull TextView tvOfficialPresetName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivOfficialPresetSelect = ivOfficialPresetSelect;
    this.llEqInfo = llEqInfo;
    this.tvOfficialPresetDetail = tvOfficialPresetDetail;
    this.tvOfficialPresetName = tvOfficialPresetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can derive layout params; attachToRoot stays false and
    // attaching is left to the addView call below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_official_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialPresetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // The labeled block ends either in the return or in a break. On a break, id still holds the id
    // whose lookup failed. For example, if iv_arrow_right and iv_official_preset_select resolve
    // but ll_eq_info does not, id equals R.id.ll_eq_info when control reaches the throw.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_official_preset_select;
      ImageView ivOfficialPresetSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialPresetSelect == null) {
        break missingId;
      }

      id = R.id.ll_eq_info;
      LinearLayout llEqInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEqInfo == null) {
        break missingId;
      }

      id = R.id.tv_official_preset_detail;
      TextView tvOfficialPresetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialPresetDetail == null) {
        break missingId;
      }

      id = R.id.tv_official_preset_name;
      TextView tvOfficialPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialPresetName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException, and only after all five children have resolved.
      return new ItemOfficialPresetBinding((ConstraintLayout) rootView, ivArrowRight,
          ivOfficialPresetSelect, llEqInfo, tvOfficialPresetDetail, tvOfficialPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
