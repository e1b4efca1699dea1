/*
 * Binds the camera choice dialog, which offers photo, video and cancel texts separated by divider
 * lines on a RelativeLayout root. inflate builds the tree, and bind fetches all six children in
 * declaration order. The first absent id in that order is the one reported in the
 * NullPointerException. The binding then exposes each child as a final field, fixed for the
 * binding's lifetime.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PsDialogCameraSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomLine and videoLine are typed TextView while topLine is a plain View. The views behind
   * the first two ids must be TextView or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final TextView psTvCancel;

  @NonNull
  public final TextView psTvPhoto;

  @NonNull
  public final TextView psTvVideo;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView videoLine;

  private PsDialogCameraSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLine, @NonNull TextView psTvCancel, @NonNull TextView psTvPhoto,
      @NonNull TextView psTvVideo, @NonNull View topLine, @NonNull TextView videoLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.psTvCancel = psTvCancel;
    this.psTvPhoto = psTvPhoto;
    this.psTvVideo = psTvVideo;
    this.topLine = topLine;
    this.videoLine = videoLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the layout's own root because attachToRoot is false; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ps_dialog_camera_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsDialogCameraSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_photo;
      TextView psTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (psTvPhoto == null) {
        break missingId;
      }

      id = R.id.ps_tv_video;
      TextView psTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (psTvVideo == null) {
        break missingId;
      }

      // Example: with top_line absent, id is R.id.top_line when the break runs, and the message
      // reads "Missing required view with ID: " followed by its package:id/top_line name.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.video_line;
      TextView videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      return new PsDialogCameraSelectedBinding((RelativeLayout) rootView, bottomLine, psTvCancel,
          psTvPhoto, psTvVideo, topLine, videoLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
