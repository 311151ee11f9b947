/*
 * Holds typed references to the views of the row_match layout, found by inflating it and then
 * looking up each child by id. Both inflate overloads lead to bind, which checks each required
 * child in a fixed order. Only once all are found does bind build the holder through the private
 * constructor; otherwise it throws, naming the first id that was missing. The root is a CardView,
 * reachable through getRoot and also through the container field. Callers then work with the row
 * only through these final references.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class RowMatchBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to CardView; getRoot returns it, and it is the same object as
   * container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnWinMorePoints;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so container and
   * getRoot() refer to one object.
   */
  @NonNull
  public final CardView container;

  /**
   * The editable etResult fields and the read-only tvResult fields are all required at once; this
   * class sets no text or visibility on any of them.
   */
  @NonNull
  public final EditText etResult1;

  @NonNull
  public final EditText etResult2;

  @NonNull
  public final ImageView ivMatchStatistics;

  @NonNull
  public final ImageView ivPredictionDetails;

  @NonNull
  public final RelativeLayout layLogoTeam1;

  @NonNull
  public final RelativeLayout layLogoTeam2;

  @NonNull
  public final LinearLayout layResult;

  @NonNull
  public final RelativeLayout layResult1;

  @NonNull
  public final RelativeLayout layResult2;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final FrameLayout layStatusCurrent;

  @NonNull
  public final FrameLayout layStatusNow;

  @NonNull
  public final LinearLayout layTeam1;

  @NonNull
  public final LinearLayout layTeam2;

  @NonNull
  public final FrameLayout logoLay1;

  @NonNull
  public final FrameLayout logoLay2;

  @NonNull
  public final ImageView logoTeam1;

  @NonNull
  public final ImageView logoTeam2;

  @NonNull
  public final RelativeLayout rlMyPrediction;

  @NonNull
  public final RelativeLayout rlPredictNow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvMatchStatusNow;

  @NonNull
  public final TextView tvMyPrediction;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvPenScore1;

  @NonNull
  public final TextView tvPenScore2;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsText;

  @NonNull
  public final TextView tvRemainHours;

  @NonNull
  public final TextView tvResult1;

  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDividerPoints;

  @NonNull
  public final View vDividerWinMore;

  /**
   * Private, so bind is the only way to get an instance. It stores each reference as given and
   * checks nothing, relying on bind having rejected any missing child first.
   */
  private RowMatchBinding(@NonNull CardView rootView, @NonNull Button btnWinMorePoints,
      @NonNull CardView container, @NonNull EditText etResult1, @NonNull EditText etResult2,
      @NonNull ImageView ivMatchStatistics, @NonNull ImageView ivPredictionDetails,
      @NonNull RelativeLayout layLogoTeam1, @NonNull RelativeLayout layLogoTeam2,
      @NonNull LinearLayout layResult, @NonNull RelativeLayout layResult1,
      @NonNull RelativeLayout layResult2, @NonNull RelativeLayout layStatus,
      @NonNull FrameLayout layStatusCurrent, @NonNull FrameLayout layStatusNow,
      @NonNull LinearLayout layTeam1, @NonNull LinearLayout layTeam2, @NonNull FrameLayout logoLay1,
      @NonNull FrameLayout logoLay2, @NonNull ImageView logoTeam1, @NonNull ImageView logoTeam2,
      @NonNull RelativeLayout rlMyPrediction, @NonNull RelativeLayout rlPredictNow,
      @NonNull TextView tvDate, @NonNull TextView tvMatchStatus, @NonNull TextView tvMatchStatusNow,
      @NonNull TextView tvMyPrediction, @NonNull TextView tvPen, @NonNull TextView tvPenScore1,
      @NonNull TextView tvPenScore2, @NonNull TextView tvPoints, @NonNull TextView tvPointsText,
      @NonNull TextView tvRemainHours, @NonNull TextView tvResult1, @NonNull TextView tvResult2,
      @NonNull TextView tvTeam1, @NonNull TextView tvTeam2, @NonNull TextView tvTime,
      @NonNull View vDividerPoints, @NonNull View vDividerWinMore) {
    // One assignment per field, in parameter order. Adding a view to the layout means adding a
    // field, a parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.btnWinMorePoints = btnWinMorePoints;
    this.container = container;
    this.etResult1 = etResult1;
    this.etResult2 = etResult2;
    this.ivMatchStatistics = ivMatchStatistics;
    this.ivPredictionDetails = ivPredictionDetails;
    this.layLogoTeam1 = layLogoTeam1;
    this.layLogoTeam2 = layLogoTeam2;
    this.layResult = layResult;
    this.layResult1 = layResult1;
    this.layResult2 = layResult2;
    this.layStatus = layStatus;
    this.layStatusCurrent = layStatusCurrent;
    this.layStatusNow = layStatusNow;
    this.layTeam1 = layTeam1;
    this.layTeam2 = layTeam2;
    this.logoLay1 = logoLay1;
    this.logoLay2 = logoLay2;
    this.logoTeam1 = logoTeam1;
    this.logoTeam2 = logoTeam2;
    this.rlMyPrediction = rlMyPrediction;
    this.rlPredictNow = rlPredictNow;
    this.tvDate = tvDate;
    this.tvMatchStatus = tvMatchStatus;
    this.tvMatchStatusNow = tvMatchStatusNow;
    this.tvMyPrediction = tvMyPrediction;
    this.tvPen = tvPen;
    this.tvPenScore1 = tvPenScore1;
    this.tvPenScore2 = tvPenScore2;
    this.tvPoints = tvPoints;
    this.tvPointsText = tvPointsText;
    this.tvRemainHours = tvRemainHours;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTime = tvTime;
    this.vDividerPoints = vDividerPoints;
    this.vDividerWinMore = vDividerWinMore;
  }

  /**
   * Narrows the ViewBinding return type from View to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RowMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while inflating with false lets the root's layout params be built for that
   * parent's type without adding the view yet. Attaching, if asked for, happens separately with
   * addView.
   */
  @NonNull
  public static RowMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_match, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws only after the row has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. If rootView is not a CardView,
   * the cast below throws ClassCastException, once the first lookup has succeeded.
   */
  @NonNull
  public static RowMatchBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in source order and stop at the first miss. For example, if both et_result1 and
    // tv_time are absent, id still holds R.id.et_result1 when the block is left, and only that
    // name is reported.
    missingId: {
      // Looked up before the root cast, so a row without this button fails with the missing-view
      // error even when the root is not a CardView.
      id = R.id.btn_win_more_points;
      // findChildViewById returns null, rather than throwing, when no view below rootView has this
      // id. That null is what each check turns into a break.
      Button btnWinMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnWinMorePoints == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast here rather than searched for; the same
      // cast is repeated when the holder is built.
      CardView container = (CardView) rootView;

      id = R.id.et_result1;
      EditText etResult1 = ViewBindings.findChildViewById(rootView, id);
      if (etResult1 == null) {
        break missingId;
      }

      id = R.id.et_result2;
      EditText etResult2 = ViewBindings.findChildViewById(rootView, id);
      if (etResult2 == null) {
        break missingId;
      }

      id = R.id.iv_match_statistics;
      ImageView ivMatchStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchStatistics == null) {
        break missingId;
      }

      id = R.id.iv_prediction_details;
      ImageView ivPredictionDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPredictionDetails == null) {
        break missingId;
      }

      id = R.id.lay_logo_team1;
      RelativeLayout layLogoTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layLogoTeam1 == null) {
        break missingId;
      }

      id = R.id.lay_logo_team2;
      RelativeLayout layLogoTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layLogoTeam2 == null) {
        break missingId;
      }

      id = R.id.lay_result;
      LinearLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.lay_result1;
      RelativeLayout layResult1 = ViewBindings.findChildViewById(rootView, id);
      if (layResult1 == null) {
        break missingId;
      }

      id = R.id.lay_result2;
      RelativeLayout layResult2 = ViewBindings.findChildViewById(rootView, id);
      if (layResult2 == null) {
        break missingId;
      }

      id = R.id.lay_status;
      RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.lay_status_current;
      FrameLayout layStatusCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layStatusCurrent == null) {
        break missingId;
      }

      // layStatusNow and layStatusCurrent are separate, and both are required. A layout that lacks
      // either one fails here rather than leaving a field null.
      id = R.id.lay_status_now;
      FrameLayout layStatusNow = ViewBindings.findChildViewById(rootView, id);
      if (layStatusNow == null) {
        break missingId;
      }

      id = R.id.lay_team1;
      LinearLayout layTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam1 == null) {
        break missingId;
      }

      id = R.id.lay_team2;
      LinearLayout layTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam2 == null) {
        break missingId;
      }

      id = R.id.logo_lay1;
      FrameLayout logoLay1 = ViewBindings.findChildViewById(rootView, id);
      if (logoLay1 == null) {
        break missingId;
      }

      id = R.id.logo_lay2;
      FrameLayout logoLay2 = ViewBindings.findChildViewById(rootView, id);
      if (logoLay2 == null) {
        break missingId;
      }

      id = R.id.logo_team1;
      ImageView logoTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (logoTeam1 == null) {
        break missingId;
      }

      id = R.id.logo_team2;
      ImageView logoTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (logoTeam2 == null) {
        break missingId;
      }

      id = R.id.rl_my_prediction;
      RelativeLayout rlMyPrediction = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPrediction == null) {
        break missingId;
      }

      id = R.id.rl_predict_now;
      RelativeLayout rlPredictNow = ViewBindings.findChildViewById(rootView, id);
      if (rlPredictNow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_status_now;
      TextView tvMatchStatusNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatusNow == null) {
        break missingId;
      }

      id = R.id.tv_my_prediction;
      TextView tvMyPrediction = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrediction == null) {
        break missingId;
      }

      id = R.id.tv_pen;
      TextView tvPen = ViewBindings.findChildViewById(rootView, id);
      if (tvPen == null) {
        break missingId;
      }

      // Both pen score views are required like the rest. No view in this layout is optional, since
      // every lookup ends in the same break.
      id = R.id.tv_pen_score1;
      TextView tvPenScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPenScore1 == null) {
        break missingId;
      }

      id = R.id.tv_pen_score2;
      TextView tvPenScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPenScore2 == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_text;
      TextView tvPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsText == null) {
        break missingId;
      }

      id = R.id.tv_remain_hours;
      TextView tvRemainHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainHours == null) {
        break missingId;
      }

      id = R.id.tv_result1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.tv_result2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.tv_team1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The two dividers are looked up as plain View, so any view type with these ids is accepted.
      // The typed lookups above instead throw ClassCastException on assignment if the view found
      // is not of the declared type.
      id = R.id.v_divider_points;
      View vDividerPoints = ViewBindings.findChildViewById(rootView, id);
      if (vDividerPoints == null) {
        break missingId;
      }

      id = R.id.v_divider_win_more;
      View vDividerWinMore = ViewBindings.findChildViewById(rootView, id);
      if (vDividerWinMore == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull markings.
      return new RowMatchBinding((CardView) rootView, btnWinMorePoints, container, etResult1,
          etResult2, ivMatchStatistics, ivPredictionDetails, layLogoTeam1, layLogoTeam2, layResult,
          layResult1, layResult2, layStatus, layStatusCurrent, layStatusNow, layTeam1, layTeam2,
          logoLay1, logoLay2, logoTeam1, logoTeam2, rlMyPrediction, rlPredictNow, tvDate,
          tvMatchStatus, tvMatchStatusNow, tvMyPrediction, tvPen, tvPenScore1, tvPenScore2, tvPoints,
          tvPointsText, tvRemainHours, tvResult1, tvResult2, tvTeam1, tvTeam2, tvTime,
          vDividerPoints, vDividerWinMore);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled holder; a
    // caller that inflates a different layout has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
