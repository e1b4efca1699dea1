/*
 * Binds the permission-description dialog layout, whose CardView root must contain one TextView
 * with id tv_permission_description. Both inflate overloads end in bind, which throws before
 * construction if that view is absent, so the single public field is non-null on any instance.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;

public final class DialogPermissionDescriptionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvPermissionDescription;

    private DialogPermissionDescriptionBinding(
            @NonNull CardView rootView,
            @NonNull TextView tvPermissionDescription) {
        this.rootView = rootView;
        this.tvPermissionDescription = tvPermissionDescription;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach forced to false applies the parent's layout
        // parameters. The conditional addView then attaches the view, and it needs a non-null
        // parent when asked to attach.
        View root = inflater.inflate(R.layout.dialog_permission_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionDescriptionBinding bind(@NonNull View rootView) {
        int id = R.id.tv_permission_description;
        TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvPermissionDescription == null) {
            // getResourceName turns the int id into its package-qualified name, so the message
            // shows which layout entry is absent rather than a raw number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DialogPermissionDescriptionBinding((CardView) rootView,
                tvPermissionDescription);
    }
}
