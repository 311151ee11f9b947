/*
 * Gives typed access to the views of the row_joined_group layout, a CardView root with the same
 * seven child ids and types that the challenge row uses: two ImageViews, a LinearLayout, a
 * RelativeLayout and three TextViews. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds every child by id, throws on the first absent one, and otherwise hands
 * all of them to the private constructor. The resulting fields are final and fixed for the life of
 * the binding.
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

public final class RowJoinedGroupBinding implements ViewBinding {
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

  private RowJoinedGroupBinding(@NonNull CardView rootView, @NonNull ImageView ivGo,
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
  public static RowJoinedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJoinedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater, so the returned root
    // is added to parent at most once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_joined_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJoinedGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching. With all views present the block returns. With
    // tv_my_rank_champ_hint missing, six ids have been tried when the break leaves id at
    // R.id.tv_my_rank_champ_hint.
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

      // A root that is not a CardView throws ClassCastException here even when all seven children
      // were found.
      return new RowJoinedGroupBinding((CardView) rootView, ivGo, ivJoinedChamp, lvRank, rlMatches,
          tvJoinedChamp, tvMyRankChampHint, tvMyRankJoinedChamp);
    }
    // The message gives the full resource name for id, and the NullPointerException ends binding
    // before any instance exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
