// Replaces LoadSir's LoadService (com.kingja.loadsir, not on Maven Central): puts a FrameLayout where the target
// view was and shows in it either the target (SuccessCallback) or one of the registered state pages.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

/**
 * Swaps the target out of its parent for a FrameLayout that takes over its index, layout params
 * and id. It then shows one child at a time by setting the others GONE. A state page is built on
 * first use from the matching registered callback class and is then reused; an unregistered class
 * throws.
 */
public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout layout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            layout.setId(target.getId());
            parent.addView(layout, index, params);
        }
        layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(loadSir.defaultCallback != null ? loadSir.defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() { showCallback(SuccessCallback.class); }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = callback == SuccessCallback.class ? target : page(callback);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** lets transport change the views of that state page (e.g. an error text) */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(layout.getContext(), callback == SuccessCallback.class ? target : page(callback));
        return this;
    }

    private View page(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page != null) return page;
        for (Callback callback : loadSir.callbacks) {
            if (callback.getClass() != type) continue;
            View view = callback.getRootView(layout.getContext(), onReloadListener);
            layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(type, view);
            return view;
        }
        throw new IllegalArgumentException(type.getName() + " is not registered with LoadSir");
    }
}
