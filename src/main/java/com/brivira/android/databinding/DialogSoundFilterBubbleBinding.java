/*
 * Binds the sound-filter bubble dialog layout, a CardView root whose one required child is the
 * SwipeRecyclerView srv_filter. With a single id to check, bind tests it directly without a
 * labelled block, and throws a NullPointerException naming srv_filter before any instance is made.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivira.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogSoundFilterBubbleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SwipeRecyclerView srvFilter;

    private DialogSoundFilterBubbleBinding(
            @NonNull CardView rootView,
            @NonNull SwipeRecyclerView srvFilter) {
        this.rootView = rootView;
        this.srvFilter = srvFilter;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoundFilterBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoundFilterBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters at inflation. The addView below attaches the
        // view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sound_filter_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSoundFilterBubbleBinding bind(@NonNull View rootView) {
        int id = R.id.srv_filter;
        SwipeRecyclerView srvFilter = ViewBindings.findChildViewById(rootView, id);
        if (srvFilter == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the inflated or supplied root is not a CardView.
        return new DialogSoundFilterBubbleBinding((CardView) rootView, srvFilter);
    }
}
