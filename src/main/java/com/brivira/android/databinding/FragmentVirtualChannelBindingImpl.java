/*
 * Binds the virtual channel fragment's view tree: mapBindings fills a ten-slot array (slot 0 holds
 * the root LinearLayout, slots 1 to 9 hold the views listed in sViewsWithIds), and the private
 * constructor casts those slots into the superclass fields. A dirty-flag word tracks whether a
 * rebind is due: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.R;

public class FragmentVirtualChannelBindingImpl extends FragmentVirtualChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why the size passed to mapBindings is 10 and not 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.iv_virtual_channel_type, 2);
        sViewsWithIds.put(R.id.rg_virtual_channel_space, 3);
        sViewsWithIds.put(R.id.rb_big_space, 4);
        sViewsWithIds.put(R.id.rb_general_space, 5);
        sViewsWithIds.put(R.id.rb_small_space, 6);
        sViewsWithIds.put(R.id.rg_virtual_surround, 7);
        sViewsWithIds.put(R.id.rb_5_1_virtual_surround_sound, 8);
        sViewsWithIds.put(R.id.rb_7_1_virtual_surround_sound, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVirtualChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVirtualChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, so onFieldChange has
        // nothing to react to; each view comes from the slot given in sViewsWithIds, e.g. the
        // image view id maps to 2, so bindings[2] is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton) bindings[8]
            , (com.brivira.android.app.widget.gradient.VirtualChannelGradientRadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (com.brivira.android.app.widget.gradient.GradientRadioGroup) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then attaches this binding to the root, so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 3 is the generated id of the "viewmodel" variable
        if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.VirtualChannelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.VirtualChannelVM Viewmodel) {
        // Stores the reference without setting a dirty flag or calling requestRebind, so assigning
        // a viewmodel schedules no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset and no view is updated; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
