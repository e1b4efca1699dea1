/*
 * Binds an item_tactical_awareness layout, exposing a background ConstraintLayout, two ImageViews,
 * a LottieAnimationView and tvName, all found by id under the root. The field root is the root
 * view itself, so it and getRoot() refer to the same ConstraintLayout. Both inflate overloads end
 * in bind, which resolves the children in a fixed order. bind returns an immutable binding or
 * throws, naming the first child it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brivira.android.R;

public final class ItemTacticalAwarenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final ImageView ivTacticalAwareness;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  private ItemTacticalAwarenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivIsSelected,
      @NonNull ImageView ivTacticalAwareness,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout root,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivIsSelected = ivIsSelected;
    this.ivTacticalAwareness = ivTacticalAwareness;
    this.lottieAnimationView = lottieAnimationView;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params during inflation. The attach
    // below happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tactical_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTacticalAwarenessBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to that child's id. For example, if cl_bg,
    // iv_is_selected and iv_tactical_awareness resolve but lottie_animation_view does not, the
    // message names lottie_animation_view and tv_name is never searched for.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_is_selected;
      ImageView ivIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.iv_tactical_awareness;
      ImageView ivTacticalAwareness = ViewBindings.findChildViewById(rootView, id);
      if (ivTacticalAwareness == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so this step can never break out of the
      // block. A root that is not a ConstraintLayout fails here with ClassCastException before
      // tv_name is searched for.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, which is why the root field and getRoot()
      // stay identical.
      return new ItemTacticalAwarenessBinding((ConstraintLayout) rootView, clBg, ivIsSelected,
          ivTacticalAwareness, lottieAnimationView, root, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
