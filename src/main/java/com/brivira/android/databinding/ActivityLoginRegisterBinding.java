/*
 * Holds typed references to the views of the login and register screen, plus two bindable
 * variables: a LoginVm and a LoginRegisterActivity.ProxyClick. It builds instances from the
 * activity_login_register layout. A concrete subclass supplies the found views through the
 * protected constructor and implements setViewmodel and setClick; the getters only return what
 * those setters stored. Every inflate and bind overload funnels into ViewDataBinding with the same
 * layout id, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.brivira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.R;
import com.brivira.android.app.widget.CountdownView;
import com.brivira.android.ui.activity.user.LoginRegisterActivity;
import com.brivira.android.viewmodel.state.LoginVm;

public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbReadAgree;

  @NonNull
  public final ConstraintLayout clVerificationCode;

  @NonNull
  public final CountdownView cvCodeCountdown;

  @NonNull
  public final CardView cvSendCode;

  @NonNull
  public final EditText etMobileEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton rbLogin;

  @NonNull
  public final RadioButton rbRegister;

  @NonNull
  public final RadioGroup rgLoginRegister;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReadAgree;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerificationCodeLogin;

  @NonNull
  public final View viewBlank;

  /**
   * Protected so the subclass's setViewmodel can store it. getViewmodel returns null until then.
   */
  @Bindable
  protected LoginVm mViewmodel;

  /**
   * Click handler, stored by the subclass's setClick and read back through getClick; null until
   * set.
   */
  @Bindable
  protected LoginRegisterActivity.ProxyClick mClick;

  /**
   * Receives the views in parameter order and stores each one. _localFieldCount is forwarded so
   * ViewDataBinding knows how many observable slots the subclass uses.
   */
  protected ActivityLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbReadAgree, ConstraintLayout clVerificationCode, CountdownView cvCodeCountdown,
      CardView cvSendCode, EditText etMobileEmail, EditText etPassword, EditText etVerificationCode,
      ImageView ivLogo, LinearLayout llPassword, ConstraintLayout main, RadioButton rbLogin,
      RadioButton rbRegister, RadioGroup rgLoginRegister, RelativeLayout rlLogin,
      TextView tvForgotPassword, TextView tvLogin, TextView tvReadAgree, TextView tvRegister,
      TextView tvVerificationCodeLogin, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbReadAgree = cbReadAgree;
    this.clVerificationCode = clVerificationCode;
    this.cvCodeCountdown = cvCodeCountdown;
    this.cvSendCode = cvSendCode;
    this.etMobileEmail = etMobileEmail;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.ivLogo = ivLogo;
    this.llPassword = llPassword;
    this.main = main;
    this.rbLogin = rbLogin;
    this.rbRegister = rbRegister;
    this.rgLoginRegister = rgLoginRegister;
    this.rlLogin = rlLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvReadAgree = tvReadAgree;
    this.tvRegister = tvRegister;
    this.tvVerificationCodeLogin = tvVerificationCodeLogin;
    this.viewBlank = viewBlank;
  }

  /**
   * Accepts null. The subclass stores the value in mViewmodel for getViewmodel to return.
   */
  public abstract void setViewmodel(@Nullable LoginVm Viewmodel);

  @Nullable
  public LoginVm getViewmodel() {
    return mViewmodel;
  }

  /**
   * Accepts null as well. The subclass stores the value in mClick for getClick to return.
   */
  public abstract void setClick(@Nullable LoginRegisterActivity.ProxyClick Click);

  @Nullable
  public LoginRegisterActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates the layout for the given parent, attaching only when attachToRoot is true, with the
   * default component.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root, attachToRoot and component straight to inflateInternal with the
   * activity_login_register layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRegisterBinding>inflateInternal(inflater, R.layout.activity_login_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the root view itself.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRegisterBinding>inflateInternal(inflater, R.layout.activity_login_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login_register instead of creating new views, with
   * the default component.
   */
  public static ActivityLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the activity_login_register layout id to this
   * type.
   */
  @Deprecated
  public static ActivityLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginRegisterBinding)bind(component, view, R.layout.activity_login_register);
  }
}
