/*
 * Concrete binding for the edit-information screen. It keeps etNickname and the view model's
 * nickName field in step in both directions and routes two clicks to ProxyClick. In the forward
 * direction, executeBindings reads viewmodel.getNickName(), registers it as observable field 0 and
 * writes its value into etNickname; when that field changes, onFieldChange sets bit 0x1 and
 * another pass follows. In the backward direction, a text watcher installed on the first pass
 * calls etNicknameandroidTextAttrChanged, which stores the typed text into the same field. Setters
 * and field changes OR bits into mDirtyFlags under a lock, and executeBindings takes and clears
 * them.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityEditInformationBindingImpl extends ActivityEditInformationBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar include is found by id, in slot 4. Slots 0 to 3 hold the views that
        // have binding expressions.
        sViewsWithIds.put(R.id.include_toolbar, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on text edits. If the view model or its nickName field is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.nickName.get()
            //         is viewmodel.nickName.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            com.brivira.android.viewmodel.state.EditInformationVM viewmodel = mViewmodel;
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelNickName = null;

            if (viewmodel != null) {
                viewmodelNickName = viewmodel.getNickName();

                if (viewmodelNickName != null) {
                    viewmodelNickName.set(text);
                }
            }
        }
    };

    public ActivityEditInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which holds
        // viewmodel.nickName.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , bindings[4] != null ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.etNickname.setTag(null);
        this.main.setTag(null);
        this.profileImage.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        // Bit 0x8 is also inside mask 0xd, so the first pass both fills the text and installs the
        // watcher and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Property ids are 2 for click and 3 for viewmodel. Any other id returns false.
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.user.EditInformationActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.EditInformationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brivira.android.ui.activity.user.EditInformationActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings; the click listeners read mClick at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.EditInformationVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model makes the next pass re-read nickName
            // and move the field registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, viewmodel.nickName, is watched. Returning true tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNickName((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNickName(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelNickName, int fieldId) {
        // fieldId 0 is the all-properties change an observable field reports on set. Other
        // property ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivira.android.ui.activity.user.EditInformationActivity.ProxyClick click = mClick;
        java.lang.String viewmodelNickNameGet = null;
        com.brivira.android.viewmodel.state.EditInformationVM viewmodel = mViewmodel;
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelNickName = null;

        // 0xd is 0x1 | 0x4 | 0x8: a nickName change, a new view model or the initial bind. For
        // example, dirtyFlags of 0x2 alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.nickName
                    viewmodelNickName = viewmodel.getNickName();
                }
                // This is called even when viewmodelNickName is null, so the listener on any
                // earlier field is removed.
                updateRegistration(0, viewmodelNickName);

                if (viewmodelNickName != null) {
                    // read viewmodel.nickName.get()
                    viewmodelNickNameGet = viewmodelNickName.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // the user's own edit back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, viewmodelNickNameGet);
        }
        // The watcher and click listeners are attached only on the initial bind.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNicknameandroidTextAttrChanged);
            this.profileImage.setOnClickListener(mCallback11);
            this.tvSave.setOnClickListener(mCallback12);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 calls save and 1 calls changeHeader, each read through a local copy of
        // mClick. A null handler ignores the click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.brivira.android.ui.activity.user.EditInformationActivity.ProxyClick click = mClick;
                if (click != null) {
                    click.save();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.brivira.android.ui.activity.user.EditInformationActivity.ProxyClick click = mClick;
                if (click != null) {
                    click.changeHeader();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 viewmodel.nickName, 0x2 click, 0x4 viewmodel, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
