/*
 * View binding for a CardView-rooted item layout. It holds typed references to ten children: an
 * image, a row container, three GradientTextView labels and five plain TextViews. inflate always
 * inflates without attaching, adds the root to the parent only when asked, and then delegates to
 * bind. bind is also the entry point for a view inflated elsewhere. It resolves each id in the
 * order the fields are declared, and either returns a complete binding or throws a
 * NullPointerException that names the resource of the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;

/**
 * All references are final and are never null once built, so callers can use them without checks.
 */
public final class ItemCommunityChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final GradientTextView tvDeviceName;

  @NonNull
  public final GradientTextView tvDeviceNameAlt;

  @NonNull
  public final TextView tvEffectDownload;

  @NonNull
  public final TextView tvEqDetail;

  @NonNull
  public final TextView tvEqName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final GradientTextView tvUse;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemCommunityChoiceBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llName, @NonNull GradientTextView tvDeviceName,
      @NonNull GradientTextView tvDeviceNameAlt, @NonNull TextView tvEffectDownload,
      @NonNull TextView tvEqDetail, @NonNull TextView tvEqName, @NonNull TextView tvLike,
      @NonNull GradientTextView tvUse, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameAlt = tvDeviceNameAlt;
    this.tvEffectDownload = tvEffectDownload;
    this.tvEqDetail = tvEqDetail;
    this.tvEqName = tvEqName;
    this.tvLike = tvLike;
    this.tvUse = tvUse;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards means bind always receives the CardView
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_community_choice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the failed lookup, and the code after the block turns it into the
    // error message.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      // findChildViewById is generic, so a view with this id but a type other than
      // GradientTextView fails with ClassCastException on assignment, not with the missing-view
      // error.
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded. A root of another type
      // throws ClassCastException instead of returning.
      return new ItemCommunityChoiceBinding((CardView) rootView, ivAvatar, llName, tvDeviceName,
          tvDeviceNameAlt, tvEffectDownload, tvEqDetail, tvEqName, tvLike, tvUse, tvUserName);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
