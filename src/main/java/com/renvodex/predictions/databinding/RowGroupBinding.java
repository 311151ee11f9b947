/*
 * Binds the row_group layout to a CardView root holding ten required child views: five images and
 * five texts. The inflate overloads create the card and pass it to bind. bind resolves each ID in
 * field order and builds the holder only after all ten lookups succeed. On the first missing view
 * it throws NullPointerException carrying that view's resource name. The fields are final, so a
 * holder always refers to the card it was created from.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowGroupBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivGroupOpacity;

  @NonNull
  public final ImageView ivGroupOpacity0;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvMembersHint;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyRankHint;

  private RowGroupBinding(@NonNull CardView rootView, @NonNull ImageView ivGroup,
      @NonNull ImageView ivGroupOpacity, @NonNull ImageView ivGroupOpacity0,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSettings, @NonNull TextView tvGroup,
      @NonNull TextView tvMembersCount, @NonNull TextView tvMembersHint,
      @NonNull TextView tvMyRank, @NonNull TextView tvMyRankHint) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.ivGroupOpacity = ivGroupOpacity;
    this.ivGroupOpacity0 = ivGroupOpacity0;
    this.ivIcon = ivIcon;
    this.ivSettings = ivSettings;
    this.tvGroup = tvGroup;
    this.tvMembersCount = tvMembersCount;
    this.tvMembersHint = tvMembersHint;
    this.tvMyRank = tvMyRank;
    this.tvMyRankHint = tvMyRankHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's root layout_ attributes are not applied until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the card itself instead of the parent. Attaching is done below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The resource IDs mix camelCase names such as ivGroup and snake_case names such as
      // iv_group_opacity. Every field name is camelCase regardless, so a field's name cannot be
      // used to spell its ID.
      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      // id is set before each lookup so the break leaves it naming the failed view. If
      // iv_group_opacity is missing, ivGroup has already been found and the nine views after it
      // are never looked up.
      id = R.id.iv_group_opacity;
      ImageView ivGroupOpacity = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity0;
      ImageView ivGroupOpacity0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity0 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvMembersCount;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_members_hint;
      TextView tvMembersHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersHint == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_hint;
      TextView tvMyRankHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankHint == null) {
        break missingId;
      }

      // Reached only when all ten views are present. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new RowGroupBinding((CardView) rootView, ivGroup, ivGroupOpacity, ivGroupOpacity0,
          ivIcon, ivSettings, tvGroup, tvMembersCount, tvMembersHint, tvMyRank, tvMyRankHint);
    }
    // Only the first missing ID in lookup order appears in the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
