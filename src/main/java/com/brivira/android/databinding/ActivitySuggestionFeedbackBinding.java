/*
 * Declares the typed handle for the suggestion-feedback screen. It has one final field for each
 * view it exposes and two bindable variables, a click proxy and a view model, which a subclass
 * writes through the abstract setters. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view that already exists. Both paths pass the same layout
 * resource to the data binding runtime, and the runtime picks the concrete subclass. The getters
 * only return the protected fields, so they show whatever the last setter stored.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivira.android.R;
import com.brivira.android.ui.activity.user.SuggestionFeedbackActivity;
import com.brivira.android.viewmodel.state.SuggestionFeedbackVM;

public abstract class ActivitySuggestionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvPictureList;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvHelpInfo;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The local field count tells the base class how many observable slots to track. The concrete
   * subclass passes it in together with the views it has already looked up.
   */
  protected ActivitySuggestionFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFeedbackContent, IncludeToolbarBinding includeToolbar,
      LinearLayout main, RecyclerView rvPictureList, TextView tvCurrentCount, TextView tvHelpInfo,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContent = etFeedbackContent;
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.rvPictureList = rvPictureList;
    this.tvCurrentCount = tvCurrentCount;
    this.tvHelpInfo = tvHelpInfo;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass in this package stores the proxy, sets its dirty bit and requests a rebind. Null
   * is accepted, and then a submit tap does nothing.
   */
  public abstract void setClick(@Nullable SuggestionFeedbackActivity.ProxyClick Click);

  @Nullable
  public SuggestionFeedbackActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable SuggestionFeedbackVM Viewmodel);

  @Nullable
  public SuggestionFeedbackVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Protected so the subclass setters can write it and the getter above can read it back. The
   * Bindable marker lets notifyPropertyChanged report changes to it.
   */
  @Bindable
  @Nullable
  protected SuggestionFeedbackActivity.ProxyClick mClick;

  @Bindable
  @Nullable
  protected SuggestionFeedbackVM mViewmodel;

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the runtime can build the binding class that matches the inflated
    // view.
    return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, null, false, component);
  }

  public static ActivitySuggestionFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view built from activity_suggestion_feedback, because the runtime
    // resolves the binding by that layout id.
    return (ActivitySuggestionFeedbackBinding)bind(component, view, R.layout.activity_suggestion_feedback);
  }
}
