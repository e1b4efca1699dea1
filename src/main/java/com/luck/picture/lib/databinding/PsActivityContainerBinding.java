/*
 * Wraps the container layout's view tree so callers get typed references instead of repeated id
 * lookups. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves the one required child, the fragment container, and reuses the root RelativeLayout as
 * the supportContainer field. A missing child ends in a NullPointerException naming its id, and a
 * root that is not a RelativeLayout fails at the casts with ClassCastException.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PsActivityContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout supportContainer;

  private PsActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout supportContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.supportContainer = supportContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while still
    // returning the layout's own root, which is what bind needs; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.ps_activity_container, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsActivityContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // There is no separate lookup here: the support container is the root view itself, so
      // rootView and supportContainer refer to one object.
      RelativeLayout supportContainer = (RelativeLayout) rootView;

      return new PsActivityContainerBinding((RelativeLayout) rootView, fragmentContainer,
          supportContainer);
    }
    // This line is reached only through the break, with id still holding the resource that was not
    // found; getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
