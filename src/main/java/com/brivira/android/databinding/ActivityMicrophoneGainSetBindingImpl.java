/*
 * Binds the microphone gain screen to a MicrophoneGainSetVM and a click proxy. The text view
 * tvCurrentAdc is bound both ways to the view model's currentADC field: field changes are pushed
 * into the text, and user edits are written back through an inverse listener. Taps on the minus
 * and plus images go through numbered OnClickListener wrappers into _internalCallbackOnClick,
 * which calls the proxy. All updates share the mDirtyFlags bitmask, guarded by this. The setters,
 * field-change callbacks and invalidateAll set bits and request a rebind, and executeBindings
 * takes the bits and refreshes only the affected views.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class ActivityMicrophoneGainSetBindingImpl extends ActivityMicrophoneGainSetBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array: the
        // toolbar include goes to 4, the line image to 5 and the seek bar to 6. Slots 0 to 3 hold
        // the bound views read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.iv_microphone_gain_set_line, 5);
        sViewsWithIds.put(R.id.sb_microphone, 6);
    }
    // listeners
    private final View.OnClickListener mCallback14;
    /**
     * mCallback13 is built with source id 1 and mCallback14 with source id 2. The id is what
     * _internalCallbackOnClick switches on to choose minus or plus.
     */
    private final View.OnClickListener mCallback13;

    /**
     * Runs when the user edits tvCurrentAdc. It reads the current text and stores it in
     * viewmodel.currentADC. If either the view model or its field is null, the edit is dropped
     * silently.
     */
    private androidx.databinding.InverseBindingListener tvCurrentAdcandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentADC.get()
            //         is viewmodel.currentADC.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCurrentAdc);
            // localize variables for thread safety
            // viewmodel.currentADC.set((java.lang.String) callbackArg_0)
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentADC = null;
            // viewmodel
            com.brivira.android.viewmodel.state.MicrophoneGainSetVM viewmodel = mViewmodel;
            // viewmodel.currentADC
            if (viewmodel != null) {
                viewmodelCurrentADC = viewmodel.getCurrentADC();
            }


            if (viewmodelCurrentADC != null) {
                // read viewmodel.currentADC.set((java.lang.String) callbackArg_0)
                viewmodelCurrentADC.set(((java.lang.String) callbackArg_0));
            }
        }
    };
    // Holder Machine
    private static final int VIEWMODEL_CURRENTADC = 0;

    public ActivityMicrophoneGainSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover the highest slot index used, which is 6, the seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMicrophoneGainSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, VIEWMODEL_CURRENTADC = 0, for
        // currentADC. The casts must match the view types the layout places at each slot.
        super(bindingComponent, root, 1
            , bindings[4] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brivira.android.app.widget.seekbar.MicrophoneADCSeekBarView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views after they have been mapped, so that later lookups do
        // not see the layout's binding markers.
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.main.setTag(null);
        this.tvCurrentAdc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and sets
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost. Bit 0x8 is part of the 0xd
                // mask, so a full refresh also recomputes the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still unconsumed, such as after a setter but before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click proxy and id 3 is the view model. Any other id returns false
        // so the caller knows it was not handled.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.MicrophoneGainSetActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.MicrophoneGainSetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.MicrophoneGainSetActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings. mClick is read at click time, so a
            // new proxy takes effect on the next tap without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.MicrophoneGainSetVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so setting a view model re-registers on the new
            // model's currentADC and refreshes the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEWMODEL_CURRENTADC :
                // Only slot 0 is registered. A change from any other slot returns false and
                // triggers no rebind.
                return onChangeViewmodelCurrentADC((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentADC(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelCurrentADC, int fieldId) {
        // Field id 0 signals a change to the whole observable value. Returning true marks bit 0x1
        // and makes the library schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCurrentADCGet = null;
        com.brivira.android.ui.activity.MicrophoneGainSetActivity.ProxyClick click = mClick;
        com.brivira.android.viewmodel.state.MicrophoneGainSetVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelCurrentADC = null;

        // The mask 0xd is 0x1 | 0x4 | 0x8: a currentADC change, a new view model, or a full
        // refresh. For example, after setViewmodel the flags are 0x4, 0x4 & 0xd = 0x4, and the
        // block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.currentADC
                    viewmodelCurrentADC = viewmodel.getCurrentADC();
                }
                // Registering null when the view model is absent unregisters any field watched
                // before, so an old model no longer triggers rebinds.
                updateRegistration(VIEWMODEL_CURRENTADC, viewmodelCurrentADC);


                if (viewmodelCurrentADC != null) {
                    // read viewmodel.currentADC.get()
                    viewmodelCurrentADCGet = viewmodelCurrentADC.get();
                }
        }
        // The listeners depend on no variable, so they are attached only on a full refresh (bit
        // 0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivMinus.setOnClickListener(mCallback13);
            this.ivPlus.setOnClickListener(mCallback14);
            // Only the after-change inverse hook is given; the before, on and after text callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCurrentAdc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCurrentAdcandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The library's setText skips the update when the text is unchanged. This keeps the
            // write-back from the inverse listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentAdc, viewmodelCurrentADCGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 calls minusClick and id 2 calls plusClick. With no proxy set, the tap is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.MicrophoneGainSetActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.minusClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.MicrophoneGainSetActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.plusClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
