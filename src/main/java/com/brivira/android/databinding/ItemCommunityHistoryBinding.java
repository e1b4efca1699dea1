/*
 * View binding for a CardView-rooted item layout with twelve children: an image, two row
 * containers, five GradientTextView labels and four plain TextViews. Compared with the choice item
 * binding, it adds a second row, a delete text and a pair of effect-status labels, and it has no
 * download or like text. inflate creates the view detached, adds it to the parent only on request,
 * and passes it to bind. bind resolves every id in declaration order and builds the binding only
 * when all twelve are present. Otherwise it throws a NullPointerException naming the first absent
 * resource.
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
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemCommunityHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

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
  public final GradientTextView tvEffectStatus;

  @NonNull
  public final GradientTextView tvEffectStatusAlt;

  @NonNull
  public final TextView tvEqDetail;

  @NonNull
  public final TextView tvEqName;

  @NonNull
  public final GradientTextView tvUse;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments arrive already checked by bind; the root is the CardView cast from the bound view.
   */
  private ItemCommunityHistoryBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAlt, @NonNull LinearLayout llName, @NonNull TextView tvDelete,
      @NonNull GradientTextView tvDeviceName, @NonNull GradientTextView tvDeviceNameAlt,
      @NonNull GradientTextView tvEffectStatus, @NonNull GradientTextView tvEffectStatusAlt,
      @NonNull TextView tvEqDetail, @NonNull TextView tvEqName, @NonNull GradientTextView tvUse,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAlt = llAlt;
    this.llName = llName;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameAlt = tvDeviceNameAlt;
    this.tvEffectStatus = tvEffectStatus;
    this.tvEffectStatusAlt = tvEffectStatusAlt;
    this.tvEqDetail = tvEqDetail;
    this.tvEqName = tvEqName;
    this.tvUse = tvUse;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind gets the card root, whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.item_community_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return with id holding the failed lookup. Only a run where all
    // twelve lookups succeed builds an instance.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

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
      GradientTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_alt;
      GradientTextView tvDeviceNameAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameAlt == null) {
        break missingId;
      }

      id = R.id.tv_effect_status;
      // The declared type matters: a view with this id that is not a GradientTextView raises
      // ClassCastException here, not the missing-view error.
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

      // The CardView cast happens after all lookups, so a wrong root type fails only once every
      // child has been found.
      return new ItemCommunityHistoryBinding((CardView) rootView, ivAvatar, llAlt, llName, tvDelete,
          tvDeviceName, tvDeviceNameAlt, tvEffectStatus, tvEffectStatusAlt, tvEqDetail, tvEqName,
          tvUse, tvUserName);
    }
    // getResourceName gives the package:type/name form of the id whose lookup failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
