/*
 * Gives typed, final references to the views of the edit-profile layout, whose root is a
 * RelativeLayout. inflate builds the tree without attaching it, optionally adds it to a parent,
 * and hands the root to bind; bind may also be called on an existing tree. bind finds each
 * required child by id in a fixed order and wraps the included header and reload layouts in their
 * own binding objects. It throws naming the first id that is absent, and nothing changes after the
 * private constructor sets the fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot and holding the same object as cvContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText atEmail;

  /**
   * Not a separate child: bind fills it by casting the root view, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final NestedScrollView loginForm;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own id, so unlike cvContent it is a child of the root, not the root.
   */
  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final TextView tvSnackbar;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so every instance comes from bind with every looked-up reference already found.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText atEmail,
      @NonNull RelativeLayout cvContent, @NonNull LinearLayout emailLoginForm,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull EditText etUsername, @NonNull CustomToolbarAccountBinding inHeader,
      @NonNull CircleImageView ivUserImage, @NonNull NestedScrollView loginForm,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rvCustomReload,
      @NonNull TextView tvSnackbar, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.atEmail = atEmail;
    this.cvContent = cvContent;
    this.emailLoginForm = emailLoginForm;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etUsername = etUsername;
    this.inHeader = inHeader;
    this.ivUserImage = ivUserImage;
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
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still supplies layout
    // parameters; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // id always holds the id most recently searched for, so when a lookup fails the break leaves
    // it naming that view; the first missing one in this order is the one reported.
    missingId: {
      id = R.id.at_email;
      EditText atEmail = ViewBindings.findChildViewById(rootView, id);
      if (atEmail == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after only the email field has
      // been found.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // The included header's root view is passed to its own binding class and only that binding
      // is stored.
      CustomToolbarAccountBinding bindingInHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.login_form;
      NestedScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // The progress bar is located through the com.instabug.all R class rather than the app's R,
      // matching any child with that id value.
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
      // Last lookup; once vReload is found every required view is present and construction cannot
      // fail on a missing id.
      CustomReloadBinding bindingVReload = CustomReloadBinding.bind(vReload);

      return new ActivityEditProfileBinding((RelativeLayout) rootView, atEmail, cvContent,
          emailLoginForm, etFirstName, etLastName, etMobile, etUsername, bindingInHeader,
          ivUserImage, loginForm, progressBar, rvCustomReload, tvSnackbar, bindingVReload);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package-qualified
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
