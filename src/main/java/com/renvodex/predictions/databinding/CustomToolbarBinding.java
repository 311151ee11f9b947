/*
 * Gives typed access to the nine views of the custom_toolbar header. Either inflate builds a
 * detached custom_toolbar tree and passes its root to bind, or a screen that includes the header
 * passes that root straight to bind. bind looks up each child by id among rootView's descendants
 * in declaration order. It then returns a binding holding all nine references, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Binds custom_toolbar, the header included as in_header by the main screens; every child is
 * required, and screens hide the ones they do not use.
 */
public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainSponsor;

  @NonNull
  public final ImageView ivNewNotifications;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout rlHeaderTitle;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so a binding only ever comes out of bind, after every reference has been checked as
   * non-null.
   */
  private CustomToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddGroup,
      @NonNull ImageView ivBack, @NonNull ImageView ivMainSponsor,
      @NonNull ImageView ivNewNotifications, @NonNull ImageView ivUser,
      @NonNull RelativeLayout rlHeaderTitle, @NonNull RelativeLayout rlNotifications,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivAddGroup = ivAddGroup;
    this.ivBack = ivBack;
    this.ivMainSponsor = ivMainSponsor;
    this.ivNewNotifications = ivNewNotifications;
    this.ivUser = ivUser;
    this.rlHeaderTitle = rlHeaderTitle;
    this.rlNotifications = rlNotifications;
    this.tvJoinGroup = tvJoinGroup;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the header's own RelativeLayout, not the screen it is included in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no container layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header root itself; when attachToParent is true
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id on the failed lookup; if both
    // iv_back and tv_toolbar_title were missing, only iv_back, the earlier one, is reported.
    missingId: {
      id = R.id.iv_add_group;
      ImageView ivAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_main_sponsor;
      ImageView ivMainSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSponsor == null) {
        break missingId;
      }

      // The badge dot sits inside rlNotifications but is looked up from the root.
      id = R.id.iv_new_notifications;
      ImageView ivNewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNewNotifications == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rl_header_title;
      // The result is used as a RelativeLayout, so the view with this id must be one, or the
      // assignment fails with ClassCastException.
      RelativeLayout rlHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTitle == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView must be the layout's RelativeLayout,
      // or the cast throws ClassCastException.
      return new CustomToolbarBinding((RelativeLayout) rootView, ivAddGroup, ivBack, ivMainSponsor,
          ivNewNotifications, ivUser, rlHeaderTitle, rlNotifications, tvJoinGroup, tvToolbarTitle);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
