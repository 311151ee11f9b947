/*
 * Binds the row_my_champ layout, a CardView root holding one image and three text views, to final
 * typed fields. inflate leads to bind, which requires all four children and checks them in order.
 * If one is missing, bind throws naming the first missing id. The private constructor is reached
 * only after every check passes.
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

public final class RowMyChampBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChamp;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  /**
   * Called only from bind, after all four lookups have succeeded; it does no checking of its own.
   */
  private RowMyChampBinding(@NonNull CardView rootView, @NonNull ImageView ivChamp,
      @NonNull TextView tvChamp, @NonNull TextView tvRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivChamp = ivChamp;
    this.tvChamp = tvChamp;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyChampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyChampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_my_champ, parent, false);
    // parent must be non-null here; the child is attached only after inflation, using params built
    // for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root is cast to CardView only when the holder is built. A root of another type that
   * has all four children therefore throws ClassCastException at construction rather than the
   * missing-view error.
   */
  @NonNull
  public static RowMyChampBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_champ;
      ImageView ivChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivChamp == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new RowMyChampBinding((CardView) rootView, ivChamp, tvChamp, tvRank, tvScore);
    }
    // If iv_champ and tv_score are both absent, only iv_champ is reported, because it is checked
    // first and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
