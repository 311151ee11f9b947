/*
 * Gives callers typed access to the views of the activity_manage_group layout, so they don't have
 * to look each view up by id. A caller either uses an inflate overload, which inflates the layout
 * and passes the new root to bind, or passes an existing root straight to bind. bind finds each
 * required child by id in a fixed order and wraps three included layouts in their own binding
 * objects. It builds the instance only when every lookup succeeds, and the first id it cannot find
 * ends the call with an exception naming that id.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All public fields are final and non-null, so each one refers to a view that was found under the
 * root when bind ran.
 */
public final class ActivityManageGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as RelativeLayout rather than View,
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final TextView etChamp;

  @NonNull
  public final TextView etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final AppCompatEditText etGroupName;

  /**
   * Holds a binding object rather than a View, so the included layout's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CustomToolbarAccountBinding inHeader;

  @NonNull
  public final CircleImageView ivGroupImage;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInvite;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so instances come only from bind. It stores the arguments without checking them
   * because bind has already rejected any null lookup.
   */
  private ActivityManageGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInvite,
      @NonNull TextView etChamp, @NonNull TextView etCode, @NonNull EditText etEmail,
      @NonNull AppCompatEditText etGroupName, @NonNull CustomAdsMpuBinding inAds,
      @NonNull CustomToolbarAccountBinding inHeader, @NonNull CircleImageView ivGroupImage,
      @NonNull ImageView ivRegenerate, @NonNull ImageView ivShare, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlImage, @NonNull RecyclerView rvMembers, @NonNull TextView tvChamp,
      @NonNull TextView tvEmail, @NonNull TextView tvGroupName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleInvite, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.etChamp = etChamp;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etGroupName = etGroupName;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.ivGroupImage = ivGroupImage;
    this.ivRegenerate = ivRegenerate;
    this.ivShare = ivShare;
    this.progressBar = progressBar;
    this.rlImage = rlImage;
    this.rvMembers = rvMembers;
    this.tvChamp = tvChamp;
    this.tvEmail = tvEmail;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
    this.tvTitleInvite = tvTitleInvite;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes have no parent to resolve
   * against and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only supplies layout params.
    // Attaching happens below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_manage_group, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message uses.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only when every lookup
    // succeeds does control reach the return at its end.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.et_champ;
      TextView etChamp = ViewBindings.findChildViewById(rootView, id);
      if (etChamp == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      AppCompatEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      // The include is found as a plain View and bound only after the null check, so the nested
      // bind never receives null.
      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarAccountBinding binding_inHeader = CustomToolbarAccountBinding.bind(inHeader);

      id = R.id.iv_group_image;
      CircleImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.iv_regenerate;
      ImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This one id is read from a library's R class instead of the app's own R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_invite;
      TextView tvTitleInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvite == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // though every child lookup succeeded.
      return new ActivityManageGroupBinding((RelativeLayout) rootView, btnInvite, etChamp, etCode,
          etEmail, etGroupName, binding_inAds, binding_inHeader, ivGroupImage, ivRegenerate, ivShare,
          progressBar, rlImage, rvMembers, tvChamp, tvEmail, tvGroupName, tvTitle, tvTitleInvite,
          binding_vReload);
    }
    // getResourceName turns the int id into a package:id/name string. For example, a missing
    // et_email view gives a message ending in id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
