/*
 * Binds the photo dialog layout, a LinearLayout root with three buttons for camera, picture and
 * cancel, and exposes them as final typed fields. Unlike the CardView-rooted dialogs, this binding
 * casts its root to LinearLayout. Every path from inflate goes through bind, which confirms all
 * three ids before it builds the object.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class DialogPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnPicture;

    private DialogPhotoBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnCamera,
            @NonNull Button btnCancel,
            @NonNull Button btnPicture) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnCancel = btnCancel;
        this.btnPicture = btnPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent only for its layout parameters and is not attached
        // here. Attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to that view's id.
        int id;
        // Lookup order is btn_camera, btn_cancel, btn_picture. If btn_cancel and btn_picture are
        // both absent, id still holds btn_cancel when the block is left, so that name is reported.
        missingId: {
            id = R.id.btn_camera;
            Button btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_picture;
            Button btnPicture = ViewBindings.findChildViewById(rootView, id);
            if (btnPicture == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this fails with ClassCastException, and only
            // after all three lookups have passed.
            return new DialogPhotoBinding((LinearLayout) rootView, btnCamera, btnCancel, btnPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
