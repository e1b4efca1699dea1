// Replaces LoadSir (com.kingja.loadsir, not on Maven Central): the app-wide list of state pages, set up once with
// beginBuilder().addCallback(..).setDefaultCallback(..).commit(), and register(view, listener) to wrap a view.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir = new LoadSir();
    /**
     * Every LoadService shares these instances, unlike the library, which gives each its own copy.
     */
    final List<Callback> callbacks = new ArrayList<>();
    Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() { return loadSir; }

    public static Builder beginBuilder() { return new Builder(); }

    public <T> LoadService<T> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(this, target, onReloadListener);
    }

    public static class Builder {
        private final LoadSir built = new LoadSir();

        public Builder addCallback(Callback callback) {
            built.callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            built.defaultCallback = callback;
            return this;
        }

        /** makes this setup the one getDefault() returns */
        public void commit() { loadSir = built; }
    }
}
