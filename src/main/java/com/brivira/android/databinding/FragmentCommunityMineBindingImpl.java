/*
 * Binds the "mine" community fragment layout to a CommunityMineVM and a ProxyClick handler,
 * keeping each view in step with the view model's observable fields. Setters and field-change
 * callbacks OR bits into the long mDirtyFlags mask and ask for a rebind. executeBindings then
 * takes and clears that mask under the lock and re-reads only the fields whose bits are set. Edits
 * to tvSortType's text flow back into the view model's sort-type field through an inverse
 * listener. Clicks on the card and on the sort-type text come back through
 * _internalCallbackOnClick by id and go to the current click handler.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class FragmentCommunityMineBindingImpl extends FragmentCommunityMineBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the list view into bindings slot 5, which the private constructor casts to
        // SwipeRecyclerView; slots 0 to 4 come from the layout's own bound views, six slots in
        // all.
        sViewsWithIds.put(R.id.srv_community_my_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvSortTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getSortType()
            //         is viewmodelSortType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSortType);
            // localize variables for thread safety
            com.brivira.android.viewmodel.state.CommunityMineVM viewmodel = mViewmodel;
            // viewmodelSortType != null
            boolean viewmodelSortTypeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getSortType()
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelSortType = null;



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
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback15;
    // Property holders
    private long mDirtyFlags = -1;

    public FragmentCommunityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 6-element array indexed by binding
        // slot, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local field
        // ids 0 to 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that marked bound views in the layout are cleared once the views have been found.
        this.llNormal.setTag(null);
        this.llNotLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSortType.setTag(null);
        // Links this binding to the root view so later lookups on the root return it.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        // Starts with only bit 0x20 set, so the first executeBindings runs every block and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside each of the 0x37, 0x31, 0x32 and 0x34 masks, so a full
                // invalidate re-reads all three fields and refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending change, including one that no block in executeBindings
            // reads, such as 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 select click and viewmodel. Any other id returns false so the caller knows
        // the variable is not known here. A value of the wrong type throws ClassCastException on
        // the cast.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.fragment.CommunityMineFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.CommunityMineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.fragment.CommunityMineFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in none of the masks that executeBindings tests, because clicks read
            // mClick when they happen rather than at bind time.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the click property changed, separately from
        // rebinding the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.CommunityMineVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
            // re-registers all three of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 for loginTipVisible, 1
        // for communityVisible and 2 for sortType. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoginTipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelCommunityVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelSortType((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginTipVisible(androidx.databinding.ObservableInt ViewmodelLoginTipVisible, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCommunityVisible(androidx.databinding.ObservableInt ViewmodelCommunityVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSortType(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelSortType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared inside the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the view model or a field is null: visibility 0
        // (View.VISIBLE) and null text.
        int viewmodelLoginTipVisibleGetVisibility = 0;
        int viewmodelCommunityVisibleGetVisibility = 0;
        java.lang.String viewmodelSortTypeGet = null;
        com.brivira.android.ui.fragment.CommunityMineFragment.ProxyClick click = mClick;
        androidx.databinding.ObservableInt viewmodelLoginTipVisible = null;
        androidx.databinding.ObservableInt viewmodelCommunityVisible = null;
        com.brivira.android.viewmodel.state.CommunityMineVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelSortType = null;

        // Example: a loginTipVisible change sets only 0x1. That passes 0x37 and 0x31 but not 0x32
        // or 0x34, so only that field is re-read and only llNotLogin and mboundView4 change
        // visibility.
        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getLoginTipVisible()
                            viewmodelLoginTipVisible = viewmodel.getLoginTipVisible();
                        }
                        // Called even with null, so a field from an earlier view model is
                        // unregistered and its changes stop marking this binding dirty.
                        updateRegistration(0, viewmodelLoginTipVisible);


                        if (viewmodelLoginTipVisible != null) {
                            // read viewmodel.getLoginTipVisible().get()
                            viewmodelLoginTipVisibleGetVisibility = viewmodelLoginTipVisible.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getCommunityVisible()
                            viewmodelCommunityVisible = viewmodel.getCommunityVisible();
                        }
                        updateRegistration(1, viewmodelCommunityVisible);


                        if (viewmodelCommunityVisible != null) {
                            // read viewmodel.getCommunityVisible().get()
                            viewmodelCommunityVisibleGetVisibility = viewmodelCommunityVisible.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getSortType()
                            viewmodelSortType = viewmodel.getSortType();
                        }
                        updateRegistration(2, viewmodelSortType);


                        if (viewmodelSortType != null) {
                            // read viewmodel.getSortType().get()
                            viewmodelSortTypeGet = viewmodelSortType.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.llNormal.setVisibility(viewmodelCommunityVisibleGetVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.llNotLogin.setVisibility(viewmodelLoginTipVisibleGetVisibility);
            // The not-logged-in panel and the card share one visibility value, so they always show
            // or hide together.
            this.mboundView4.setVisibility(viewmodelLoginTipVisibleGetVisibility);
        }
        // Listeners and the text watcher are attached only when 0x20 is set, which is the case
        // only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback16);
            this.tvSortType.setOnClickListener(mCallback15);
            // Only the inverse listener is passed, so tvSortType text changes reach the view model
            // without any before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSortType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSortTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortType, viewmodelSortTypeGet);
        }
    }
    /**
     * sourceId is the id the OnClickListener was built with in the constructor. Ids other than 1
     * and 2 are ignored. mClick is read at click time, so a handler set after binding still gets
     * the click, and a null handler makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.brivira.android.ui.fragment.CommunityMineFragment.ProxyClick click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.showSortType()
                    click.showSortType();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.toLoginClick()
                    click.toLoginClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginTipVisible
        flag 1 (0x2L): viewmodel.communityVisible
        flag 2 (0x4L): viewmodel.sortType
        flag 3 (0x8L): click
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
