/*
 * Binds the layout_bluetooth_permission_tip layout, exposing its root LinearLayout and the single
 * TextView tvOpenPermissionSetting. Both inflate overloads end in bind, which resolves that one
 * child. bind either returns an immutable binding or throws when the child is absent.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class LayoutBluetoothPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenPermissionSetting;

  private LayoutBluetoothPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenPermissionSetting) {
    this.rootView = rootView;
    this.tvOpenPermissionSetting = tvOpenPermissionSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBluetoothPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params come from it; attachToRoot is false and attaching is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bluetooth_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBluetoothPermissionTipBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_open_permission_setting;
      TextView tvOpenPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermissionSetting == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutBluetoothPermissionTipBinding((LinearLayout) rootView,
          tvOpenPermissionSetting);
    }
    // The only id that can reach this point is tv_open_permission_setting, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
