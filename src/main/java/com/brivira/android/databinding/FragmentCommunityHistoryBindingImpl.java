/*
 * Concrete binding for fragment_community_history. It switches the normal and not-logged-in rows
 * using two observable ints on the view model, and sends taps on a card to the click handler's
 * toLoginClick. The setters and both observers each OR one bit into mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits and refreshes only the row whose mask matches. Bits:
 * 0x1 loginTipVisible, 0x2 communityVisible, 0x4 click, 0x8 viewmodel, 0x10 full rebind.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.BR;
import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class FragmentCommunityHistoryBindingImpl extends FragmentCommunityHistoryBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only view placed through this id table. Slots 0 to 3 are filled without
        // it, and 5 is the resulting array size.
        sViewsWithIds.put(R.id.srv_community_history_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card in slot 3. Its click goes through mCallback55 to click.toLoginClick.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    // Listeners
    private final View.OnClickListener mCallback55;
    // Property holders
    private long mDirtyFlags = -1;

    public FragmentCommunityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: local field 0 holds viewmodel.loginTipVisible and local field 1
        // holds viewmodel.communityVisible.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        this.llNormal.setTag(null);
        this.llNotLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        // Runs after mCallback55 is created, because the first executeBindings attaches it to the
        // card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in both visibility masks and is the only bit that attaches the
                // card's click listener.
                mDirtyFlags = 0x10L;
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
            setClick((com.brivira.android.ui.fragment.CommunityHistoryFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.CommunityHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.fragment.CommunityHistoryFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is in no mask that executeBindings tests, so a new handler writes nothing to
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.CommunityHistoryVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model refreshes both rows and moves both
            // observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the updateRegistration calls in executeBindings: 0 is
                // loginTipVisible and 1 is communityVisible.
                return onChangeViewmodelLoginTipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelCommunityVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginTipVisible(androidx.databinding.ObservableInt ViewmodelLoginTipVisible, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCommunityVisible(androidx.databinding.ObservableInt ViewmodelCommunityVisible, int fieldId) {
        // Only a BR._all notification marks bit 0x2. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int viewmodelLoginTipVisibleGet = 0;
        int viewmodelCommunityVisibleGet = 0;
        com.brivira.android.ui.fragment.CommunityHistoryFragment.ProxyClick click = mClick;
        androidx.databinding.ObservableInt viewmodelLoginTipVisible = null;
        androidx.databinding.ObservableInt viewmodelCommunityVisible = null;
        com.brivira.android.viewmodel.state.CommunityHistoryVM viewmodel = mViewmodel;

        // Mask 0x1b covers every bit except click (0x4), so a change to the handler alone reads
        // nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Mask 0x19 is loginTipVisible | viewmodel | full rebind. For example, when
                // loginTipVisible fires, the flags are 0x1. Since 0x1 & 0x19 is nonzero and 0x1 &
                // 0x1a is zero, only the visibility of llNotLogin is re-read and applied.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getLoginTipVisible()
                            viewmodelLoginTipVisible = viewmodel.getLoginTipVisible();
                        }
                        // Registering null still drops the observer from the previous view model's
                        // field.
                        updateRegistration(0, viewmodelLoginTipVisible);


                        if (viewmodelLoginTipVisible != null) {
                            // read viewmodel.getLoginTipVisible().get()
                            viewmodelLoginTipVisibleGet = viewmodelLoginTipVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getCommunityVisible()
                            viewmodelCommunityVisible = viewmodel.getCommunityVisible();
                        }
                        // Same pattern for local field 1. A null field unregisters whatever
                        // communityVisible was observed before.
                        updateRegistration(1, viewmodelCommunityVisible);


                        if (viewmodelCommunityVisible != null) {
                            // read viewmodel.getCommunityVisible().get()
                            viewmodelCommunityVisibleGet = viewmodelCommunityVisible.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.llNormal.setVisibility(viewmodelCommunityVisibleGet);
        }
        // The int goes straight to setVisibility, so the view model must hold View visibility
        // constants. If the view model or the field is null, the value stays 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.llNotLogin.setVisibility(viewmodelLoginTipVisibleGet);
        }
        // The card listener is attached only on the full-rebind pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback55);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.brivira.android.ui.fragment.CommunityHistoryFragment.ProxyClick click = mClick;



        // mClick is copied to a local so that a concurrent setClick cannot null it between the
        // check and the call. sourceId is ignored because the only callback created here uses id
        // 1.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.toLoginClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginTipVisible
        flag 1 (0x2L): viewmodel.communityVisible
        flag 2 (0x4L): click
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
