/*
 * Concrete binding for activity_quick_user_guide that finds its views once and tracks whether a
 * rebind is pending. The public constructor runs mapBindings over the root to fill a two-slot
 * array, where slot 0 is the tagged root and slot 1 is the view listed in sViewsWithIds. It then
 * passes these slots to the superclass. No variables or expressions are bound, so executeBindings
 * only clears the dirty flag.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityQuickUserGuideBindingImpl extends ActivityQuickUserGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the toolbar include's id to slot 1, so the size 2 passed to mapBindings must stay
        // above this index.
        sViewsWithIds.put(R.id.include_toolbar, 1);
    }

    public ActivityQuickUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityQuickUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is empty the toolbar binding passed up is null, otherwise the include view
        // is bound through IncludeToolbarBinding.bind.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[0]
            );
        // Clearing main's tag must come before setRootTag, which then stores this binding on the
        // root view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing smaller than the whole layout is tracked.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 1L;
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
        // Returns true for any id without storing anything, since this binding holds no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
