/*
 * Abstract binding for the fragment_space_2_game_list layout. It holds final references to the
 * root LinearLayout, a RadioGroup, three GradientRadioButton views and a ViewPager, plus one
 * Space2GameListVM variable. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_space_2_game_list, which builds the concrete subclass. That subclass passes
 * the views it located up through the protected constructor. setViewmodel is left to the subclass,
 * while getViewmodel only reads the shared mViewmodel field.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientRadioButton;
import com.brivira.android.viewmodel.state.Space2GameListVM;

@SuppressWarnings("unchecked")
public abstract class FragmentSpace2GameListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final GradientRadioButton rbPc;

    @NonNull
    public final GradientRadioButton rbPhone;

    @NonNull
    public final GradientRadioButton rbSwitch;

    @NonNull
    public final RadioGroup rgGameType;

    @NonNull
    public final ViewPager vp;

    @Bindable
    protected Space2GameListVM mViewmodel;

    /**
     * Receives views the subclass has already located. Three parameters share the
     * GradientRadioButton type, so only their order keeps each button on its intended field.
     */
    protected FragmentSpace2GameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout main, GradientRadioButton rbPc, GradientRadioButton rbPhone,
            GradientRadioButton rbSwitch, RadioGroup rgGameType, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.rbPc = rbPc;
        this.rbPhone = rbPhone;
        this.rbSwitch = rbSwitch;
        this.rgGameType = rgGameType;
        this.vp = vp;
    }

    public abstract void setViewmodel(@Nullable Space2GameListVM viewmodel);

    @Nullable
    public Space2GameListVM getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentSpace2GameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, which stays null unless one was
        // registered through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpace2GameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the caller must add the
        // returned view itself.
        return (FragmentSpace2GameListBinding)ViewDataBinding.<FragmentSpace2GameListBinding>inflateInternal(inflater, R.layout.fragment_space_2_game_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpace2GameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpace2GameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return (FragmentSpace2GameListBinding)ViewDataBinding.<FragmentSpace2GameListBinding>inflateInternal(inflater, R.layout.fragment_space_2_game_list, null, false, component);
    }

    public static FragmentSpace2GameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpace2GameListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps the root of an already inflated fragment_space_2_game_list view tree instead of
        // inflating a new one.
        return (FragmentSpace2GameListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_space_2_game_list);
    }
}
