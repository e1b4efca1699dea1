/*
 * Binds fragment_community_choice two ways between a sort-type text view and viewmodel.sortType,
 * and sends taps on that text to the click handler's showSortType. The setters and the sortType
 * observer each OR one bit into mDirtyFlags and request a rebind. executeBindings then snapshots
 * the bits and refreshes only the views whose masks match. On the first full pass, the text view
 * gets its click callback and an inverse text listener, so edits to the text flow back into the
 * view model. Bits: 0x1 sortType, 0x2 click, 0x4 viewmodel, 0x8 full rebind.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.BR;
import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class FragmentCommunityChoiceBindingImpl extends FragmentCommunityChoiceBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only view placed through this id table. Slots 0 and 1 (the root and the
        // sort-type text) are filled without it, which gives the array size of 3 passed below.
        sViewsWithIds.put(R.id.srv_community_choice_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvSortTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of tvSortType changes. It copies the shown text back into
        // viewmodel.sortType and does nothing if either the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getSortType()
            //         is viewmodelSortType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSortType);
            // localize variables for thread safety
            com.brivira.android.viewmodel.state.CommunityChoiceVM viewmodel = mViewmodel;
            // viewmodelSortType != null
            boolean viewmodelSortTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getSortType()
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelSortType = null;



            // The view model is copied to a local first, so a concurrent setViewmodel cannot
            // change it between the null check and the write.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSortType = viewmodel.getSortType();

                viewmodelSortTypeJavaLangObjectNull = (viewmodelSortType) != (null);
                if (viewmodelSortTypeJavaLangObjectNull) {




                    viewmodelSortType.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Listeners
    private final View.OnClickListener mCallback54;
    // Property holders
    private long mDirtyFlags = -1;

    public FragmentCommunityChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which viewmodel.sortType uses as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSortType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        // Runs last, after mCallback54 exists, because the first executeBindings attaches that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the click listener and the text watcher. It is
                // also part of mask 0xd, so the first pass reads the text as well.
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
        // Any variable id other than click or viewmodel returns false.
        if (BR.click == variableId) {
            setClick((com.brivira.android.ui.fragment.CommunityChoiceFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.CommunityChoiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.fragment.CommunityChoiceFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is not in mask 0xd, so a new handler triggers no view writes. Clicks read
            // mClick at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.CommunityChoiceVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so the next pass re-reads sortType, moves the slot-0
            // observer to the new field, and resets the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered slot, and it belongs to viewmodel.sortType.
                return onChangeViewmodelSortType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSortType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelSortType, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true. Any other field id leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSortTypeGet = null;
        com.brivira.android.ui.fragment.CommunityChoiceFragment.ProxyClick click = mClick;
        com.brivira.android.viewmodel.state.CommunityChoiceVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelSortType = null;

        // Mask 0xd is 0x1 (sortType) | 0x4 (viewmodel) | 0x8 (full rebind). For example, after a
        // setViewmodel call the flags are 0x4. Since 0x4 & 0xd is nonzero, sortType is read and
        // its text is applied. Since 0x4 & 0x8 is zero, the listeners are not reinstalled.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getSortType()
                    viewmodelSortType = viewmodel.getSortType();
                }
                // Registering a null value still drops the observer from any earlier field, so a
                // replaced view model no longer triggers rebinds.
                updateRegistration(0, viewmodelSortType);


                if (viewmodelSortType != null) {
                    // read viewmodel.getSortType().get()
                    viewmodelSortTypeGet = viewmodelSortType.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.tvSortType.setOnClickListener(mCallback54);
            // Attaches the inverse listener that writes the text back to viewmodel.sortType. This
            // happens only on the full-rebind pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSortType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSortTypeandroidTextAttrChanged);
        }
        // viewmodelSortTypeGet stays null when the view model or its sortType field is null.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortType, viewmodelSortTypeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.brivira.android.ui.fragment.CommunityChoiceFragment.ProxyClick click = mClick;



        // mClick is copied to a local so that a concurrent setClick cannot null it between the
        // check and the call. sourceId is not checked because the only callback created here uses
        // id 1.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.showSortType();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.sortType
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
