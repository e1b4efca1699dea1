/*
 * View binding for a CardView-rooted item layout with twelve children and no image: two row
 * containers, five GradientTextView labels and five plain TextViews. Compared with the history
 * item binding, it adds download and like texts and drops the avatar and user-name views. inflate
 * creates the view detached, adds it to the parent when asked, and passes it to bind. bind looks
 * up each id in declaration order, starting with the second row, and returns a binding only when
 * every child is found. Otherwise it throws a NullPointerException naming the first missing
 * resource.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;

/**
 * Instances are immutable. Each view reference is final, non-null and set once in the private
 * constructor that bind calls.
 */
public final class ItemCommunityMyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAlt;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final GradientTextView tvDeviceName;

  @NonNull
  public final GradientTextView tvDeviceNameAlt;

  @NonNull
  public final TextView tvEffectDownload;

  @NonNull
  public final GradientTextView tvEffectStatus;

  @NonNull
  public final GradientTextView tvEffectStatusAlt;

  @NonNull
  public final TextView tvEqDetail;

  @NonNull
  public final TextView tvEqName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final GradientTextView tvUse;

  /**
   * Private, so the only way in is bind, which has already looked up and null-checked each view.
   */
  private ItemCommunityMyBinding(@NonNull CardView rootView, @NonNull LinearLayout llAlt,
      @NonNull LinearLayout llName, @NonNull TextView tvDelete, @NonNull GradientTextView tvDeviceName,
      @NonNull GradientTextView tvDeviceNameAlt, @NonNull TextView tvEffectDownload,
      @NonNull GradientTextView tvEffectStatus, @NonNull GradientTextView tvEffectStatusAlt,
      @NonNull TextView tvEqDetail, @NonNull TextView tvEqName, @NonNull TextView tvLike,
      @NonNull GradientTextView tvUse) {
    this.rootView = rootView;
    this.llAlt = llAlt;
    this.llName = llName;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameAlt = tvDeviceNameAlt;
    this.tvEffectDownload = tvEffectDownload;
    this.tvEffectStatus = tvEffectStatus;
    this.tvEffectStatusAlt = tvEffectStatusAlt;
    this.tvEqDetail = tvEqDetail;
    this.tvEqName = tvEqName;
    this.tvLike = tvLike;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_community_my, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and leaves id set to the view that could not be found, for the
    // error message below.
    missingId: {
      id = R.id.ll_alt;
      LinearLayout llAlt = ViewBindings.findChildViewById(rootView, id);
      if (llAlt == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      // The result is cast to the declared type on assignment, so a view with this id but the
      // wrong class throws ClassCastException, not the missing-view error.
      GradientTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_alt;
      GradientTextView tvDeviceNameAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameAlt == null) {
        break missingId;
      }

      id = R.id.tv_effect_download;
      TextView tvEffectDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDownload == null) {
        break missingId;
      }

      id = R.id.tv_effect_status;
      GradientTextView tvEffectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectStatus == null) {
        break missingId;
      }

      id = R.id.tv_effect_status_alt;
      GradientTextView tvEffectStatusAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectStatusAlt == null) {
        break missingId;
      }

      id = R.id.tv_eqDetail;
      TextView tvEqDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEqDetail == null) {
        break missingId;
      }

      id = R.id.tv_eqName;
      TextView tvEqName = ViewBindings.findChildViewById(rootView, id);
      if (tvEqName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_use;
      GradientTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is cast to CardView only after all twelve lookups pass, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemCommunityMyBinding((CardView) rootView, llAlt, llName, tvDelete, tvDeviceName,
          tvDeviceNameAlt, tvEffectDownload, tvEffectStatus, tvEffectStatusAlt, tvEqDetail, tvEqName,
          tvLike, tvUse);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
