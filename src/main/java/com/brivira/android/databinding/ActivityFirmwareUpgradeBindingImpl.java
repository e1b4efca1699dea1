/*
 * Connects the firmware-upgrade screen's views to its click handler and view model, and keeps them
 * in step in both directions. Setting a variable or a change in a registered observable sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * rewrites only the views that depend on them: the red-point visibility and the connection-state
 * text. A tap on the bound row calls firmwareOTAUpgrade, and text typed into tvConnectState is
 * written back into viewmodel.currentFirmwareVersion through an inverse listener. mDirtyFlags,
 * mClick and mViewmodel are shared between the setters, the change callbacks and the binding pass.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class ActivityFirmwareUpgradeBindingImpl extends ActivityFirmwareUpgradeBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get a fixed slot in the bindings array,
        // slots 4 to 9 here; slots 0 to 3 hold the views that take part in bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.iv_device, 6);
        sViewsWithIds.put(R.id.tv_earphone_community, 7);
        sViewsWithIds.put(R.id.iv_arrow_right, 8);
        sViewsWithIds.put(R.id.tv_help_info, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivityFirmwareUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array, one slot for each
        // index used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding registers, under local ids 0 and 1. Slot
        // 4 is an included toolbar layout, so it is bound only when that view was found and is
        // null otherwise.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , bindings[4] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((View) bindings[4]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags that were used to locate views during mapping stops those views from
        // being taken for binding roots later.
        this.idRedPoint.setTag(null);
        this.main.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvConnectState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a first full pass, so listeners and view values are set before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in, because 0x10 alone satisfies every mask in
                // executeBindings and so already means rebind everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 3 match the ids passed to notifyPropertyChanged in setClick and
        // setViewmodel. Any other id returns false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.FirmwareUpgradeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new click handler rewrites no view; the
            // handler is read from mClick only at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.FirmwareUpgradeVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 falls in both 0x19 and 0x1a, so a new view model makes the next pass reread and
            // re-register both of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so 0 means redPointVisible and 1
        // means currentFirmwareVersion.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRedPointVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentFirmwareVersion((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRedPointVisible(androidx.databinding.ObservableInt ViewmodelRedPointVisible, int fieldId) {
        // Only a change reported with field id 0 marks the view dirty; other ids return false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentFirmwareVersion(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelRedPointVisibleValue = 0;
        java.lang.String viewmodelCurrentFirmwareVersionGet = null;
        com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity.ProxyClick click = mClick;
        androidx.databinding.ObservableInt viewmodelRedPointVisible = null;
        com.brivira.android.viewmodel.state.FirmwareUpgradeVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentFirmwareVersion = null;

        // 0x1b is the union of the two masks below, so the view-model reads are skipped when only
        // the click handler changed.
        if ((dirtyFlags & 0x1bL) != 0) {
                // 0x19 covers a red-point change (0x1), a new view model (0x8) or a full rebind
                // (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.redPointVisible
                            viewmodelRedPointVisible = viewmodel.getRedPointVisible();
                        }
                        // This runs even when the observable is null, which drops the listener on
                        // any previously registered object.
                        updateRegistration(0, viewmodelRedPointVisible);

                        if (viewmodelRedPointVisible != null) {
                            // read viewmodel.redPointVisible.get()
                            viewmodelRedPointVisibleValue = viewmodelRedPointVisible.get();
                        }
                }
                // 0x1a covers a firmware-version change (0x2), a new view model (0x8) or a full
                // rebind (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.currentFirmwareVersion
                            viewmodelCurrentFirmwareVersion = viewmodel.getCurrentFirmwareVersion();
                        }
                        updateRegistration(1, viewmodelCurrentFirmwareVersion);

                        if (viewmodelCurrentFirmwareVersion != null) {
                            // read viewmodel.currentFirmwareVersion.get()
                            viewmodelCurrentFirmwareVersionGet = viewmodelCurrentFirmwareVersion.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The ObservableInt value is passed straight to setVisibility. With no view model the
            // value stays 0, which is View.VISIBLE.
            this.idRedPoint.setVisibility(viewmodelRedPointVisibleValue);
        }
        // The click listener and the text watcher are attached only on a full rebind, so later
        // passes do not stack duplicate watchers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvConnectState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvConnectStateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With a null view model or a null field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectState, viewmodelCurrentFirmwareVersionGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // click != null
            boolean clickJavaLangObjectNull = false;
            // click
            com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity.ProxyClick click = mClick;



            // There is only one click source, so sourceId is not checked.
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                click.firmwareOTAUpgrade();
            }
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvConnectStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of tvConnectState into viewmodel.currentFirmwareVersion. Nothing
        // is written when either the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentFirmwareVersion.get()
            //         is viewmodel.currentFirmwareVersion.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvConnectState);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currentFirmwareVersion != null
            boolean viewmodelCurrentFirmwareVersionJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.FirmwareUpgradeVM viewmodel = mViewmodel;
            // viewmodel.currentFirmwareVersion
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentFirmwareVersion = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelCurrentFirmwareVersion = viewmodel.getCurrentFirmwareVersion();

                viewmodelCurrentFirmwareVersionJavaLangObjectNull = (viewmodelCurrentFirmwareVersion) != (null);
                if (viewmodelCurrentFirmwareVersionJavaLangObjectNull) {




                    viewmodelCurrentFirmwareVersion.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.redPointVisible
        flag 1 (0x2L): viewmodel.currentFirmwareVersion
        flag 2 (0x4L): click
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
