/*
 * Holds typed, non-null references to the views of the more-features layout, along with the two
 * variables its expressions read: a MoreFeaturesActivity.ProxyClick and a MoreFeaturesVM. The
 * constructor only stores the views handed to it by a subclass, and storing the two variables is
 * left to the abstract setters. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.activity_more_features. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView;
import com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity;
import com.brivira.android.viewmodel.state.MoreFeaturesVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMoreFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbDualDeviceMode;
    @NonNull
    public final CheckBox cbPleasantEar;
    @NonNull
    public final CheckBox cbVolMemoryEnable;
    @NonNull
    public final CardView cvDualDeviceMode;
    @NonNull
    public final CardView cvPleasantEarEnable;
    @NonNull
    public final CardView cvRestoreSettings;
    @NonNull
    public final CardView cvRevoMode;
    @NonNull
    public final CardView cvVolMemoryEnable;
    @NonNull
    public final CardView cvVolumeCalibration;
    @NonNull
    public final ImageView idRedPoint;
    /**
     * The toolbar is an included layout with its own binding object rather than a plain view, so
     * its children are reached through this field.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivDualDeviceMode;
    @NonNull
    public final ImageView ivGameModeArrow;
    @NonNull
    public final ImageView ivLdacModeArrow;
    @NonNull
    public final LinearLayout llGameMode;
    @NonNull
    public final LinearLayout llVolumSet;
    @NonNull
    public final LinearLayout llVolumeCalibration;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RelativeLayout rlCustomButton;
    @NonNull
    public final RelativeLayout rlQuickUserGuide;
    /**
     * A custom seek bar widget from the app's own seekbar package. It is stored here so callers
     * can configure it directly.
     */
    @NonNull
    public final MinoVolumeSeekBarView sbVolume;
    /**
     * Both lists are SwipeRecyclerView instances from the yanzhenjie library. Their adapters and
     * items are set up outside this class.
     */
    @NonNull
    public final SwipeRecyclerView srvGameMode;
    @NonNull
    public final SwipeRecyclerView srvLdacMode;
    @NonNull
    public final TextView tvCurrentVolume;
    @NonNull
    public final TextView tvCustomButton;
    @NonNull
    public final TextView tvDualDeviceMode;
    @NonNull
    public final TextView tvFirmwareOTAUpgrade;
    @NonNull
    public final TextView tvPleasantEarEnable;
    @NonNull
    public final TextView tvQuickUserGuide;
    @NonNull
    public final TextView tvVolMemoryEnable;
    @Bindable
    protected MoreFeaturesActivity.ProxyClick mClick;
    @Bindable
    protected MoreFeaturesVM mViewmodel;

    /**
     * The parameters follow the order of the field declarations, and each one is assigned
     * unchanged. Whoever calls this must pass them in that exact order, because several neighbours
     * share a type and a swap would not fail to compile.
     */
    protected ActivityMoreFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
          CheckBox cbDualDeviceMode, CheckBox cbPleasantEar, CheckBox cbVolMemoryEnable,
          CardView cvDualDeviceMode, CardView cvPleasantEarEnable, CardView cvRestoreSettings,
          CardView cvRevoMode, CardView cvVolMemoryEnable, CardView cvVolumeCalibration,
          ImageView idRedPoint, IncludeToolbarBinding includeToolbar, ImageView ivArrow,
          ImageView ivArrowRight, ImageView ivDualDeviceMode, ImageView ivGameModeArrow,
          ImageView ivLdacModeArrow, LinearLayout llGameMode, LinearLayout llVolumSet,
          LinearLayout llVolumeCalibration, LinearLayout main, RelativeLayout rlCustomButton,
          RelativeLayout rlQuickUserGuide, MinoVolumeSeekBarView sbVolume,
          SwipeRecyclerView srvGameMode, SwipeRecyclerView srvLdacMode, TextView tvCurrentVolume,
          TextView tvCustomButton, TextView tvDualDeviceMode, TextView tvFirmwareOTAUpgrade,
          TextView tvPleasantEarEnable, TextView tvQuickUserGuide, TextView tvVolMemoryEnable) {
        // _localFieldCount tells the base class how many observable slots to track for this
        // layout's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDualDeviceMode = cbDualDeviceMode;
        this.cbPleasantEar = cbPleasantEar;
        this.cbVolMemoryEnable = cbVolMemoryEnable;
        this.cvDualDeviceMode = cvDualDeviceMode;
        this.cvPleasantEarEnable = cvPleasantEarEnable;
        this.cvRestoreSettings = cvRestoreSettings;
        this.cvRevoMode = cvRevoMode;
        this.cvVolMemoryEnable = cvVolMemoryEnable;
        this.cvVolumeCalibration = cvVolumeCalibration;
        this.idRedPoint = idRedPoint;
        this.includeToolbar = includeToolbar;
        this.ivArrow = ivArrow;
        this.ivArrowRight = ivArrowRight;
        this.ivDualDeviceMode = ivDualDeviceMode;
        this.ivGameModeArrow = ivGameModeArrow;
        this.ivLdacModeArrow = ivLdacModeArrow;
        this.llGameMode = llGameMode;
        this.llVolumSet = llVolumSet;
        this.llVolumeCalibration = llVolumeCalibration;
        this.main = main;
        this.rlCustomButton = rlCustomButton;
        this.rlQuickUserGuide = rlQuickUserGuide;
        this.sbVolume = sbVolume;
        this.srvGameMode = srvGameMode;
        this.srvLdacMode = srvLdacMode;
        this.tvCurrentVolume = tvCurrentVolume;
        this.tvCustomButton = tvCustomButton;
        this.tvDualDeviceMode = tvDualDeviceMode;
        this.tvFirmwareOTAUpgrade = tvFirmwareOTAUpgrade;
        this.tvPleasantEarEnable = tvPleasantEarEnable;
        this.tvQuickUserGuide = tvQuickUserGuide;
        this.tvVolMemoryEnable = tvVolMemoryEnable;
    }

    /**
     * The setter is abstract because updating dirty state and requesting a rebind depends on each
     * concrete layout.
     */
    public abstract void setClick(@Nullable MoreFeaturesActivity.ProxyClick Click);

    @Nullable
    public MoreFeaturesVM getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable MoreFeaturesVM Viewmodel);

    @Nullable
    public MoreFeaturesActivity.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityMoreFeaturesBinding>inflateInternal(
                inflater, R.layout.activity_more_features, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form forwards to the component overload, which inflates with a null
        // root and no attachment. Layout params that depend on a parent are therefore not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreFeaturesBinding>inflateInternal(
                inflater, R.layout.activity_more_features, null, false, component);
    }

    public static ActivityMoreFeaturesBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreFeaturesBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast relies on the view being a root of R.layout.activity_more_features. A view from
        // another layout resolves to a different binding type and would fail the cast.
        return (ActivityMoreFeaturesBinding)bind(component, view, R.layout.activity_more_features);
    }
}
