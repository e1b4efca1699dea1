/*
 * Gives typed access to the language-list dialog layout, a CardView holding a SwipeRecyclerView
 * and two TextViews, so callers use final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds every child by id before the private constructor runs, so a
 * returned binding never holds a null field. A layout without one of the three ids fails at bind
 * time with a NullPointerException that names that id.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogLanguageListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SwipeRecyclerView srvLanguage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private DialogLanguageListBinding(
            @NonNull CardView rootView,
            @NonNull SwipeRecyclerView srvLanguage,
            @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.srvLanguage = srvLanguage;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater apply the parent's layout
        // parameters without adding the view. The addView below does the attaching, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_language_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageListBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id set to that view's id.
        int id;
        // Lookups run in field order and stop at the first miss, so with both tv_tip and tv_title
        // absent the exception names tv_tip.
        missingId: {
            id = R.id.srv_language;
            SwipeRecyclerView srvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (srvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root element is not a CardView.
            return new DialogLanguageListBinding((CardView) rootView, srvLanguage, tvTip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
