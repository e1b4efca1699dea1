/*
 * Concrete binding for the tactical-awareness screen. It keeps one TextView in two-way sync with
 * viewmodel.currentTacticalReserves and routes three view clicks to ProxyClick methods. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and touches only the views whose inputs
 * changed. Listener objects are created once in the constructor, attached on a full pass, and look
 * up mClick only when a click arrives, so swapping the handler needs no view work.
 */
package com.brivira.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivira.android.R;
import com.brivira.android.app.widget.gradient.GradientTextView;
import com.brivira.android.generated.callback.OnClickListener;
import com.brivira.android.ui.fragment.space2game.TacticalAwarenessFragment;
import com.brivira.android.viewmodel.state.TacticalAwarenessVM;
import com.brivira.lib_base.callback.databind.StringObservableField;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentTacticalAwarenessBindingImpl extends FragmentTacticalAwarenessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 14 are plain id lookups. Slots 0 to 4 are the tagged views that take part in
        // bindings, which is why mapBindings is given 15 entries.
        sViewsWithIds.put(R.id.cv_tactical_reserves, 5);
        sViewsWithIds.put(R.id.ll_my_tactics, 6);
        sViewsWithIds.put(R.id.tv_current_effect, 7);
        sViewsWithIds.put(R.id.ll_select_headPhoneList_in, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.srv_my_tactical_awareness, 10);
        sViewsWithIds.put(R.id.tv_no_data_tip, 11);
        sViewsWithIds.put(R.id.cv_tactical_awareness_list, 12);
        sViewsWithIds.put(R.id.srv_tactical_awareness, 13);
        sViewsWithIds.put(R.id.ll_bottom_button, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds the TextView in slot 4, which has no public field; its clicks go to
     * ProxyClick.effectUse.
     */
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvCurrentDeviceInandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewmodel.currentTacticalReserves
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCurrentDeviceIn);
            // localize variables for thread safety
            // viewmodel
            TacticalAwarenessVM viewmodel = mViewmodel;
            // With no view model or no field, the edit stays only in the view and is not stored
            // anywhere.
            if (viewmodel != null) {
                // viewmodel.getCurrentTacticalReserves()
                StringObservableField viewmodelCurrentTacticalReserves = viewmodel.getCurrentTacticalReserves();
                if (viewmodelCurrentTacticalReserves != null) {
                    viewmodelCurrentTacticalReserves.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentTacticalAwarenessBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTacticalAwarenessBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot, index 0, is reserved for viewmodel.currentTacticalReserves and
        // filled in executeBindings.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (CardView) bindings[12]
            , (CardView) bindings[5]
            , (GradientTextView) bindings[3]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (SwipeRecyclerView) bindings[10]
            , (SwipeRecyclerView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        this.cvSelectHeadPhoneListIn.setTag(null);
        this.gcvEffectSubmit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCurrentDeviceIn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 3);
        mCallback92 = new OnClickListener(this, 1);
        mCallback93 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. On its own it makes executeBindings attach the
                // listeners and the text watcher, and it is also part of the 0xd mask that
                // refreshes the text.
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
        // 2: click, 3: viewmodel
        if (2 == variableId) {
            setClick((TacticalAwarenessFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((TacticalAwarenessVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable TacticalAwarenessFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new handler causes no
            // view changes. The listeners pick it up from mClick on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable TacticalAwarenessVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xd mask, so the next pass re-reads currentTacticalReserves
            // from the new view model and moves the slot-0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, filled by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewmodelCurrentTacticalReserves((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentTacticalReserves(StringObservableField ViewmodelCurrentTacticalReserves, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all property id, so any change of the observable sets bit
            // 0x1. Returning true tells the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while this pass runs
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        TacticalAwarenessFragment.ProxyClick click = mClick;
        // viewmodel.currentTacticalReserves
        StringObservableField viewmodelCurrentTacticalReserves = null;
        // viewmodel
        TacticalAwarenessVM viewmodel = mViewmodel;
        // viewmodel.currentTacticalReserves.get()
        String viewmodelCurrentTacticalReservesGet = null;

        // 0xd combines bits 0x1, 0x4 and 0x8. After setViewmodel alone the flags are 0x4, and 0x4
        // & 0xd = 0x4, so the text is re-read. After setClick alone, 0x2 & 0xd = 0, so this block
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.currentTacticalReserves
                viewmodelCurrentTacticalReserves = viewmodel.getCurrentTacticalReserves();
            }
            // Called even when the field is null, so a previously observed field is released when
            // the view model is gone or returns no field.
            updateRegistration(0, viewmodelCurrentTacticalReserves);

            if (viewmodelCurrentTacticalReserves != null) {
                // read viewmodel.currentTacticalReserves.get()
                viewmodelCurrentTacticalReservesGet = viewmodelCurrentTacticalReserves.get();
            }
        }
        // Runs only on a full invalidate, as in the constructor's first pass. Listeners and the
        // watcher are attached then and again only after a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cvSelectHeadPhoneListIn.setOnClickListener(mCallback92);
            this.gcvEffectSubmit.setOnClickListener(mCallback93);
            this.mboundView4.setOnClickListener(mCallback94);
            TextViewBindingAdapter.setTextWatcher(this.tvCurrentDeviceIn, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCurrentDeviceInandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This stops the inverse listener from writing the same value back in an endless loop.
            TextViewBindingAdapter.setText(this.tvCurrentDeviceIn, viewmodelCurrentTacticalReservesGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. 1 is
        // cvSelectHeadPhoneListIn, 2 is gcvEffectSubmit and 3 is the slot-4 TextView.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                TacticalAwarenessFragment.ProxyClick click = mClick;

                clickNotNull = (click) != (null);
                // A null handler makes the click a no-op rather than a NullPointerException.
                if (clickNotNull) {
                    click.visibleTacticalEeserves();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                TacticalAwarenessFragment.ProxyClick click = mClick;

                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.saveEffect();
                }
                break;
            }

            case 3: {
                // localize variables for thread safety
                // click
                TacticalAwarenessFragment.ProxyClick click = mClick;
                // click != null
                boolean clickNotNull = false;

                clickNotNull = (click) != (null);
                // Same null guard as the other cases: without a handler, clicks on the slot-4
                // TextView are ignored.
                if (clickNotNull) {
                    click.effectUse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentTacticalReserves
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
