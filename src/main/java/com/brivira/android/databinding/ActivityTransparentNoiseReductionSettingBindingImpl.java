/*
 * Connects three clickable views of the transparent and noise-reduction setting screen to the
 * click proxy. Three listener objects with source ids 1 to 3 are attached on the first full pass,
 * and _internalCallbackOnClick maps each id to leftEar, rightEar or saveSetting. No view shows
 * view-model data, so no observable is registered and onFieldChange always returns false. Dirty
 * bits are copied and cleared under the lock as usual, but only the full-pass bit 0x4 leads to any
 * work on the views.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityTransparentNoiseReductionSettingBindingImpl extends ActivityTransparentNoiseReductionSettingBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are found by id. Slots 0 to 3 are the root and the three views that receive
        // click listeners.
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.iv_left_ear_arrow, 5);
        sViewsWithIds.put(R.id.srv_left_ear, 6);
        sViewsWithIds.put(R.id.iv_right_ear_arrow, 7);
        sViewsWithIds.put(R.id.srv_right_ear, 8);
        sViewsWithIds.put(R.id.tv_help_info, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityTransparentNoiseReductionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three clickable views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTransparentNoiseReductionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing is observed.
        super(bindingComponent, root, 0
            , (bindings[4] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 are the click proxy and the view model. Any other id returns false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.TransparentNoiseReductionSettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 does not match mask 0x4, so no view is touched. The proxy is read at click
            // time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.TransparentNoiseReductionSettingVM Viewmodel) {
        // Only stores the reference. No bit is set, nothing is notified and no rebind is
        // requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick click = mClick;

        // Listeners are attached once per full pass. A later setClick needs no reattachment
        // because each listener looks up mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView2.setOnClickListener(mCallback40);
            this.mboundView3.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick at the moment of the tap. A null proxy makes that tap a no-op.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.leftEar();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.rightEar();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.TransparentNoiseReductionSettingActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.saveSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;
}
