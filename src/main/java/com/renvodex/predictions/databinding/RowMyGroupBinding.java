/*
 * Holds typed references to the views of the row_my_group layout, so callers do not repeat id
 * lookups. Both inflate overloads end in bind. bind checks that all fifteen required children
 * exist before it calls the private constructor, so a returned instance never holds a null field.
 * bind casts the root to CardView, and getRoot hands back that same object. The fields are final,
 * so a different row view needs a fresh call to bind.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowMyGroupBinding implements ViewBinding {
  /**
   * The row's outermost view is the same object passed to bind, cast to CardView. It stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChamp;

  @NonNull
  public final ImageView ivGroupOpacity;

  @NonNull
  public final ImageView ivGroupOpacity0;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMyGroup;

  @NonNull
  public final ImageView ivSettingsGroup;

  @NonNull
  public final LinearLayout lvStats;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMembersCountGroup;

  @NonNull
  public final TextView tvMembersHint;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvMyPointsHint;

  @NonNull
  public final TextView tvMyRankGroup;

  @NonNull
  public final TextView tvMyRankHint;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are non-null
   * here.
   */
  private RowMyGroupBinding(@NonNull CardView rootView, @NonNull ImageView ivChamp,
      @NonNull ImageView ivGroupOpacity, @NonNull ImageView ivGroupOpacity0,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMyGroup, @NonNull ImageView ivSettingsGroup,
      @NonNull LinearLayout lvStats, @NonNull TextView tvChamp, @NonNull TextView tvGroupName,
      @NonNull TextView tvMembersCountGroup, @NonNull TextView tvMembersHint,
      @NonNull TextView tvMyPoints, @NonNull TextView tvMyPointsHint,
      @NonNull TextView tvMyRankGroup, @NonNull TextView tvMyRankHint) {
    this.rootView = rootView;
    this.ivChamp = ivChamp;
    this.ivGroupOpacity = ivGroupOpacity;
    this.ivGroupOpacity0 = ivGroupOpacity0;
    this.ivIcon = ivIcon;
    this.ivMyGroup = ivMyGroup;
    this.ivSettingsGroup = ivSettingsGroup;
    this.lvStats = lvStats;
    this.tvChamp = tvChamp;
    this.tvGroupName = tvGroupName;
    this.tvMembersCountGroup = tvMembersCountGroup;
    this.tvMembersHint = tvMembersHint;
    this.tvMyPoints = tvMyPoints;
    this.tvMyPointsHint = tvMyPointsHint;
    this.tvMyRankGroup = tvMyRankGroup;
    this.tvMyRankHint = tvMyRankHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the layout_width
    // and layout_height set on the root are not applied. Use the three-argument form when the
    // containing view is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater uses parent only to build matching LayoutParams and
    // returns the row root itself rather than the parent, which is what bind needs. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.row_my_group, parent, false);
    // attachToParent set to true with a null parent reaches addView on null and throws
    // NullPointerException, so pass a parent whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Reaching the return means all fifteen children were found.
    missingId: {
      id = R.id.iv_champ;
      ImageView ivChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivChamp == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity;
      ImageView ivGroupOpacity = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity == null) {
        break missingId;
      }

      // iv_group_opacity0 is a separate resource from iv_group_opacity, so the layout must contain
      // a view for each of them.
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

      id = R.id.iv_my_group;
      ImageView ivMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGroup == null) {
        break missingId;
      }

      id = R.id.iv_settings_group;
      ImageView ivSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsGroup == null) {
        break missingId;
      }

      id = R.id.lv_stats;
      LinearLayout lvStats = ViewBindings.findChildViewById(rootView, id);
      if (lvStats == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_members_count_group;
      TextView tvMembersCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCountGroup == null) {
        break missingId;
      }

      id = R.id.tv_members_hint;
      TextView tvMembersHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersHint == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_my_points_hint;
      TextView tvMyPointsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPointsHint == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_group;
      TextView tvMyRankGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankGroup == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_hint;
      TextView tvMyRankHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView, even when every
      // child was found.
      return new RowMyGroupBinding((CardView) rootView, ivChamp, ivGroupOpacity, ivGroupOpacity0,
          ivIcon, ivMyGroup, ivSettingsGroup, lvStats, tvChamp, tvGroupName, tvMembersCountGroup,
          tvMembersHint, tvMyPoints, tvMyPointsHint, tvMyRankGroup, tvMyRankHint);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing champ image
    // yields a message ending in :id/iv_champ after the resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
