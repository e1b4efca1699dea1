/*
 * Gives typed access to the OTA update dialog layout: a CardView root holding a
 * HorizontalProgressBar and a progress TextView. Every inflate path goes through bind, which
 * requires both ids before it constructs the binding, so the two public fields are never null on
 * an instance.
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
import com.brivira.android.app.widget.progressBar.HorizontalProgressBar;

public final class DialogOtaUpdateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final HorizontalProgressBar gpbOta;

    @NonNull
    public final TextView tvProgress;

    private DialogOtaUpdateBinding(
            @NonNull CardView rootView,
            @NonNull HorizontalProgressBar gpbOta,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.gpbOta = gpbOta;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOtaUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets its layout parameters, and the view is not
        // attached here. Attaching happens through addView below, so attachToParent true with a
        // null parent throws at that call.
        View root = inflater.inflate(R.layout.dialog_ota_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOtaUpdateBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to that view's id.
        int id;
        // gpb_ota is checked before tv_progress, so if both are absent the message names gpb_ota,
        // in the package-qualified form that getResourceName returns.
        missingId: {
            id = R.id.gpb_ota;
            HorizontalProgressBar gpbOta = ViewBindings.findChildViewById(rootView, id);
            if (gpbOta == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast still requires the layout root to
            // be a CardView.
            return new DialogOtaUpdateBinding((CardView) rootView, gpbOta, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
