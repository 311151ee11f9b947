/*
 * Holds typed references to the views of R.layout.activity_register, so the register screen reads
 * its fields without doing its own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks each id up in a fixed order inside a labeled block: a found view
 * moves on to the next lookup, and a missing one breaks out to the error path. Only the private
 * constructor fills the final fields, and only bind calls it, so a binding either has every field
 * set or is never created.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the register screen; every field is required, so bind fails on the first missing id
 * instead of leaving a field null.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type. bind casts the view it is
   * given, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText atEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  /**
   * This is not a view but the binding of the included account toolbar, built by
   * CustomToolbarAccountBinding.bind from the include's root view.
   */
  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final TextView tvSnackbar;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the views as found and
   * checks nothing itself.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText atEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
      @NonNull EditText etUsername, @NonNull CustomToolbarAccountBinding inHeader,
      @NonNull CircleImageView ivUserImage, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbMale, @NonNull RelativeLayout rvCustomReload,
      @NonNull TextView tvSnackbar) {
    this.rootView = rootView;
    this.atEmail = atEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.inHeader = inHeader;
    this.ivUserImage = ivUserImage;
    this.progressBar = progressBar;
    this.rbMale = rbMale;
    this.rvCustomReload = rvCustomReload;
    this.tvSnackbar = tvSnackbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself; without a parent the
   * inflater gives the root no LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the return value is
    // the layout root rather than the parent, which bind needs; the parent still supplies the
    // LayoutParams. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that was missing. The checks
    // run in field order, so with both et_mobile and tv_snackbar absent the message names
    // et_mobile.
    int id;
    missingId: {
      id = R.id.at_email;
      // findChildViewById searches the views below rootView, so an id set on the root itself is
      // not matched.
      EditText atEmail = ViewBindings.findChildViewById(rootView, id);
      if (atEmail == null) {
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // The account toolbar include checks its own children inside its bind call.
      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarAccountBinding binding_inHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // Uses the progressBar id of the com.instabug.all R class, so the layout has to
      // declare that id.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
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

      // Reached only when every lookup succeeded; each break skips it and falls through to the
      // exception below.
      return new ActivityRegisterBinding((RelativeLayout) rootView, atEmail, etFirstName,
          etLastName, etMobile, etPassword, etPasswordConfirm, etUsername, binding_inHeader,
          ivUserImage, progressBar, rbMale, rvCustomReload, tvSnackbar);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
