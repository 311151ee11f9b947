/*
 * Gives typed, final references to the views of the forgot-password layout: a RelativeLayout
 * holding an email field, a scrolling form, a progress bar and two included sub-layouts. inflate
 * builds and optionally attaches the tree, then defers to bind. bind looks up each required child
 * by id in a fixed order and throws naming the first one absent. The private constructor sets
 * every field once.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Same object as cvContent; handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText atEmail;

  /**
   * Taken from the root by a cast rather than an id lookup, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final TextView tvSnackbar;

  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText atEmail,
      @NonNull RelativeLayout cvContent, @NonNull LinearLayout emailLoginForm,
      @NonNull CustomToolbarAccountBinding inHeader, @NonNull NestedScrollView loginForm,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rvCustomReload,
      @NonNull TextView tvSnackbar, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.atEmail = atEmail;
    this.cvContent = cvContent;
    this.emailLoginForm = emailLoginForm;
    this.inHeader = inHeader;
    this.loginForm = loginForm;
    this.progressBar = progressBar;
    this.rvCustomReload = rvCustomReload;
    this.tvSnackbar = tvSnackbar;
    this.vReload = vReload;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Before each search id is set to the view's id, so a break leaves it identifying the missing
    // view; only the first absent one in this order is reported.
    missingId: {
      id = R.id.at_email;
      EditText atEmail = ViewBindings.findChildViewById(rootView, id);
      if (atEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // Both included layouts, this header and vReload, are stored only as their binding wrappers.
      CustomToolbarAccountBinding bindingInHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.login_form;
      NestedScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // Uses the id from the com.instabug.all R class, not the app's R, so any child with that id
      // value is matched.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_custom_reload;
      RelativeLayout rvCustomReload = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomReload == null) {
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
      CustomReloadBinding bindingVReload = CustomReloadBinding.bind(vReload);

      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, atEmail, cvContent,
          emailLoginForm, bindingInHeader, loginForm, progressBar, rvCustomReload, tvSnackbar,
          bindingVReload);
    }
    // Reached only via a break; getResourceName expands id into the full resource name placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
