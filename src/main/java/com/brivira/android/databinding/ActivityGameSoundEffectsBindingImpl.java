/*
 * Keeps two text views in sync with two StringObservableField values of GameSoundEffectVM, in both
 * directions. Changes arrive as bits in mDirtyFlags from setViewmodel, from field callbacks
 * through onFieldChange, or from invalidateAll. requestRebind later runs executeBindings, which
 * snapshots and clears those bits and updates only the views whose bits were set. tvEffectType
 * follows effectDeviceType and tvGameCurrentEffect follows currentGameEffect, and user edits flow
 * back through the two InverseBindingListener fields. After construction, every read or write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivira.android.R;
import com.brivira.android.viewmodel.state.GameSoundEffectVM;
import com.brivira.lib_base.callback.databind.StringObservableField;

public class ActivityGameSoundEffectsBindingImpl extends ActivityGameSoundEffectsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings. Slots 0 to 2 (the root
        // and the two bound text views) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.ll_current_sound_effects, 4);
        sViewsWithIds.put(R.id.tv_current_effect, 5);
        sViewsWithIds.put(R.id.cv_game_effect, 6);
        sViewsWithIds.put(R.id.search_game_name, 7);
        sViewsWithIds.put(R.id.segmentTabLayout, 8);
        sViewsWithIds.put(R.id.vp, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvEffectTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back into viewmodel.effectDeviceType
            java.lang.String textString = TextViewBindingAdapter.getTextString(tvEffectType);
            GameSoundEffectVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();
                if (viewmodelEffectDeviceType != null) {
                    viewmodelEffectDeviceType.set(textString);
                }
            }
        }
    };
    /**
     * Works the same way as the listener above, but for tvGameCurrentEffect and currentGameEffect.
     */
    private InverseBindingListener tvGameCurrentEffectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back into viewmodel.currentGameEffect
            java.lang.String textString = TextViewBindingAdapter.getTextString(tvGameCurrentEffect);
            GameSoundEffectVM viewmodel = mViewmodel;
            if (viewmodel != null) {
                StringObservableField viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();
                if (viewmodelCurrentGameEffect != null) {
                    viewmodelCurrentGameEffect.set(textString);
                }
            }
        }
    };

    public ActivityGameSoundEffectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one for each index from 0 to 9 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGameSoundEffectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two slots used by updateRegistration: slot 0 for
        // effectDeviceType and slot 1 for currentGameEffect. The included toolbar gets its own
        // binding only when slot 3 holds a view; otherwise null is passed.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , bindings[3] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brivira.android.app.widget.search.SearchLayout) bindings[7]
            , (com.brivira.android.app.widget.tablayout.SegmentTabLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.brivira.android.app.widget.gradient.GradientTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the tags on the three views that are not in sViewsWithIds. setRootTag then ties
        // this binding to the root view.
        this.main.setTag(null);
        this.tvEffectType.setTag(null);
        this.tvGameCurrentEffect.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x8, which also attaches the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. This replaces the initial all-ones value, and
                // 0x8 alone is enough because every mask tested in executeBindings (0xf, 0xd, 0xe,
                // 0x8) includes it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 3 is accepted and routed to setViewmodel; any other id leaves
        // everything unchanged and returns false.
        if (3 == variableId) {
            setViewmodel((GameSoundEffectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable GameSoundEffectVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x4 is in both 0xd and 0xe, so a new viewmodel refreshes both text views and
            // re-registers both fields. The watchers are not reattached because 0x8 is not set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each slot marks only its own
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEffectDeviceType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentGameEffect((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEffectDeviceType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelEffectDeviceType, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentGameEffect(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentGameEffect, int fieldId) {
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
        // Copies and zeroes the flags under the lock. A change that arrives while views are being
        // updated then sets a fresh bit for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEffectDeviceTypeGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentGameEffect = null;
        java.lang.String viewmodelCurrentGameEffectGet = null;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelEffectDeviceType = null;
        GameSoundEffectVM viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after only effectDeviceType changes, dirtyFlags is 0x1. Since 0x1 & 0xd is
            // 1 this block runs, while 0x1 & 0xe is 0, so currentGameEffect's registration and
            // tvGameCurrentEffect are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.effectDeviceType
                        viewmodelEffectDeviceType = viewmodel.getEffectDeviceType();
                    }
                    // Called even when the field is null, so a removed viewmodel also drops the
                    // old field from slot 0 and its later changes are no longer observed.
                    updateRegistration(0, viewmodelEffectDeviceType);


                    if (viewmodelEffectDeviceType != null) {
                        // read viewmodel.effectDeviceType.get()
                        viewmodelEffectDeviceTypeGet = viewmodelEffectDeviceType.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentGameEffect
                        viewmodelCurrentGameEffect = viewmodel.getCurrentGameEffect();
                    }
                    updateRegistration(1, viewmodelCurrentGameEffect);


                    if (viewmodelCurrentGameEffect != null) {
                        // read viewmodel.currentGameEffect.get()
                        viewmodelCurrentGameEffectGet = viewmodelCurrentGameEffect.get();
                    }
            }
        }
        // With no viewmodel or no field, the value passed here is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectType, viewmodelEffectDeviceTypeGet);
        }
        // Runs only on passes that carry flag 0x8 (invalidateAll), so the watchers are set up then
        // rather than on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEffectType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEffectTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGameCurrentEffect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGameCurrentEffectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameCurrentEffect, viewmodelCurrentGameEffectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.effectDeviceType
        flag 1 (0x2L): viewmodel.currentGameEffect
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
