/*
 * Binds the effects community screen's layout to its view references and holds an
 * EffectsCommunityVM without drawing any view content from it. The static table maps eight layout
 * ids to slots in the array that mapBindings fills. The private constructor hands those slots to
 * the superclass and then calls invalidateAll to ask for a rebind. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityEffectsCommunityBindingImpl extends ActivityEffectsCommunityBinding {

    /**
     * Stays null because the toolbar slot is bound by hand in the constructor through
     * IncludeToolbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, from 1 to 8; slot 0 is left for the root
        // view, which becomes the main LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.search_community_name, 2);
        sViewsWithIds.put(R.id.rg_community, 3);
        sViewsWithIds.put(R.id.rb_official, 4);
        sViewsWithIds.put(R.id.rb_choice, 5);
        sViewsWithIds.put(R.id.rb_mine, 6);
        sViewsWithIds.put(R.id.rb_history, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
    }

    public ActivityEffectsCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEffectsCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is registered for observation. The toolbar
        // slot is wrapped in IncludeToolbarBinding only when that view was found; otherwise null
        // is passed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (bindings[1] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (com.brivira.android.app.widget.gradient.GradientRadioButton) bindings[5]
            , (com.brivira.android.app.widget.gradient.GradientRadioButton) bindings[7]
            , (com.brivira.android.app.widget.gradient.GradientRadioButton) bindings[6]
            , (com.brivira.android.app.widget.gradient.GradientRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (com.brivira.android.app.widget.search.SearchLayout) bindings[2]
            );
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag in the mapping below. executeBindings only clears the
                // flags, so the rebind this requests does no view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 3 is the variable id this binding answers to; any other id returns false, so the
            // caller knows the variable was not taken.
            if (3 == variableId) {
                setViewmodel((com.brivira.android.viewmodel.state.EffectsCommunityVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.EffectsCommunityVM Viewmodel) {
        // Only stores the reference, with no dirty flag and no rebind, since no view reads from
        // the model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observable fields, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all flags makes hasPendingBindings return false until invalidateAll runs
            // again.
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
