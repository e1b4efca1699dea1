/*
 * Binds the item_sound_filter layout, whose root is itself the TextView exposed as tvFilter, so
 * getRoot() and tvFilter return the same object. inflate leads to bind, which does no id lookups.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivira.android.R;

public final class ItemSoundFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilter;

  private ItemSoundFilterBinding(@NonNull TextView rootView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundFilterBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null argument would produce a
    // binding with null fields; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a TextView.
    TextView tvFilter = (TextView) rootView;

    return new ItemSoundFilterBinding((TextView) rootView, tvFilter);
  }
}
