/*
 * Keeps the about screen's views in sync with AboutAppVM and sends four clicks to ProxyClick.
 * mDirtyFlags records what has changed: 0x1 is the red-point ObservableInt, 0x2 the version-name
 * field, 0x4 the click proxy, 0x8 the view model and 0x10 everything. Setters and observable
 * callbacks set bits and request a rebind; executeBindings clears the flags and updates only the
 * views that the set bits affect. Each click listener carries a source id that
 * _internalCallbackOnClick maps to one ProxyClick method. An inverse listener copies text from
 * tvVersionName back into the view model's versionName field.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivira.android.R;
import com.brivira.android.generated.callback.OnClickListener;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views that have an id but no binding
     * expression; these fill slots 7 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.iv_brivira_center, 9);
        sViewsWithIds.put(R.id.tv_earphone_community, 10);
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.ll_app_registration_number, 12);
        sViewsWithIds.put(R.id.ll_link, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * mboundView1, mboundView2 and mboundView3 are the RelativeLayouts in binding slots 1 to 3,
     * and each only receives a click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private OnClickListener mCallback2;
    /**
     * The callback numbers differ from their source ids: mCallback2 uses 3, mCallback3 uses 4,
     * mCallback1 uses 1 and mCallback4 uses 2.
     */
    private OnClickListener mCallback3;
    private OnClickListener mCallback1;
    private OnClickListener mCallback4;

    public ActivityAboutAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 14 slots, indices 0 to 13, which the private
        // constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: the red point in slot 0 and the version
        // name in slot 1. The view slots used are 4 for idRedPoint, 7 for the toolbar, 0 for main,
        // 6 for tvLink and 5 for tvVersionName.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (bindings[7] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These views are located through their tags during mapping, and the tags are cleared once
        // the views are captured.
        this.idRedPoint.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLink.setTag(null);
        this.tvVersionName.setTag(null);
        // setRootTag links the root view to this binding, so later lookups from that view return
        // this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        // Marking everything dirty makes the first executeBindings attach all listeners and read
        // both view-model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask that executeBindings tests (0x1b, 0x19, 0x1a and
                // 0x10), so this forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click variable and id 3 the viewmodel, matching notifyPropertyChanged(2) and
        // notifyPropertyChanged(3) below; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.AboutAppActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.AboutAppVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.AboutAppActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in none of the masks that executeBindings tests, so no view is redrawn;
            // each click handler reads mClick only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.AboutAppVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of both the 0x19 and 0x1a masks, so a new view model makes both of
            // its fields be read again and their observers registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 is the
        // red-point int and 1 is the version-name field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRedPointVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelVersionName((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRedPointVisible(androidx.databinding.ObservableInt ViewmodelRedPointVisible, int fieldId) {
        // Field id 0 is the whole-object change fired when the observable's value is set; other
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVersionName(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelVersionName, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelRedPointVisibleGet = 0;
        java.lang.String viewmodelVersionNameGet = null;
        com.brivira.android.ui.activity.AboutAppActivity.ProxyClick click = mClick;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelVersionName = null;
        com.brivira.android.viewmodel.state.AboutAppVM viewmodel = mViewmodel;
        androidx.databinding.ObservableInt viewmodelRedPointVisible = null;

        // 0x1b combines the red point (0x1), version name (0x2), view model (0x8) and full
        // invalidation (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


                // Example: after setViewmodel the flags are 0x8, and 0x8 & 0x19 = 0x8, so the red
                // point is read again; a version-name change alone gives 0x2 & 0x19 = 0 and skips
                // this block.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.redPointVisible
                            viewmodelRedPointVisible = viewmodel.getRedPointVisible();
                        }
                        // This moves observation of slot 0 to the current ObservableInt; a null
                        // value stops observing the previous one.
                        updateRegistration(0, viewmodelRedPointVisible);


                        // If the view model or its field is null, the value stays 0, which is
                        // View.VISIBLE, so the red point is shown.
                        if (viewmodelRedPointVisible != null) {
                            // read viewmodel.redPointVisible.get()
                            viewmodelRedPointVisibleGet = viewmodelRedPointVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.versionName
                            viewmodelVersionName = viewmodel.getVersionName();
                        }
                        updateRegistration(1, viewmodelVersionName);


                        if (viewmodelVersionName != null) {
                            // read viewmodel.versionName.get()
                            viewmodelVersionNameGet = viewmodelVersionName.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The int is passed straight to setVisibility, so the ObservableInt has to hold one of
            // View's visibility constants.
            this.idRedPoint.setVisibility(viewmodelRedPointVisibleGet);
        }
        // Only a full invalidation gets here, so listeners and the text watcher are attached once
        // rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback2);
            this.tvLink.setOnClickListener(mCallback3);
            // This attaches the inverse listener defined below, so edits in tvVersionName are
            // written back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVersionName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvVersionNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText leaves the view alone when the text is unchanged, which stops the write-back
            // from the watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, viewmodelVersionNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 is privacyPolicyClick on mboundView1, 2 is
        // userAgreementClick on mboundView2, 3 is versionDetectionClick on mboundView3 and 4 is
        // searchLinkClick on tvLink.
        switch(sourceId) {
            case 3: {
                // localize variables
                // click
                com.brivira.android.ui.activity.AboutAppActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read when the click happens, so a proxy set later still takes effect;
                // while it is null, clicks are ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.versionDetectionClick();
                }
                break;
            }
            case 4: {
                // localize variables
                // click
                com.brivira.android.ui.activity.AboutAppActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // The search link click is ignored while no click proxy has been set.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.searchLinkClick();
                }
                break;
            }
            case 1: {
                // localize variables
                // click
                com.brivira.android.ui.activity.AboutAppActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // The privacy policy click is ignored while no click proxy has been set.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.privacyPolicyClick();
                }
                break;
            }
            case 2: {
                // localize variables
                // click
                com.brivira.android.ui.activity.AboutAppActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // The user agreement click is ignored while no click proxy has been set.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.userAgreementClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvVersionNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever tvVersionName's text changes, reading the current text as a String.
        @Override
        public void onChange() {
            // Inverse of viewmodel.versionName.get()
            //         is viewmodel.versionName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvVersionName);
            // localize variables
            // viewmodel.versionName != null
            boolean viewmodelVersionNameJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.AboutAppVM viewmodel = mViewmodel;
            // viewmodel.versionName
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelVersionName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // With no view model, or no versionName field, the edited text is dropped.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // read viewmodel.versionName
                viewmodelVersionName = viewmodel.getVersionName();

                viewmodelVersionNameJavaLangObjectNull = (viewmodelVersionName) != (null);
                if (viewmodelVersionNameJavaLangObjectNull) {

                    // Setting the field notifies its observers, which sets bit 0x2 and leads to a
                    // rebind that writes the same text back.
                    viewmodelVersionName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x10; every later
     * write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
}
