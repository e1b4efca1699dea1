/*
 * Typed holder for the game-list layout, exposing its single SwipeRecyclerView together with
 * static ways to inflate or bind it. Every overload ends in inflateInternal or bind with
 * fragment_game_list, and the overloads without a component argument supply the default component.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentGameListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRecyclerView srvGameList;

    protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRecyclerView srvGameList) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Set once from the concrete subclass, which passes in the view it took from the mapped
        // layout.
        this.srvGameList = srvGameList;
    }
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root still supplies layout params but the view is
        // not attached to it.
        return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
    }
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
    }
    public static FragmentGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGameListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that is already inflated instead of inflating a new one.
        return (FragmentGameListBinding)bind(component, view, R.layout.fragment_game_list);
    }
}
