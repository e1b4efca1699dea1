// Replaces LoadSir's Callback (com.kingja.loadsir, not on Maven Central): one state page (loading, empty, error...)
// that a LoadService can show in place of its target view. Subclasses give the page layout in onCreateView().
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** the layout of this state page */
    protected abstract int onCreateView();

    /** true: a tap on the page is handled here and does not ask the OnReloadListener to reload */
    protected boolean onReloadEvent(Context context, View view) { return false; }

    /** a new page view for one LoadService; a tap on it asks onReloadListener to reload */
    public View getRootView(Context context, OnReloadListener onReloadListener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && onReloadListener != null) onReloadListener.onReload(v);
        });
        return view;
    }
}
