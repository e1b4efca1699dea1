/*
 * Abstract view binding for the official community fragment layout, holding its SwipeRecyclerView
 * and providing static factories that inflate R.layout.fragment_community_official or bind an
 * existing view. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads that take one.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public abstract class FragmentCommunityOfficialBinding extends ViewDataBinding {
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView srvCommunityOfficialList;

    /**
     * _localFieldCount is how many observable fields the concrete subclass can register. The list
     * view comes from the bindings array that the subclass has mapped.
     */
    protected FragmentCommunityOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.yanzhenjie.recyclerview.SwipeRecyclerView srvCommunityOfficialList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srvCommunityOfficialList = srvCommunityOfficialList;
    }
    @NonNull
    public static FragmentCommunityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityOfficialBinding>inflateInternal(inflater, R.layout.fragment_community_official, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommunityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<FragmentCommunityOfficialBinding>inflateInternal(inflater, R.layout.fragment_community_official, null, false, component);
    }
    @NonNull
    public static FragmentCommunityOfficialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityOfficialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_community_official layout. The base
        // bind looks the layout id up to choose the concrete class.
        return (FragmentCommunityOfficialBinding)bind(component, view, R.layout.fragment_community_official);
    }
}
