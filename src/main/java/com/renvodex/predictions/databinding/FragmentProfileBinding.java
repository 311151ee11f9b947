/*
 * Holds typed references to the views of the profile layout: the user image, the name text, the
 * edit-profile, change-password, delete and sign-out controls, and the progress, ad and reload
 * areas. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * resolves every child by id, builds nested bindings for the included ad and reload layouts and
 * passes everything to the private constructor. If any required view is absent, no instance is
 * created and an exception names the missing id instead.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAcc;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final CustomReloadBinding vReload;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvContent, @NonNull CustomAdsMpuBinding inAds,
      @NonNull CircleImageView ivUserImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlEditProfile,
      @NonNull TextView tvChangePassword, @NonNull TextView tvDeleteAcc,
      @NonNull TextView tvEditProfile, @NonNull TextView tvSignOut, @NonNull TextView tvUsername,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.inAds = inAds;
    this.ivUserImage = ivUserImage;
    this.progressBar = progressBar;
    this.rlChangePassword = rlChangePassword;
    this.rlEditProfile = rlEditProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAcc = tvDeleteAcc;
    this.tvEditProfile = tvEditProfile;
    this.tvSignOut = tvSignOut;
    this.tvUsername = tvUsername;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind requires;
    // attaching afterwards gives the same final tree.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the failing id, so the error always names
    // the first missing view in the order below; in_ads is checked first, so a layout missing both
    // in_ads and tv_username reports in_ads.
    missingId: {
      // Cast, not looked up: a root of any other type throws ClassCastException before any lookup
      // runs.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which may throw for views missing inside
      // it.
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The progress bar id comes from a dependency's R class, not the app's own R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_delete_acc;
      TextView tvDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAcc == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Reached only after all lookups succeed, so every field passed here is non-null.
      return new FragmentProfileBinding((RelativeLayout) rootView, cvContent, binding_inAds,
          ivUserImage, progressBar, rlChangePassword, rlEditProfile, tvChangePassword, tvDeleteAcc,
          tvEditProfile, tvSignOut, tvUsername, binding_vReload);
    }
    // The stored id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
