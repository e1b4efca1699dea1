/*
 * Declares the binding for the community choice layout. It exposes a swipe list and a sort-type
 * label as fields and holds a view model and a click handler, whose setters subclasses supply.
 * Static inflate and bind helpers create or attach the binding for
 * R.layout.fragment_community_choice; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.ui.fragment.CommunityChoiceFragment;
import com.brivira.android.viewmodel.state.CommunityChoiceVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCommunityChoiceBinding extends ViewDataBinding {
    @Bindable
    protected CommunityChoiceVM mViewmodel;
    @Bindable
    protected CommunityChoiceFragment.ProxyClick mClick;
    public final SwipeRecyclerView srvCommunityChoiceList;
    public final TextView tvSortType;
    protected FragmentCommunityChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SwipeRecyclerView srvCommunityChoiceList, TextView tvSortType) {
        // _localFieldCount tells the base class how many observable slots a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.srvCommunityChoiceList = srvCommunityChoiceList;
        this.tvSortType = tvSortType;
    }
    public abstract void setViewmodel(CommunityChoiceVM viewmodel);
    public CommunityChoiceVM getViewmodel() {
        return mViewmodel;
    }
    public abstract void setClick(CommunityChoiceFragment.ProxyClick click);
    public CommunityChoiceFragment.ProxyClick getClick() {
        return mClick;
    }
    public static FragmentCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot false,
        // the view is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_choice, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent, so no parent supplies layout parameters for the inflated
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_choice, null, false, component);
    }
    public static FragmentCommunityChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommunityChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, looked up by this layout id; the cast assumes the
        // view came from this layout.
        return (FragmentCommunityChoiceBinding)bind(component, view, R.layout.fragment_community_choice);
    }
}
