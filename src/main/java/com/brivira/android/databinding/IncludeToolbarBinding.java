/*
 * View binding for a toolbar layout whose root is itself the Toolbar. It holds typed references to
 * three images, a title text, and a row with a version-name text. inflate always inflates detached
 * and adds the root to the parent itself when asked, then hands the root to bind. bind looks up
 * children by id in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView idRedPoint;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llRightVersion;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView idRedPoint,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llRightVersion, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.idRedPoint = idRedPoint;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.llRightVersion = llRightVersion;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards makes bind receive the layout root.
    // Inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it was looking
    // for. Only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.id_red_point;
      ImageView idRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (idRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_right_version;
      LinearLayout llRightVersion = ViewBindings.findChildViewById(rootView, id);
      if (llRightVersion == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the Toolbar is the layout root. A root of
      // another type throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new IncludeToolbarBinding((Toolbar) rootView, idRedPoint, ivLeft, ivRight, ivTitle,
          llRightVersion, toolbar, tvTitle, tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
