/*
 * Binds an item_transparent_noise_reduction layout, exposing its root ConstraintLayout with
 * ivIsSelected, ivPic, tvDesc and tvName. Each inflate overload passes its view to bind, which
 * resolves the four children by id in order. bind returns an immutable binding only when all four
 * exist, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class ItemTransparentNoiseReductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemTransparentNoiseReductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIsSelected, @NonNull ImageView ivPic, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIsSelected = ivIsSelected;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransparentNoiseReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransparentNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root pick up layout params from parent
    // without being attached yet. A null parent, as in the one-argument overload, skips those
    // params.
    View root = inflater.inflate(R.layout.item_transparent_noise_reduction, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransparentNoiseReductionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // When a lookup returns null, the break skips the return and leaves id set to that child's id.
    // For example, a missing tv_name leaves id equal to R.id.tv_name.
    missingId: {
      id = R.id.iv_is_selected;
      ImageView ivIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTransparentNoiseReductionBinding((ConstraintLayout) rootView, ivIsSelected,
          ivPic, tvDesc, tvName);
    }
    // getResourceName turns the integer id into a readable resource name so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
