/*
 * Binds the submit-effect-configuration dialog layout: a CardView root holding name and
 * description EditTexts, each with a label TextView, plus a title, a word-count TextView, a
 * confirm TextView and a GradientTextView cancel view. Both inflate overloads pass the root to
 * bind. bind looks up all eight ids in a fixed order, and the first one missing ends the search
 * with a NullPointerException naming it. The private constructor is reached only when every lookup
 * succeeded, so each public field of an instance is non-null.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;

public final class DialogSubmitEffectConfigurationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final EditText etEffectDesc;

    @NonNull
    public final EditText etEffectName;

    @NonNull
    public final GradientTextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEffectDesc;

    @NonNull
    public final TextView tvEffectName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nothing in this class writes to this view. Any text it shows is set by whoever holds the
     * binding.
     */
    @NonNull
    public final TextView tvWordCount;

    /**
     * Takes the eight views in the same order bind finds them. Five parameters share the TextView
     * type, so a swap of those arguments compiles but silently binds the wrong views.
     */
    private DialogSubmitEffectConfigurationBinding(
            @NonNull CardView rootView,
            @NonNull EditText etEffectDesc,
            @NonNull EditText etEffectName,
            @NonNull GradientTextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvEffectDesc,
            @NonNull TextView tvEffectName,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.etEffectDesc = etEffectDesc;
        this.etEffectName = etEffectName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvEffectDesc = tvEffectDesc;
        this.tvEffectName = tvEffectName;
        this.tvTitle = tvTitle;
        this.tvWordCount = tvWordCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubmitEffectConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubmitEffectConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout parameters but not attached. Attaching
        // happens through the addView below, which throws on a null parent.
        View root = inflater.inflate(R.layout.dialog_submit_effect_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubmitEffectConfigurationBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to that view's id.
        int id;
        // Lookups go et_effect_desc, et_effect_name, tv_cancel, tv_confirm, tv_effect_desc,
        // tv_effect_name, tv_title, tv_word_count. With et_effect_name and tv_word_count both
        // absent, the search stops at the second lookup and the message names et_effect_name.
        missingId: {
            id = R.id.et_effect_desc;
            EditText etEffectDesc = ViewBindings.findChildViewById(rootView, id);
            if (etEffectDesc == null) {
                break missingId;
            }

            id = R.id.et_effect_name;
            EditText etEffectName = ViewBindings.findChildViewById(rootView, id);
            if (etEffectName == null) {
                break missingId;
            }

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

            id = R.id.tv_effect_desc;
            TextView tvEffectDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectDesc == null) {
                break missingId;
            }

            id = R.id.tv_effect_name;
            TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_word_count;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // The root must be a CardView for this cast, and the argument order must follow the
            // constructor's parameter list exactly.
            return new DialogSubmitEffectConfigurationBinding((CardView) rootView, etEffectDesc,
                    etEffectName, tvCancel, tvConfirm, tvEffectDesc, tvEffectName, tvTitle,
                    tvWordCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
