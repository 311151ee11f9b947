/*
 * Binds the activity_login layout into a holder of the login form's inputs, buttons, text links,
 * progress bar, reload area and two included sub-layouts. inflate creates the tree and hands its
 * root to bind, which looks up fourteen views by id in field order and takes one more, cvContent,
 * from the root itself. The first missing id stops binding with a NullPointerException naming it,
 * so a returned binding has all fifteen public fields set. The root and cvContent refer to the
 * same RelativeLayout object. Fields are final and assigned once in the private constructor.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as cvContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText atEmail;

  @NonNull
  public final Button btnLogin;

  /**
   * Held as a TextView, so the view with this id must be a TextView or subclass.
   */
  @NonNull
  public final TextView btnLoginFacebook;

  /**
   * Not looked up by id: bind takes it from the root, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText etPassword;

  /**
   * Uses CustomToolbarAccountBinding, unlike the list screens' CustomToolbarBinding, so it exposes
   * that binding's own fields.
   */
  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlFacebookLogin;

  /**
   * A RelativeLayout found directly by id, separate from the included vReload binding.
   */
  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewAccount;

  @NonNull
  public final TextView tvSnackbar;

  /**
   * Built by CustomReloadBinding.bind from the included reload view after that view is found.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText atEmail,
      @NonNull Button btnLogin, @NonNull TextView btnLoginFacebook,
      @NonNull RelativeLayout cvContent, @NonNull LinearLayout emailLoginForm,
      @NonNull EditText etPassword, @NonNull CustomToolbarAccountBinding inHeader,
      @NonNull NestedScrollView loginForm, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rlFacebookLogin, @NonNull RelativeLayout rvCustomReload,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvNewAccount,
      @NonNull TextView tvSnackbar, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.atEmail = atEmail;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.cvContent = cvContent;
    this.emailLoginForm = emailLoginForm;
    this.etPassword = etPassword;
    this.inHeader = inHeader;
    this.loginForm = loginForm;
    this.progressBar = progressBar;
    this.rlFacebookLogin = rlFacebookLogin;
    this.rvCustomReload = rvCustomReload;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewAccount = tvNewAccount;
    this.tvSnackbar = tvSnackbar;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the login layout's root rather than the parent;
    // attaching, if asked, follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.at_email;
      // The found view is cast to EditText on assignment, so a view of another type with this id
      // throws ClassCastException rather than breaking out.
      EditText atEmail = ViewBindings.findChildViewById(rootView, id);
      if (atEmail == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      TextView btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      // No id is recorded for this step, because the root always exists; a ClassCastException is
      // thrown here if the root is not a RelativeLayout.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // The included header is bound with its own binding class once its view is found.
      CustomToolbarAccountBinding binding_inHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.login_form;
      NestedScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // The progress bar is matched by the id constant in com.instabug.all.R, not the app's R, so
      // the layout must use that id value.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_facebook_login;
      LinearLayout rlFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebookLogin == null) {
        break missingId;
      }

      id = R.id.rv_custom_reload;
      RelativeLayout rvCustomReload = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomReload == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_account;
      TextView tvNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccount == null) {
        break missingId;
      }

      id = R.id.tv_snackbar;
      TextView tvSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbar == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Arguments follow the constructor's parameter order; the root is passed both as rootView
      // and, through cvContent, as a public field.
      return new ActivityLoginBinding((RelativeLayout) rootView, atEmail, btnLogin,
          btnLoginFacebook, cvContent, emailLoginForm, etPassword, binding_inHeader, loginForm,
          progressBar, rlFacebookLogin, rvCustomReload, tvForgotPassword, tvNewAccount, tvSnackbar,
          binding_vReload);
    }
    // id holds the last attempted lookup: if, for example, tv_forgot_password is missing after
    // rv_custom_reload was found, the message names tv_forgot_password and the last three lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
