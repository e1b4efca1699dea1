/*
 * Concrete binding for the customize-effects screen that connects three clickable views to the
 * ProxyClick handler. The constructor maps the layout's views into an index array and passes them
 * to the base class. It then builds one OnClickListener per clickable view, with ids 1 to 3, and
 * calls invalidateAll so the first executeBindings pass attaches those listeners. Clicks come back
 * through _internalCallbackOnClick, which reads mClick at click time, so a handler set or replaced
 * later takes effect without reattaching anything. mDirtyFlags records what changed since the last
 * pass and is only touched inside synchronized blocks.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityCustomizeEffectsBindingImpl extends ActivityCustomizeEffectsBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id, each mapped to its slot in the array
        // mapBindings fills. Slots 0 to 3 hold the views that carry expressions, and 4 to 10 hold
        // these.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.TTGKCustomLineChartView, 5);
        sViewsWithIds.put(R.id.ll_dac, 6);
        sViewsWithIds.put(R.id.dac_seekbar_view, 7);
        sViewsWithIds.put(R.id.cv_srv, 8);
        sViewsWithIds.put(R.id.srv_freq_gain_q, 9);
        sViewsWithIds.put(R.id.ll_bottom_button, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityCustomizeEffectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomizeEffectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, matching onFieldChange,
        // which returns false. Slot 4 becomes a nested IncludeToolbarBinding, or null if that view
        // is absent.
        super(bindingComponent, root, 0
            , (com.brivira.android.app.widget.customEffectLineChart.TTGKCustomLineChartView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.brivira.android.app.widget.seekbar.DACSeekBarView) bindings[7]
            , (com.brivira.android.app.widget.gradient.GradientTextView) bindings[2]
            , bindings[4] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are held in fields.
        this.gcvEffectSubmit.setTag(null);
        this.main.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvEffectCommunity.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback52 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before this call, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 gates everything executeBindings does, so
                // dropping a pending 0x1 loses no work.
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
        // Property id 2 is click. Any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new handler needs no view updates;
            // the listeners already attached read mClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the click property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made while the pass runs
            // stay pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick click = mClick;
        // Listeners are attached only when the initial-bind bit is set. For example, after
        // setClick alone dirtyFlags is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.gcvEffectSubmit.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback53);
            this.tvEffectCommunity.setOnClickListener(mCallback51);
        }
    }

    /**
     * Runs on each click of the three views. sourceId selects the handler method, and a null
     * mClick makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick click = mClick;
                // mClick is read once into a local, so a concurrent setClick cannot null it
                // between this check and the call.
                if (click != null) {
                    click.effectSubmit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick click = mClick;
                if (click != null) {
                    click.effectUse();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.brivira.android.ui.activity.CustomizeEffectsActivity.ProxyClick click = mClick;
                if (click != null) {
                    click.effectCommunity();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 click, 0x2 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
