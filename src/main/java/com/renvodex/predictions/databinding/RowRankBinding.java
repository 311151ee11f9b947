/*
 * Binds the row_rank layout to typed fields. Its root is a LinearLayout rather than a card, and
 * the fields cover rank images, header blocks, score and username texts, a SwipeRevealLayout and
 * two RelativeLayouts named background and foreground. One child is an included banner, which bind
 * wraps in its own CustomAdsBannerBinding so callers reach its views through inAds. bind checks
 * the twenty-three children in a fixed order and throws on the first missing id. Only when all are
 * present does the private constructor run, so no public field is null.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvodex.predictions.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRankBinding implements ViewBinding {
  /**
   * Unlike the card-based rows, this root is a LinearLayout. bind casts to that type before
   * constructing, and getRoot returns the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAdsBannerBinding inAds;

  @NonNull
  public final SimpleDraweeView ivRank;

  @NonNull
  public final CircleImageView ivRankUser;

  @NonNull
  public final LinearLayout lvNoRank;

  @NonNull
  public final LinearLayout lvPointsUser;

  @NonNull
  public final LinearLayout lvRank;

  @NonNull
  public final RelativeLayout rlHeaderChallenge;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final RelativeLayout rlUserRankHeader;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankUser;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreHint;

  @NonNull
  public final TextView tvScoreHintChallenge;

  @NonNull
  public final TextView tvScoreUser;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameHint;

  @NonNull
  public final TextView tvUsernameHintChallenge;

  @NonNull
  public final TextView tvUsernameUser;

  @NonNull
  public final SwipeRevealLayout vSwipe;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Only bind calls this. Every argument, including the nested banner binding, has already been
   * checked for presence.
   */
  private RowRankBinding(@NonNull LinearLayout rootView, @NonNull CustomAdsBannerBinding inAds,
      @NonNull SimpleDraweeView ivRank, @NonNull CircleImageView ivRankUser,
      @NonNull LinearLayout lvNoRank, @NonNull LinearLayout lvPointsUser,
      @NonNull LinearLayout lvRank, @NonNull RelativeLayout rlHeaderChallenge,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rlUserHeader,
      @NonNull RelativeLayout rlUserRankHeader, @NonNull TextView tvRank,
      @NonNull TextView tvRankUser, @NonNull TextView tvScore, @NonNull TextView tvScoreHint,
      @NonNull TextView tvScoreHintChallenge, @NonNull TextView tvScoreUser,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameHint,
      @NonNull TextView tvUsernameHintChallenge, @NonNull TextView tvUsernameUser,
      @NonNull SwipeRevealLayout vSwipe, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.inAds = inAds;
    this.ivRank = ivRank;
    this.ivRankUser = ivRankUser;
    this.lvNoRank = lvNoRank;
    this.lvPointsUser = lvPointsUser;
    this.lvRank = lvRank;
    this.rlHeaderChallenge = rlHeaderChallenge;
    this.rlUser = rlUser;
    this.rlUserHeader = rlUserHeader;
    this.rlUserRankHeader = rlUserRankHeader;
    this.tvRank = tvRank;
    this.tvRankUser = tvRankUser;
    this.tvScore = tvScore;
    this.tvScoreHint = tvScoreHint;
    this.tvScoreHintChallenge = tvScoreHintChallenge;
    this.tvScoreUser = tvScoreUser;
    this.tvUsername = tvUsername;
    this.tvUsernameHint = tvUsernameHint;
    this.tvUsernameHintChallenge = tvUsernameHintChallenge;
    this.tvUsernameUser = tvUsernameUser;
    this.vSwipe = vSwipe;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so its own layout_width
    // and layout_height are not applied. The three-argument overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root that bind expects. When attachToParent
    // is true, the row is added afterwards, which requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.in_ads;
      // This child is looked up as a plain View because it is an included layout; the nested
      // binding below handles its contents.
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later lookup in this row. Whatever checks
      // CustomAdsBannerBinding.bind makes on the banner therefore happen first.
      CustomAdsBannerBinding binding_inAds = CustomAdsBannerBinding.bind(inAds);

      id = R.id.iv_rank;
      // SimpleDraweeView is Fresco's image view. A found view of another type throws
      // ClassCastException on this assignment rather than breaking out as missing.
      SimpleDraweeView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_user;
      CircleImageView ivRankUser = ViewBindings.findChildViewById(rootView, id);
      if (ivRankUser == null) {
        break missingId;
      }

      // lv_no_rank and lv_rank are both required, so a layout that drops either one fails bind.
      id = R.id.lv_no_rank;
      LinearLayout lvNoRank = ViewBindings.findChildViewById(rootView, id);
      if (lvNoRank == null) {
        break missingId;
      }

      id = R.id.lv_points_user;
      LinearLayout lvPointsUser = ViewBindings.findChildViewById(rootView, id);
      if (lvPointsUser == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      LinearLayout lvRank = ViewBindings.findChildViewById(rootView, id);
      if (lvRank == null) {
        break missingId;
      }

      id = R.id.rl_header_challenge;
      RelativeLayout rlHeaderChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderChallenge == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_user_header;
      RelativeLayout rlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHeader == null) {
        break missingId;
      }

      id = R.id.rl_user_rank_header;
      RelativeLayout rlUserRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlUserRankHeader == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_user;
      TextView tvRankUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUser == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_hint;
      TextView tvScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHint == null) {
        break missingId;
      }

      // The hint text views for the plain and challenge headers are separate required children.
      // Removing either variant from the layout makes bind throw.
      id = R.id.tv_score_hint_challenge;
      TextView tvScoreHintChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHintChallenge == null) {
        break missingId;
      }

      id = R.id.tv_score_user;
      TextView tvScoreUser = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_hint;
      TextView tvUsernameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameHint == null) {
        break missingId;
      }

      id = R.id.tv_username_hint_challenge;
      TextView tvUsernameHintChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameHintChallenge == null) {
        break missingId;
      }

      id = R.id.tv_username_user;
      TextView tvUsernameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameUser == null) {
        break missingId;
      }

      // The swipe container and the two layouts after it are stored as independent fields. This
      // class only keeps the three references and sets no listeners or state on them.
      id = R.id.v_swipe;
      SwipeRevealLayout vSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vSwipe == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of the wrong
      // type is reported as ClassCastException, not as a missing id.
      return new RowRankBinding((LinearLayout) rootView, binding_inAds, ivRank, ivRankUser,
          lvNoRank, lvPointsUser, lvRank, rlHeaderChallenge, rlUser, rlUserHeader, rlUserRankHeader,
          tvRank, tvRankUser, tvScore, tvScoreHint, tvScoreHintChallenge, tvScoreUser, tvUsername,
          tvUsernameHint, tvUsernameHintChallenge, tvUsernameUser, vSwipe, viewBackground,
          viewForeground);
    }
    // id holds the last id assigned, which is the one whose lookup failed. For example, if rl_user
    // is absent the lookups stop there, and the message names rl_user even if later children are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
