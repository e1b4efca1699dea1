/*
 * Concrete binding for activity_space_2_game. mapBindings scans the root into a four-slot array:
 * slot 0 is the tagged root, and slots 1 to 3 are the toolbar include, tab layout and pager, as
 * mapped in sViewsWithIds. The private constructor casts those slots into the superclass fields,
 * tags the root with this binding and marks it dirty. Nothing in the layout is bound to an
 * expression, so executeBindings only clears the flags.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivira.android.R;
import com.brivira.android.app.widget.tablayout.SegmentTabLayout;
import com.brivira.android.viewmodel.state.SapceIIGameVM;

public class ActivitySpace2GameBindingImpl extends ActivitySpace2GameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.segmentTabLayout, 2);
        // Every index here must stay below the array size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.vp, 3);
    }

    public ActivitySpace2GameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySpace2GameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 is checked for null. Slots 2 and 3 are cast directly, so a view missing from
        // the layout leaves that field null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? IncludeToolbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[0]
            , (SegmentTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2L is set. hasPendingBindings tests for any nonzero value, so this
                // alone marks the binding as pending.
                mDirtyFlags = 2L;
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
        // Id 3 is the only variable this binding accepts and is routed to setViewmodel. Any other
        // id returns false, telling the caller the value was ignored.
        if (3 == variableId) {
            setViewmodel((SapceIIGameVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SapceIIGameVM Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mViewmodel = Viewmodel;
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
