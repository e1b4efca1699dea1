/*
 * Connects the equipment management layout to an EquipmentManagementVM and keeps one untagged
 * TextView two-way linked to the model's productName field. Setting the view model, or a change in
 * productName, raises a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock, re-registers to watch productName and writes its text to the
 * view. Edits in that view travel the other way, through an InverseBindingListener that writes the
 * text back into productName. The text watcher that drives that listener is attached only on a
 * pass where the 0x4 flag from invalidateAll is set.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityEquipmentManagementBindingImpl extends ActivityEquipmentManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are left out: mapBindings finds the root and the views at slots 1 and 2
        // (mboundView1 and llToolbar) by their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.nested_scrollView, 4);
        sViewsWithIds.put(R.id.fl_head, 5);
        sViewsWithIds.put(R.id.view_status, 6);
        sViewsWithIds.put(R.id.iv_product, 7);
        sViewsWithIds.put(R.id.ll_electricity, 8);
        sViewsWithIds.put(R.id.tv_rita_electricity, 9);
        sViewsWithIds.put(R.id.ll_revo_electricity, 10);
        sViewsWithIds.put(R.id.tv_revo_left_electricity, 11);
        sViewsWithIds.put(R.id.tv_revo_charging_chamber_electricity, 12);
        sViewsWithIds.put(R.id.tv_revo_right_electricity, 13);
        sViewsWithIds.put(R.id.ll_mino_electricity, 14);
        sViewsWithIds.put(R.id.tv_mino_left_electricity, 15);
        sViewsWithIds.put(R.id.tv_mino_charging_chamber_electricity, 16);
        sViewsWithIds.put(R.id.tv_mino_right_electricity, 17);
        sViewsWithIds.put(R.id.cv_bottom, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.iv_origin_at, 20);
        sViewsWithIds.put(R.id.ll_device_info, 21);
        sViewsWithIds.put(R.id.tv_connected, 22);
        sViewsWithIds.put(R.id.fl_product_layout, 23);
    }
    /**
     * This TextView has no id and no public field; it is reachable only here and shows
     * productName.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Runs on each text change in mboundView1 once the watcher is attached. If the view model or
     * its productName is null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.productName.get()
            //         is viewmodel.productName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.EquipmentManagementVM viewmodel = mViewmodel;
            // viewmodel.productName
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelProductName = null;

            // viewmodel is a local copy read once, so a concurrent setViewmodel cannot swap the
            // model between the null check and its use.
            if (viewmodel != null) {
                viewmodelProductName = viewmodel.getProductName();

                if (viewmodelProductName != null) {
                    // Writing the field fires onChangeViewmodelProductName, which requests a
                    // rebind. TextViewBindingAdapter.setText skips unchanged text, so the round
                    // trip ends there.
                    viewmodelProductName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEquipmentManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 is slot 0 for the root plus slots 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEquipmentManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: productName, registered under local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (bindings[3] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brivira.android.app.widget.OptimizedNestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Clears the layout tags mapBindings used to find these views. setRootTag then stores this
        // binding on the root so that a later bind() can find it.
        this.llToolbar.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass. Example: the flags are 0x4, so 0x4 & 0x7 is nonzero and
                // the text is set, and 0x4 & 0x4 is nonzero and the watcher is attached. A later
                // productName change leaves the flags at 0x1, so the text updates but the watcher
                // is not added again.
                mDirtyFlags = 0x4L;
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
            // 3 is the viewmodel variable id, the same id passed to notifyPropertyChanged in
            // setViewmodel.
            if (3 == variableId) {
                setViewmodel((com.brivira.android.viewmodel.state.EquipmentManagementVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.EquipmentManagementVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 records that the model itself changed, so the next pass re-reads productName
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is productName, matching updateRegistration(0, ...). Changes on any other id
        // are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProductName((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProductName(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelProductName, int fieldId) {
        // fieldId 0 is the whole-object change id of the data binding library; a productName set()
        // reports it, and it is the only id acted on here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelProductNameGet = null;
        com.brivira.android.viewmodel.state.EquipmentManagementVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelProductName = null;

        // The mask 0x7 covers all three flags, so any of them re-reads productName.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.productName
                    viewmodelProductName = viewmodel.getProductName();
                }
                // Registering null, when there is no model or field, drops the watch on the
                // previous field. A new field replaces the old registration, so a swapped model
                // stops feeding stale text.
                updateRegistration(0, viewmodelProductName);

                if (viewmodelProductName != null) {
                    // read viewmodel.productName.get()
                    viewmodelProductNameGet = viewmodelProductName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewmodelProductNameGet stays null when the model or its field is missing, and that
            // null is what the view is given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelProductNameGet);
        }
        // Only the 0x4 pass attaches the watcher, so a listener is added once per invalidateAll
        // rather than on every productName change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.productName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
