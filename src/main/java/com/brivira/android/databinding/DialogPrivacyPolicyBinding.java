/*
 * Binds the privacy-policy dialog layout: a CardView root holding a title, a content TextView, a
 * confirm TextView and a cancel view of type GradientTextView. Callers either inflate or bind an
 * existing view. bind finds all four children before the private constructor runs, so a returned
 * binding carries no null fields. A layout missing any of the ids, or whose tv_cancel element is
 * not a GradientTextView, fails inside bind.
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
import com.brivira.android.app.widget.gradient.GradientTextView;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Unlike the other text fields, this one is typed GradientTextView, so the layout must use
     * that class for tv_cancel or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GradientTextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogPrivacyPolicyBinding(
            @NonNull CardView rootView,
            @NonNull GradientTextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, and attaching is left to the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to that view's id.
        int id;
        // Checks run tv_cancel, tv_confirm, tv_content, tv_title. If only tv_content and tv_title
        // are missing, id holds tv_content at the break, and that name goes into the message.
        missingId: {
            id = R.id.tv_cancel;
            GradientTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments are positional and three of them are TextViews, so the order must
            // match the constructor's parameters. Swapped arguments would still compile but mix up
            // the fields.
            return new DialogPrivacyPolicyBinding((CardView) rootView, tvCancel, tvConfirm,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
