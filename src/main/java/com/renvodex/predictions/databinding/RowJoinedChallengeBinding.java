/*
 * Gives typed access to the views of the row_joined_challenge layout, whose root is a CardView
 * holding two ImageViews, a LinearLayout, a RelativeLayout and three TextViews. Inflation flows
 * from either inflate overload into bind, which checks all seven children by id in a fixed order
 * and builds the binding only if none is missing. Callers reach the card itself through getRoot
 * and the children through the public final fields, each set once by the private constructor.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowJoinedChallengeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivJoinedChamp;

  @NonNull
  public final LinearLayout lvRank;

  @NonNull
  public final RelativeLayout rlMatches;

  @NonNull
  public final TextView tvJoinedChamp;

  @NonNull
  public final TextView tvMyRankChampHint;

  @NonNull
  public final TextView tvMyRankJoinedChamp;

  private RowJoinedChallengeBinding(@NonNull CardView rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivJoinedChamp, @NonNull LinearLayout lvRank,
      @NonNull RelativeLayout rlMatches, @NonNull TextView tvJoinedChamp,
      @NonNull TextView tvMyRankChampHint, @NonNull TextView tvMyRankJoinedChamp) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivJoinedChamp = ivJoinedChamp;
    this.lvRank = lvRank;
    this.rlMatches = rlMatches;
    this.tvJoinedChamp = tvJoinedChamp;
    this.tvMyRankChampHint = tvMyRankChampHint;
    this.tvMyRankJoinedChamp = tvMyRankJoinedChamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJoinedChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJoinedChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the root is inflated without layout
    // parameters from a parent. Passing false keeps the inflater from attaching, so the addView
    // below alone decides attachment.
    View root = inflater.inflate(R.layout.row_joined_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJoinedChallengeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Seven lookups share one id variable. With lv_rank missing, for example, ivGo and
    // ivJoinedChamp are found, id ends at R.id.lv_rank, and rl_matches and the three text views
    // are not searched.
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_joined_champ;
      ImageView ivJoinedChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinedChamp == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      LinearLayout lvRank = ViewBindings.findChildViewById(rootView, id);
      if (lvRank == null) {
        break missingId;
      }

      id = R.id.rl_matches;
      RelativeLayout rlMatches = ViewBindings.findChildViewById(rootView, id);
      if (rlMatches == null) {
        break missingId;
      }

      id = R.id.tv_joined_champ;
      TextView tvJoinedChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChamp == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_champ_hint;
      TextView tvMyRankChampHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankChampHint == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_joined_champ;
      TextView tvMyRankJoinedChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankJoinedChamp == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView, matching getRoot's return type.
      return new RowJoinedChallengeBinding((CardView) rootView, ivGo, ivJoinedChamp, lvRank,
          rlMatches, tvJoinedChamp, tvMyRankChampHint, tvMyRankJoinedChamp);
    }
    // Reached only through a break, so id always names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
