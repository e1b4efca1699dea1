/*
 * Concrete binding for the game-list layout that only locates views and stores the view model. It
 * binds no expressions, so no view is updated from Space2GameListVM. The constructor maps the
 * tagged root and five id-marked views into a six-slot array, then marks the binding dirty and
 * schedules a rebind. executeBindings only clears the dirty bits.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientRadioButton;
import com.brivira.android.viewmodel.state.Space2GameListVM;

public class FragmentSpace2GameListBindingImpl extends FragmentSpace2GameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the tagged root,
        // so ids start at 1 and mapBindings is given a size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_game_type, 1);
        sViewsWithIds.put(R.id.rb_phone, 2);
        sViewsWithIds.put(R.id.rb_pc, 3);
        sViewsWithIds.put(R.id.rb_switch, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    public FragmentSpace2GameListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpace2GameListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable-field slots are reserved, which matches onFieldChange returning false
        // for every call. Slot 3 is rb_pc and slot 2 is rb_phone, following the id map rather than
        // the parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (GradientRadioButton) bindings[3]
            , (GradientRadioButton) bindings[2]
            , (GradientRadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (ViewPager) bindings[5]
            );
        // Clears the layout tag that was used to find the root during mapping. setRootTag then
        // records this binding on the root view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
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
        // 3: viewmodel
        if (3 == variableId) {
            setViewmodel((Space2GameListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, so this call does
     * not refresh any view.
     */
    public void setViewmodel(@Nullable Space2GameListVM Viewmodel) {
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
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
