/*
 * Gives typed access to the four views of the custom_win_more_toolbar header, which lacks the
 * add-group, notification and join-group views of the main header. inflate builds the tree without
 * attaching it and passes its root to bind. bind checks each child in turn and either returns the
 * binding or throws NullPointerException naming the first missing id.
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
 * Binds custom_win_more_toolbar, the header of the win-more screen; all four children are
 * required and looked up in field order.
 */
public final class CustomWinMoreToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainSponsor;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvToolbarTitle;

  private CustomWinMoreToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMainSponsor, @NonNull ImageView ivUser,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMainSponsor = ivMainSponsor;
    this.ivUser = ivUser;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWinMoreToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWinMoreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the returned root is the header itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_win_more_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWinMoreToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A break can come from any of the four checks; for example, a layout lacking both iv_user and
    // tv_toolbar_title reports iv_user, as it is checked first.
    missingId: {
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

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All four views were found; the root is cast to RelativeLayout, so the layout's top view
      // must be one.
      return new CustomWinMoreToolbarBinding((RelativeLayout) rootView, ivBack, ivMainSponsor,
          ivUser, tvToolbarTitle);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
