/*
 * Concrete binding for activity_virtual_channel. It maps view ids to slots, casts each slot into
 * the parent's typed fields, and keeps a word of dirty flags. No expression in this layout writes
 * to a view. As a result, executeBindings only clears the flags, setClick and setViewmodel only
 * store their argument, and no observable field is watched. The handler and the view model can
 * still be read back through the parent's getters.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.BR;
import com.brivira.android.R;

public class ActivityVirtualChannelBindingImpl extends ActivityVirtualChannelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index in the array that mapBindings fills. Index 0 is kept for the
        // root view, which is why numbering starts at 1 and the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar, 1);
        sViewsWithIds.put(R.id.include_toolbar, 2);
        sViewsWithIds.put(R.id.iv_virtual_channel_type, 3);
        sViewsWithIds.put(R.id.rg_virtual_channel_space, 4);
        sViewsWithIds.put(R.id.rb_big_space, 5);
        sViewsWithIds.put(R.id.rb_general_space, 6);
        sViewsWithIds.put(R.id.rb_small_space, 7);
        sViewsWithIds.put(R.id.rg_virtual_surround, 8);
        sViewsWithIds.put(R.id.rb_5_1_virtual_surround_sound, 9);
        sViewsWithIds.put(R.id.rb_7_1_virtual_surround_sound, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVirtualChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVirtualChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is ever registered. Slot 2 holds the
        // root of the included toolbar, which is wrapped in its own binding; when that slot is
        // empty, the field receives null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton) bindings[9]
            , (com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (com.brivira.android.app.widget.gradient.GradientRadioGroup) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because no expression reads click or viewmodel, this
                // bit only keeps hasPendingBindings true until the next executeBindings.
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
        // Any variable id other than click or viewmodel returns false, which tells callers that
        // this layout does not declare it.
        if (BR.click == variableId) {
            setClick((com.brivira.android.ui.activity.typec.VirtualChannelActivity.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.VirtualChannelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.typec.VirtualChannelActivity.ProxyClick Click) {
        // Only stores the handler. No dirty bit is set and no rebind is requested, so views are
        // not touched.
        this.mClick = Click;
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.VirtualChannelVM Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock so that a setter running at the same time
            // cannot lose a bit. Nothing is applied to views afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
