// Replaces UnPeekLiveData (com.kunminx.architecture.ui.callback): the served 7.x has no observeInActivity, which the
// app calls. A LiveData whose observers only get values set after they started observing (no replay of the last one).
package com.kunminx.architecture.ui.callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends LiveData<T> {
    private boolean allowNullValue;
    private int version;

    @Override
    public void setValue(T value) {
        if (value == null && !allowNullValue) return;
        version++;
        super.setValue(value);
    }

    @Override
    public void postValue(T value) { super.postValue(value); }  // lands in setValue on the main thread

    public void observeInActivity(LifecycleOwner activity, Observer<? super T> observer) {
        int startVersion = version;
        observe(activity, value -> {
            if (version > startVersion) observer.onChanged(value);
        });
    }

    public static class Builder<T> {
        private boolean allowNullValue;

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            this.allowNullValue = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> liveData = new UnPeekLiveData<>();
            liveData.allowNullValue = allowNullValue;
            return liveData;
        }
    }
}
