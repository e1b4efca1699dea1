/*
 * Connects the suggestion-feedback views to their variables. The feedback text box is bound both
 * ways to the view model's suggestContent field, and the submit view sends clicks to the click
 * proxy. Setters and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits affect. Text the user types flows back into suggestContent through an inverse
 * listener. Clicks go through one callback object, which calls submitClick when the tap happens.
 * The constructor ends with invalidateAll, so the first pass sets the text, the watcher and the
 * click listener.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivitySuggestionFeedbackBindingImpl extends ActivitySuggestionFeedbackBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up to their slots 3 to 6 in the bindings
        // array. Slots 0 to 2 hold the root, the edit text and the submit view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.tv_current_count, 4);
        sViewsWithIds.put(R.id.rv_picture_list, 5);
        sViewsWithIds.put(R.id.tv_help_info, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFeedbackContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.suggestContent.value
            //         is viewmodel.suggestContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFeedbackContent);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.suggestContent
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelSuggestContent = null;
            // viewmodel
            com.brivira.android.viewmodel.state.SuggestionFeedbackVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSuggestContent = viewmodel.getSuggestContent();

                if (viewmodelSuggestContent != null) {
                    // read viewmodel.suggestContent.set((java.lang.String) callbackArg_0)
                    viewmodelSuggestContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivitySuggestionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the three bound views plus the four that sViewsWithIds finds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySuggestionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing suggestContent. It matches id 0 in
        // updateRegistration and in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (bindings[3] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views in the layout.
        this.etFeedbackContent.setTag(null);
        this.main.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit. It replaces any pending bits because a full pass
                // redoes the text, the watcher and the listener anyway.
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
        // Variable ids 2 and 3 are the click proxy and the view model. Any other id is not
        // handled, and the method returns false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.user.SuggestionFeedbackActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.SuggestionFeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivira.android.ui.activity.user.SuggestionFeedbackActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 alone triggers nothing in executeBindings, since 0x2 & 0xd and 0x2 & 0x8 are
            // both 0. The callback reads mClick at click time, so the new proxy takes effect
            // without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.SuggestionFeedbackVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass reads suggestContent from the new
            // view model and registers the observer again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSuggestContent((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSuggestContent(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelSuggestContent, int fieldId) {
        // field id 0 means any property changed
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
            // The bits are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSuggestContentGet = null;
        com.brivira.android.ui.activity.user.SuggestionFeedbackActivity.ProxyClick click = mClick;
        com.brivira.android.viewmodel.state.SuggestionFeedbackVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelSuggestContent = null;

        // 0xd combines bits 0x1, 0x4 and 0x8: the field's value, the view model, or a full pass.
        // For example, setViewmodel(null) sets 0x4. suggestContent then stays null, the old
        // registration is dropped and the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.suggestContent
                    viewmodelSuggestContent = viewmodel.getSuggestContent();
                }
                // Runs even when the field is null, so a field from an earlier view model stops
                // triggering onFieldChange.
                updateRegistration(0, viewmodelSuggestContent);


                if (viewmodelSuggestContent != null) {
                    // read viewmodel.suggestContent.get()
                    viewmodelSuggestContentGet = viewmodelSuggestContent.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFeedbackContent, viewmodelSuggestContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full pass, because the listener object never changes. The other
            // three watcher callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFeedbackContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFeedbackContentandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.brivira.android.ui.activity.user.SuggestionFeedbackActivity.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.submitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.suggestContent
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
