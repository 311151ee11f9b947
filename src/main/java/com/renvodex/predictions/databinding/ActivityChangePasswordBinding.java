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

/**
 * Gives typed access to the activity_change_password layout: three password fields, the form
 * containers, a progress bar, a snackbar text view, and two included layouts, each held as its own
 * binding. Callers obtain it through inflate or bind. bind looks up each child under the root in a
 * fixed order and throws with the resource name of the first one missing. Because it stops at that
 * point, a returned object has every field set, and the root doubles as cvContent.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills this with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  /**
   * Uses CustomToolbarAccountBinding, not the CustomToolbarBinding used by the other screens, so
   * the included header must match that binding's layout.
   */
  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final NestedScrollView loginForm;

  /**
   * Looked up with an ID from com.instabug.all.R rather than the app's R class.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A plain RelativeLayout found by its own ID, distinct from the included layout held in vReload.
   */
  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final TextView tvSnackbar;

  /**
   * A nested binding object; the reload layout's inner views are reached through it, not through
   * this class.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvContent, @NonNull LinearLayout emailLoginForm,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etPasswordConfirm, @NonNull CustomToolbarAccountBinding inHeader,
      @NonNull NestedScrollView loginForm, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rvCustomReload, @NonNull TextView tvSnackbar,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.emailLoginForm = emailLoginForm;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.inHeader = inHeader;
    this.loginForm = loginForm;
    this.progressBar = progressBar;
    this.rvCustomReload = rvCustomReload;
    this.tvSnackbar = tvSnackbar;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    RelativeLayout cvContent = (RelativeLayout) rootView;

    // The cast above throws ClassCastException before any lookup if the root is not a
    // RelativeLayout.
    int id;
    // Each lookup stores its ID in id first, so a break always leaves the failing ID for the error
    // message below.
    missingId: {
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // The header is bound to its nested binding right after it is found, before login_form is
      // looked up.
      CustomToolbarAccountBinding binding_inHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.login_form;
      NestedScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // This ID comes from com.instabug.all.R, unlike the other lookups in this method, which use
      // the app's R class.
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
      // The reload binding is built last, after every other lookup has passed.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // cvContent and rootView hold the same view, so a change through either one affects both.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, cvContent,
          emailLoginForm, etNewPassword, etOldPassword, etPasswordConfirm, binding_inHeader,
          loginForm, progressBar, rvCustomReload, tvSnackbar, binding_vReload);
    }
    // For example, if et_old_password is missing, the lookups before it succeed and id stays at
    // R.id.et_old_password, so the message ends with id/et_old_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
