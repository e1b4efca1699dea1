/*
 * Abstract binding for the fragment_tactical_awareness layout. It exposes final references to its
 * cards, linear layouts, the arrow image, two SwipeRecyclerView lists and several text views. It
 * carries two bindable variables, a TacticalAwarenessFragment.ProxyClick handler and a
 * TacticalAwarenessVM. Their setters are left to the concrete subclass, and the getters read the
 * shared protected fields. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_tactical_awareness, which builds the subclass, and that subclass passes the
 * located views into the protected constructor.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.ui.fragment.space2game.TacticalAwarenessFragment;
import com.brivira.android.viewmodel.state.TacticalAwarenessVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

@SuppressWarnings("unchecked")
public abstract class FragmentTacticalAwarenessBinding extends ViewDataBinding {
    /**
     * Clicks on this card reach ProxyClick.visibleTacticalEeserves through the subclass's listener
     * with source id 1.
     */
    @NonNull
    public final CardView cvSelectHeadPhoneListIn;

    @NonNull
    public final CardView cvTacticalAwarenessList;

    @NonNull
    public final CardView cvTacticalReserves;

    /**
     * The subclass routes clicks on this view to ProxyClick.saveEffect.
     */
    @NonNull
    public final GradientTextView gcvEffectSubmit;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llBottomButton;

    @NonNull
    public final LinearLayout llMyTactics;

    @NonNull
    public final LinearLayout llSelectHeadPhoneListIn;

    @NonNull
    public final SwipeRecyclerView srvMyTacticalAwareness;

    @NonNull
    public final SwipeRecyclerView srvTacticalAwareness;

    /**
     * Two-way bound in the subclass: its text mirrors viewmodel.currentTacticalReserves, and edits
     * are written back into that field.
     */
    @NonNull
    public final TextView tvCurrentDeviceIn;

    @NonNull
    public final TextView tvCurrentEffect;

    @NonNull
    public final TextView tvNoDataTip;

    /**
     * The subclass's listeners read this field only when a click arrives. A replacement handler
     * therefore applies from the next click without re-registering listeners, and a null handler
     * turns clicks into no-ops.
     */
    @Bindable
    protected TacticalAwarenessFragment.ProxyClick mClick;

    /**
     * Null until setViewmodel runs. While it is null, the subclass shows no reserves text and
     * drops edits instead of storing them.
     */
    @Bindable
    protected TacticalAwarenessVM mViewmodel;

    /**
     * View parameters arrive in alphabetical order of field name, which differs from the slot
     * order of the subclass's bindings array. Each argument must therefore be matched by name, not
     * by position.
     */
    protected FragmentTacticalAwarenessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cvSelectHeadPhoneListIn, CardView cvTacticalAwarenessList,
            CardView cvTacticalReserves, GradientTextView gcvEffectSubmit, ImageView ivArrow,
            LinearLayout llBottomButton, LinearLayout llMyTactics,
            LinearLayout llSelectHeadPhoneListIn, SwipeRecyclerView srvMyTacticalAwareness,
            SwipeRecyclerView srvTacticalAwareness, TextView tvCurrentDeviceIn,
            TextView tvCurrentEffect, TextView tvNoDataTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSelectHeadPhoneListIn = cvSelectHeadPhoneListIn;
        this.cvTacticalAwarenessList = cvTacticalAwarenessList;
        this.cvTacticalReserves = cvTacticalReserves;
        this.gcvEffectSubmit = gcvEffectSubmit;
        this.ivArrow = ivArrow;
        this.llBottomButton = llBottomButton;
        this.llMyTactics = llMyTactics;
        this.llSelectHeadPhoneListIn = llSelectHeadPhoneListIn;
        this.srvMyTacticalAwareness = srvMyTacticalAwareness;
        this.srvTacticalAwareness = srvTacticalAwareness;
        this.tvCurrentDeviceIn = tvCurrentDeviceIn;
        this.tvCurrentEffect = tvCurrentEffect;
        this.tvNoDataTip = tvNoDataTip;
    }

    public abstract void setClick(@Nullable TacticalAwarenessFragment.ProxyClick click);

    @Nullable
    public TacticalAwarenessFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewmodel(@Nullable TacticalAwarenessVM viewmodel);

    @Nullable
    public TacticalAwarenessVM getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent. The overloads that take an explicit
        // component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // unattached.
        return (FragmentTacticalAwarenessBinding)ViewDataBinding.<FragmentTacticalAwarenessBinding>inflateInternal(inflater, R.layout.fragment_tactical_awareness, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTacticalAwarenessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is created without layout params from a container and
        // stays detached.
        return (FragmentTacticalAwarenessBinding)ViewDataBinding.<FragmentTacticalAwarenessBinding>inflateInternal(inflater, R.layout.fragment_tactical_awareness, null, false, component);
    }

    public static FragmentTacticalAwarenessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTacticalAwarenessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return (FragmentTacticalAwarenessBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tactical_awareness);
    }
}
