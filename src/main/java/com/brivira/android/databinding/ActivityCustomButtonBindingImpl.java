/*
 * Keeps the custom button screen in step with a CustomButtonVM and forwards its clicks to a
 * CustomButtonActivity.ProxyClick. Changes are recorded as bits in mDirtyFlags: the two setters
 * and the seven observable-field handlers OR bits in and a rebind is requested, and
 * executeBindings later takes and clears the bits and refreshes only the views whose bits are set.
 * Six text views also write back: their text watchers call inverse listeners that store the edited
 * text in the matching StringObservableField. Nine views share one listener type tagged with a
 * source id, and _internalCallbackOnClick turns that id into a proxy call.
 */
package com.brivira.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;

public class ActivityCustomButtonBindingImpl extends ActivityCustomButtonBinding implements com.brivira.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because no layout here is bound through the include mechanism; the toolbar include is
     * looked up by id instead and wrapped with IncludeToolbarBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found only by id. Slots 0 to
     * 16 hold views tagged for binding and slots 17 to 20 hold these four, which is why
     * mapBindings is asked for 21 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 17);
        sViewsWithIds.put(R.id.cv_repair, 18);
        sViewsWithIds.put(R.id.tv_vol_memory_enable, 19);
        sViewsWithIds.put(R.id.tv_help_info, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each mboundView field is a view with binding expressions but no usable id, named after its
     * slot in the bindings array; for example mboundView10 is bindings[10], the text view tied to
     * viewmodel.volumeDown.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.CheckBox mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Click listeners built once in the constructor; each carries a source id equal to the number
     * in its name minus 41, so mCallback49 carries 8, and that id selects the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of mboundView10 changes, through the watcher installed in
        // executeBindings. It reads the current text and stores it in viewmodel.volumeDown; if the
        // view model or that field is null the edit is dropped. If the field then reports a
        // change, onChangeViewmodelVolumeDown sets bit 0x8 and the next pass calls setText on the
        // same view with the same string, and TextViewBindingAdapter.setText leaves the view alone
        // when the text is unchanged, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewmodel.volumeDown.get()
            //         is viewmodel.volumeDown.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;
            // viewmodel.volumeDown != null
            boolean viewmodelVolumeDownJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.volumeDown
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelVolumeDown = null;



            // Reading mViewmodel at change time means an edit made after setViewmodel goes to the
            // new view model even before the next binding pass runs.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelVolumeDown = viewmodel.getVolumeDown();

                viewmodelVolumeDownJavaLangObjectNull = (viewmodelVolumeDown) != (null);
                if (viewmodelVolumeDownJavaLangObjectNull) {




                    // An empty view stores an empty string here rather than null.
                    viewmodelVolumeDown.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for mboundView10, but from mboundView12 into viewmodel.voiceAssistant; a
     * reported field change later sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.voiceAssistant.get()
            //         is viewmodel.voiceAssistant.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;
            // viewmodel.voiceAssistant != null
            boolean viewmodelVoiceAssistantJavaLangObjectNull = false;
            // viewmodel.voiceAssistant
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelVoiceAssistant = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelVoiceAssistant = viewmodel.getVoiceAssistant();

                viewmodelVoiceAssistantJavaLangObjectNull = (viewmodelVoiceAssistant) != (null);
                if (viewmodelVoiceAssistantJavaLangObjectNull) {




                    viewmodelVoiceAssistant.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView2 into viewmodel.previousSong, the field watched under bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.previousSong.get()
            //         is viewmodel.previousSong.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewmodel.previousSong
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelPreviousSong = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.previousSong != null
            boolean viewmodelPreviousSongJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPreviousSong = viewmodel.getPreviousSong();

                viewmodelPreviousSongJavaLangObjectNull = (viewmodelPreviousSong) != (null);
                if (viewmodelPreviousSongJavaLangObjectNull) {




                    viewmodelPreviousSong.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView4 into viewmodel.palyPause, the field watched under bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.palyPause.get()
            //         is viewmodel.palyPause.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewmodel.palyPause
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelPalyPause = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.palyPause != null
            boolean viewmodelPalyPauseJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPalyPause = viewmodel.getPalyPause();

                viewmodelPalyPauseJavaLangObjectNull = (viewmodelPalyPause) != (null);
                if (viewmodelPalyPauseJavaLangObjectNull) {




                    viewmodelPalyPause.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView6 into viewmodel.nextSong, the field watched under bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.nextSong.get()
            //         is viewmodel.nextSong.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewmodel.nextSong
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelNextSong = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.nextSong != null
            boolean viewmodelNextSongJavaLangObjectNull = false;
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNextSong = viewmodel.getNextSong();

                viewmodelNextSongJavaLangObjectNull = (viewmodelNextSong) != (null);
                if (viewmodelNextSongJavaLangObjectNull) {




                    viewmodelNextSong.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView8 into viewmodel.volumeIncrease, the field watched under bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.volumeIncrease.get()
            //         is viewmodel.volumeIncrease.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewmodel.volumeIncrease != null
            boolean viewmodelVolumeIncreaseJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.volumeIncrease
            com.brivira.lib_base.callback.databind.StringObservableField viewmodelVolumeIncrease = null;
            // viewmodel
            com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelVolumeIncrease = viewmodel.getVolumeIncrease();

                viewmodelVolumeIncreaseJavaLangObjectNull = (viewmodelVolumeIncrease) != (null);
                if (viewmodelVolumeIncreaseJavaLangObjectNull) {




                    viewmodelVolumeIncrease.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry used by the runtime: mapBindings walks the root view tree and fills a 21-slot array,
     * placing tagged views at their tag index and id-only views at the slots from sViewsWithIds;
     * slots it cannot fill stay null.
     */
    public ActivityCustomButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCustomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 observable slots, matching the localFieldIds 0 to 6 used by updateRegistration
        // and onFieldChange. Slot 13 is the card that is both bound and public, slot 0 is the root
        // LinearLayout, and if slot 17 found no toolbar view, includeToolbar is left null.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (bindings[17] != null) ? com.brivira.android.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The tags on bound views served to find them during mapBindings, so each bound view has
        // its tag cleared once it is assigned.
        this.cvTransparencyDenoiseSetting.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for this view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback49 = new com.brivira.android.generated.callback.OnClickListener(this, 8);
        // These are built after every view is assigned, and each passes this binding as the
        // Listener, so clicks come back into _internalCallbackOnClick with their source id.
        mCallback47 = new com.brivira.android.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.brivira.android.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.brivira.android.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.brivira.android.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.brivira.android.generated.callback.OnClickListener(this, 9);
        mCallback48 = new com.brivira.android.generated.callback.OnClickListener(this, 7);
        mCallback46 = new com.brivira.android.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.brivira.android.generated.callback.OnClickListener(this, 3);
        // Sets the dirty bits to 0x200 and requests a rebind, so the first executeBindings pass
        // installs every listener and reads every view-model field.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, which drops nothing because 0x200 alone satisfies every
     * mask in executeBindings: 0x37f, 0x301 to 0x340 and 0x280 all contain bit 9, as does the
     * 0x200 branch that installs listeners. mDirtyFlags starts with all bits set, and this call
     * from the constructor replaces that with 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings clears the bits under the
     * same lock, so this turns false once a pass has taken them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the runtime set a variable by its numeric id. Any id other than 2 or 3 leaves the
     * binding untouched and returns false, so the caller knows this layout has no such variable; a
     * value of the wrong type for id 2 or 3 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: click, 3: viewmodel
        if (2 == variableId) {
            setClick((com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.brivira.android.viewmodel.state.CustomButtonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the proxy, marks bit 0x80 and notifies observers of property 2 before requesting a
     * rebind. Bit 0x80 only feeds the 0x280 branch, so a new proxy re-applies the repair-enable
     * checkbox listener and reads nothing from the view model; click callbacks need no rewiring
     * because they read mClick when a click arrives.
     */
    @Override
    public void setClick(@Nullable com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 0x100, which is part of each per-field mask 0x301 to
     * 0x340, so the next pass re-reads all seven fields from the new object and updateRegistration
     * moves the change listeners from the old field objects to the new ones. A null view model
     * leaves every field local null, which clears the texts and unchecks the checkbox.
     */
    @Override
    public void setViewmodel(@Nullable com.brivira.android.viewmodel.state.CustomButtonVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called by the runtime when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot it was registered under, 0 to 6, and selects the handler.
     * Returning true means a dirty bit was set and a rebind should follow; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRepairEnable((com.brivira.lib_base.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelPalyPause((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelVolumeIncrease((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelVolumeDown((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelPreviousSong((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelNextSong((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelVoiceAssistant((com.brivira.lib_base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewmodelIsRepairEnable(com.brivira.lib_base.callback.databind.BooleanObservableField ViewmodelIsRepairEnable, int fieldId) {
        // Only a whole-object change sets bit 0x1, which refreshes the repair-enable checkbox; any
        // other property id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPalyPause(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelPalyPause, int fieldId) {
        // Bit 0x2 refreshes the text of mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVolumeIncrease(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelVolumeIncrease, int fieldId) {
        // Bit 0x4 refreshes the text of mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVolumeDown(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelVolumeDown, int fieldId) {
        // Bit 0x8 refreshes the text of mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPreviousSong(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelPreviousSong, int fieldId) {
        // Bit 0x10 refreshes the text of mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNextSong(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelNextSong, int fieldId) {
        // Bit 0x20 refreshes the text of mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVoiceAssistant(com.brivira.lib_base.callback.databind.StringObservableField ViewmodelVoiceAssistant, int fieldId) {
        // Bit 0x40 refreshes the text of mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The flags are copied and zeroed under the lock first,
     * so a change that arrives while the views are being updated sets fresh bits and is handled by
     * the next pass instead of being erased at the end of this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.nextSong
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelNextSong = null;
        // viewmodel.volumeIncrease
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelVolumeIncrease = null;
        // click
        com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;
        // viewmodel.isRepairEnable
        com.brivira.lib_base.callback.databind.BooleanObservableField viewmodelIsRepairEnable = null;
        // viewmodel.volumeIncrease.get()
        java.lang.String viewmodelVolumeIncreaseGet1 = null;
        // viewmodel.volumeDown.get()
        java.lang.String viewmodelVolumeDownGet1 = null;
        // viewmodel.volumeIncrease.get()
        java.lang.String viewmodelVolumeIncreaseGet2 = null;
        // viewmodel.isRepairEnable.get()
        java.lang.Boolean viewmodelIsRepairEnableGet1 = null;
        // viewmodel.nextSong.get()
        java.lang.String viewmodelNextSongGet1 = null;
        // viewmodel.palyPause
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelPalyPause = null;
        // viewmodel.palyPause.get()
        java.lang.String viewmodelPalyPauseGet = null;
        // viewmodel.voiceAssistant.get()
        java.lang.Object viewmodelVoiceAssistantGet1 = null;
        // viewmodel
        com.brivira.android.viewmodel.state.CustomButtonVM viewmodel = mViewmodel;
        // viewmodel.voiceAssistant
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelVoiceAssistant = null;
        // viewmodel.voiceAssistant.get()
        java.lang.String viewmodelVoiceAssistantGet2 = null;
        // viewmodel.volumeDown
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelVolumeDown = null;
        // viewmodel.previousSong
        com.brivira.lib_base.callback.databind.StringObservableField viewmodelPreviousSong = null;
        // viewmodel.voiceAssistant.get()
        java.lang.String viewmodelVoiceAssistantGet = null;
        // viewmodel.palyPause.get()
        java.lang.Object viewmodelPalyPauseGet1 = null;
        // viewmodel.isRepairEnable.get()
        boolean viewmodelIsRepairEnableGet2 = false;
        // viewmodel.previousSong.get()
        java.lang.String viewmodelPreviousSongGet = null;
        // viewmodel.previousSong.get()
        java.lang.String viewmodelPreviousSongGet1 = null;
        // viewmodel.volumeDown.get()
        java.lang.Object viewmodelVolumeDownGet2 = null;
        // viewmodel.nextSong.get()
        java.lang.String viewmodelNextSongGet2 = null;

        // Mask 0x37f is every bit except 0x80, so a pass that only has a new click proxy skips all
        // view-model reads; for example dirtyFlags 0x80 gives 0x80 & 0x37f = 0.
        if ((dirtyFlags & 0x37fL) != 0) {



                // Each block below runs when its own field bit, the view-model bit 0x100 or the
                // full-refresh bit 0x200 is set; for the repair flag that is 0x1 | 0x100 | 0x200 =
                // 0x301.
                if ((dirtyFlags & 0x301L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.isRepairEnable()
                            viewmodelIsRepairEnable = viewmodel.isRepairEnable();
                        }
                        // updateRegistration ties slot 0 to the object just read and drops the
                        // listener on any earlier field object; with null it only unregisters.
                        // safeUnbox below turns a missing value into false.
                        updateRegistration(0, viewmodelIsRepairEnable);
                    // read viewmodel.isRepairEnable.get()
                    viewmodelIsRepairEnableGet1 = (viewmodelIsRepairEnable != null) ? viewmodelIsRepairEnable.get() : null;
                    // read viewmodel.isRepairEnable.get()
                    viewmodelIsRepairEnableGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRepairEnableGet1);
                }
                // Same pattern for palyPause under mask 0x302: read the field object, register it
                // in slot 1, then take its String value for mboundView4.
                if ((dirtyFlags & 0x302L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.palyPause()
                            viewmodelPalyPause = viewmodel.getPalyPause();
                        }
                        updateRegistration(1, viewmodelPalyPause);
                    // read viewmodel.palyPause.get()
                    viewmodelPalyPauseGet1 = (viewmodelPalyPause != null) ? viewmodelPalyPause.get() : null;
                    // read viewmodel.palyPause.get()
                    viewmodelPalyPauseGet = (java.lang.String) viewmodelPalyPauseGet1;
                }
                // Mask 0x304 handles volumeIncrease in slot 2, feeding mboundView8.
                if ((dirtyFlags & 0x304L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.volumeIncrease()
                            viewmodelVolumeIncrease = viewmodel.getVolumeIncrease();
                        }
                        updateRegistration(2, viewmodelVolumeIncrease);
                    // read viewmodel.volumeIncrease.get()
                    viewmodelVolumeIncreaseGet2 = (viewmodelVolumeIncrease != null) ? viewmodelVolumeIncrease.get() : null;
                    // read viewmodel.volumeIncrease.get()
                    viewmodelVolumeIncreaseGet1 = (java.lang.String) viewmodelVolumeIncreaseGet2;
                }
                // Mask 0x308 handles volumeDown in slot 3, feeding mboundView10.
                if ((dirtyFlags & 0x308L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.volumeDown()
                            viewmodelVolumeDown = viewmodel.getVolumeDown();
                        }
                        updateRegistration(3, viewmodelVolumeDown);
                    // read viewmodel.volumeDown.get()
                    viewmodelVolumeDownGet2 = (viewmodelVolumeDown != null) ? viewmodelVolumeDown.get() : null;
                    // read viewmodel.volumeDown.get()
                    viewmodelVolumeDownGet1 = (java.lang.String) viewmodelVolumeDownGet2;
                }
                // Mask 0x310 handles previousSong in slot 4, feeding mboundView2; its value needs
                // no cast.
                if ((dirtyFlags & 0x310L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.previousSong()
                            viewmodelPreviousSong = viewmodel.getPreviousSong();
                        }
                        updateRegistration(4, viewmodelPreviousSong);
                    // read viewmodel.previousSong.get()
                    viewmodelPreviousSongGet1 = (viewmodelPreviousSong != null) ? viewmodelPreviousSong.get() : null;
                    // read viewmodel.previousSong.get()
                    viewmodelPreviousSongGet = viewmodelPreviousSongGet1;
                }
                // Mask 0x320 handles nextSong in slot 5, feeding mboundView6.
                if ((dirtyFlags & 0x320L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.nextSong()
                            viewmodelNextSong = viewmodel.getNextSong();
                        }
                        updateRegistration(5, viewmodelNextSong);
                    // read viewmodel.nextSong.get()
                    viewmodelNextSongGet2 = (viewmodelNextSong != null) ? viewmodelNextSong.get() : null;
                    // read viewmodel.nextSong.get()
                    viewmodelNextSongGet1 = (java.lang.String) viewmodelNextSongGet2;
                }
                // Mask 0x340 handles voiceAssistant in slot 6, feeding mboundView12.
                if ((dirtyFlags & 0x340L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.voiceAssistant()
                            viewmodelVoiceAssistant = viewmodel.getVoiceAssistant();
                        }
                        // The value passes through an Object local and back to String without
                        // being changed, and a null field gives null text.
                        updateRegistration(6, viewmodelVoiceAssistant);
                    // read viewmodel.voiceAssistant.get()
                    viewmodelVoiceAssistantGet2 = (viewmodelVoiceAssistant != null) ? viewmodelVoiceAssistant.get() : null;
                    // read viewmodel.voiceAssistant.get()
                    viewmodelVoiceAssistantGet1 = (java.lang.Object) viewmodelVoiceAssistantGet2;
                    // read viewmodel.voiceAssistant.get()
                    viewmodelVoiceAssistantGet = (java.lang.String) viewmodelVoiceAssistantGet1;
                }
        }
        // Bit 0x200 comes only from invalidateAll, so click listeners and text watchers are
        // installed once after construction and again on each full invalidation, never on ordinary
        // field changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // Click listeners go on the card, the ConstraintLayout views, the image view and
            // mboundView16; the even-numbered text views 2 to 12 get text watchers instead.
            this.cvTransparencyDenoiseSetting.setOnClickListener(mCallback48);
            this.mboundView1.setOnClickListener(mCallback42);
            // Installs only the inverse listener on mboundView10; the before, on and after text
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback47);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback49);
            // mboundView16 is a text view that acts as a button: it gets the saveSetting click
            // listener and no text binding.
            this.mboundView16.setOnClickListener(mCallback50);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback43);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback44);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback45);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback46);
        }
        // Each text update runs under the same mask as the block that read its value, so the local
        // it uses was filled in this pass; mask 0x308 both reads volumeDown and sets mboundView10.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelVolumeDownGet1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewmodelVoiceAssistantGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Checks or unchecks mboundView15 from viewmodel.isRepairEnable;
            // CompoundButtonBindingAdapter.setChecked only calls the view when the state differs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewmodelIsRepairEnableGet2);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Hands the checkbox the listener returned by the proxy's getOnRepairEnableListener,
            // or null when no proxy is set; this runs on bit 0x80 or 0x200 only, so a new view
            // model leaves the listener as it was.
            com.brivira.android.app.bindadapter.CustomBindAdapter.checkChange(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)(((click != null) ? click.getOnRepairEnableListener() : null)));
        }
        // As with mboundView10, mask 0x310 both reads previousSong above and sets mboundView2
        // here.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelPreviousSongGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPalyPauseGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelNextSongGet1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelVolumeIncreaseGet1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with. The mapping is 1 previousSong
        // (mboundView1), 2 palyPause (mboundView3), 3 nextSong (mboundView5), 4 volumeIncrease
        // (mboundView7), 5 volumeDown (mboundView9), 6 voiceAssistant (mboundView11), 7
        // transparencyDenoiseSetting (cvTransparencyDenoiseSetting), 8 showRepairEnableTip
        // (mboundView14) and 9 saveSetting (mboundView16). mClick is read at click time, so a
        // click before any proxy is set does nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showRepairEnableTip();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.voiceAssistant();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.volumeIncrease();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.palyPause();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.previousSong();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Nothing is read from the views here; edits reach the view model only through
                    // the inverse listeners.
                    click.saveSetting();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 7 comes from cvTransparencyDenoiseSetting, the only public view field
                    // that gets a click listener.
                    click.transparencyDenoiseSetting();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.volumeDown();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.brivira.android.ui.activity.bluetooth.CustomButtonActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.nextSong();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isRepairEnable
        flag 1 (0x2L): viewmodel.palyPause
        flag 2 (0x4L): viewmodel.volumeIncrease
        flag 3 (0x8L): viewmodel.volumeDown
        flag 4 (0x10L): viewmodel.previousSong
        flag 5 (0x20L): viewmodel.nextSong
        flag 6 (0x40L): viewmodel.voiceAssistant
        flag 7 (0x80L): click
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
