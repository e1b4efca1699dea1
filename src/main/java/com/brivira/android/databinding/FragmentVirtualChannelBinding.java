/*
 * Abstract binding for the fragment_virtual_channel layout. It holds final references to an
 * ImageView, the root ConstraintLayout, a GradientRadioGroup, a RadioGroup, two
 * VirtualChannelGradientRadioButton views and three RadioButton views. A single bindable
 * VirtualChannelVM variable lives in a protected field. The concrete subclass supplies
 * setViewmodel, and getViewmodel reads the field back. All static inflate and bind overloads
 * finish in ViewDataBinding with R.layout.fragment_virtual_channel, which creates that subclass
 * and hands the located views to the protected constructor.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientRadioGroup;
import com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton;
import com.brivira.android.viewmodel.state.VirtualChannelVM;

@SuppressWarnings("unchecked")
public abstract class FragmentVirtualChannelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVirtualChannelType;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final VirtualChannelGradientRadioButton rb51VirtualSurroundSound;

    @NonNull
    public final VirtualChannelGradientRadioButton rb71VirtualSurroundSound;

    @NonNull
    public final RadioButton rbBigSpace;

    @NonNull
    public final RadioButton rbGeneralSpace;

    @NonNull
    public final RadioButton rbSmallSpace;

    @NonNull
    public final RadioGroup rgVirtualChannelSpace;

    @NonNull
    public final GradientRadioGroup rgVirtualSurround;

    /**
     * Null until the subclass's setViewmodel stores a value. getViewmodel returns whatever was
     * last stored here.
     */
    @Bindable
    protected VirtualChannelVM mViewmodel;

    /**
     * The two VirtualChannelGradientRadioButton parameters and the three RadioButton parameters
     * share types. Their order is the only thing keeping each view on its intended field.
     */
    protected FragmentVirtualChannelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivVirtualChannelType, ConstraintLayout main,
            VirtualChannelGradientRadioButton rb51VirtualSurroundSound,
            VirtualChannelGradientRadioButton rb71VirtualSurroundSound, RadioButton rbBigSpace,
            RadioButton rbGeneralSpace, RadioButton rbSmallSpace, RadioGroup rgVirtualChannelSpace,
            GradientRadioGroup rgVirtualSurround) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVirtualChannelType = ivVirtualChannelType;
        this.main = main;
        this.rb51VirtualSurroundSound = rb51VirtualSurroundSound;
        this.rb71VirtualSurroundSound = rb71VirtualSurroundSound;
        this.rbBigSpace = rbBigSpace;
        this.rbGeneralSpace = rbGeneralSpace;
        this.rbSmallSpace = rbSmallSpace;
        this.rgVirtualChannelSpace = rgVirtualChannelSpace;
        this.rgVirtualSurround = rgVirtualSurround;
    }

    public abstract void setViewmodel(@Nullable VirtualChannelVM viewmodel);

    @Nullable
    public VirtualChannelVM getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which stays null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller is responsible
        // for adding the returned view.
        return (FragmentVirtualChannelBinding)ViewDataBinding.<FragmentVirtualChannelBinding>inflateInternal(inflater, R.layout.fragment_virtual_channel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVirtualChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVirtualChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Creates the view tree without a parent, so it gets no layout params from a container.
        return (FragmentVirtualChannelBinding)ViewDataBinding.<FragmentVirtualChannelBinding>inflateInternal(inflater, R.layout.fragment_virtual_channel, null, false, component);
    }

    public static FragmentVirtualChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVirtualChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout instead of inflating again.
        return (FragmentVirtualChannelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_virtual_channel);
    }
}
