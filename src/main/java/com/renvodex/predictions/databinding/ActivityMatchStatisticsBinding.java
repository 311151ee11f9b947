/*
 * Gives typed access to the views of the activity_match_statistics layout, whose root is itself
 * exposed as the activityMain field. inflate inflates the layout, optionally attaches it, and
 * hands the root to bind. bind casts the root first, then looks up each remaining required child
 * by id, stopping at the first missing one with an exception that names it. When every lookup
 * succeeds, it returns an immutable holder whose getRoot and activityMain refer to the same
 * RelativeLayout.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Each field is final and was checked non-null in bind, apart from activityMain, which comes from
 * casting the root rather than from a lookup.
 */
public final class ActivityMatchStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than finding a
   * child.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lvStatistics;

  @NonNull
  public final ProgressBar pbAway;

  @NonNull
  public final ProgressBar pbDraw;

  @NonNull
  public final ProgressBar pbHome;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAwayWin;

  @NonNull
  public final TextView tvAwayWinPercentage;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvDrawPercentage;

  @NonNull
  public final TextView tvHomeWin;

  @NonNull
  public final TextView tvHomeWinPercentage;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so bind is the only way to build an instance. Passing the root twice, as rootView and
   * as activityMain, keeps both fields pointing at the same view.
   */
  private ActivityMatchStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView ivClose,
      @NonNull LinearLayout lvStatistics, @NonNull ProgressBar pbAway, @NonNull ProgressBar pbDraw,
      @NonNull ProgressBar pbHome, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAwayWin, @NonNull TextView tvAwayWinPercentage, @NonNull TextView tvDraw,
      @NonNull TextView tvDrawPercentage, @NonNull TextView tvHomeWin,
      @NonNull TextView tvHomeWinPercentage, @NonNull TextView tvToolbarTitle,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivClose = ivClose;
    this.lvStatistics = lvStatistics;
    this.pbAway = pbAway;
    this.pbDraw = pbDraw;
    this.pbHome = pbHome;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.tvAwayWin = tvAwayWin;
    this.tvAwayWinPercentage = tvAwayWinPercentage;
    this.tvDraw = tvDraw;
    this.tvDrawPercentage = tvDrawPercentage;
    this.tvHomeWin = tvHomeWin;
    this.tvHomeWinPercentage = tvHomeWinPercentage;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attaching, so the returned root has no parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_match_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchStatisticsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup outside the block so the throw below can name whichever
    // one was missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // at once and never reaches the missing-id path.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_statistics;
      LinearLayout lvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lvStatistics == null) {
        break missingId;
      }

      id = R.id.pb_away;
      ProgressBar pbAway = ViewBindings.findChildViewById(rootView, id);
      if (pbAway == null) {
        break missingId;
      }

      id = R.id.pb_draw;
      ProgressBar pbDraw = ViewBindings.findChildViewById(rootView, id);
      if (pbDraw == null) {
        break missingId;
      }

      id = R.id.pb_home;
      ProgressBar pbHome = ViewBindings.findChildViewById(rootView, id);
      if (pbHome == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's R; the three pb_* bars are
      // looked up separately under their own ids.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_away_win;
      TextView tvAwayWin = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayWin == null) {
        break missingId;
      }

      id = R.id.tv_away_win_percentage;
      TextView tvAwayWinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayWinPercentage == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_draw_percentage;
      TextView tvDrawPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawPercentage == null) {
        break missingId;
      }

      id = R.id.tv_home_win;
      TextView tvHomeWin = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWin == null) {
        break missingId;
      }

      id = R.id.tv_home_win_percentage;
      TextView tvHomeWinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWinPercentage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The reload view is checked for null before being wrapped, so CustomReloadBinding.bind
      // always receives a found view.
      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // This is reached only if every break above was skipped. rootView is cast again here even
      // though activityMain already holds the same cast result.
      return new ActivityMatchStatisticsBinding((RelativeLayout) rootView, activityMain, ivClose,
          lvStatistics, pbAway, pbDraw, pbHome, progressBar, rlHeader, tvAwayWin, tvAwayWinPercentage,
          tvDraw, tvDrawPercentage, tvHomeWin, tvHomeWinPercentage, tvToolbarTitle, binding_vReload);
    }
    // A failed lookup leads here. For example, if tv_draw is absent, id still holds its value and
    // the message ends in id/tv_draw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
