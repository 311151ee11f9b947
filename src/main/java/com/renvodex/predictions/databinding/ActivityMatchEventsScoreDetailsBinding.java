/*
 * Holds typed references to the views of the activity_match_events_score_details layout. Callers
 * get an instance from inflate, which inflates and then delegates to bind, or from bind on a root
 * they already have. bind resolves sixteen children in a fixed order and turns the two include
 * roots and the reload view into nested bindings. It returns only if all of them exist, and
 * otherwise throws with the name of the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Once built, an instance never changes, and each field is guaranteed non-null by the checks in
 * bind.
 */
public final class ActivityMatchEventsScoreDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final CustomAdsMpuBinding inAds;

  /**
   * The header here uses CustomToolbarBinding, not the account toolbar binding, so the layout
   * included under in_header must match that binding's views.
   */
  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final RelativeLayout layTeam1;

  @NonNull
  public final RelativeLayout layTeam2;

  @NonNull
  public final ImageView logoTeam1;

  @NonNull
  public final ImageView logoTeam2;

  @NonNull
  public final LinearLayout lvTeams;

  @NonNull
  public final NestedScrollView ncvPoints;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTeam2Score;

  @NonNull
  public final LinearLayout vMain;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Reachable only through bind. The arguments are stored unchecked because bind has already
   * filtered out missing views.
   */
  private ActivityMatchEventsScoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView eventsList, @NonNull CustomAdsMpuBinding inAds,
      @NonNull CustomToolbarBinding inHeader, @NonNull RelativeLayout layTeam1,
      @NonNull RelativeLayout layTeam2, @NonNull ImageView logoTeam1, @NonNull ImageView logoTeam2,
      @NonNull LinearLayout lvTeams, @NonNull NestedScrollView ncvPoints,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTeam1, @NonNull TextView tvTeam1Score,
      @NonNull TextView tvTeam2, @NonNull TextView tvTeam2Score, @NonNull LinearLayout vMain,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.eventsList = eventsList;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.layTeam1 = layTeam1;
    this.layTeam2 = layTeam2;
    this.logoTeam1 = logoTeam1;
    this.logoTeam2 = logoTeam2;
    this.lvTeams = lvTeams;
    this.ncvPoints = ncvPoints;
    this.progressBar = progressBar;
    this.tvTeam1 = tvTeam1;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2 = tvTeam2;
    this.tvTeam2Score = tvTeam2Score;
    this.vMain = vMain;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMatchEventsScoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchEventsScoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. When it is true, the parent, which
    // must then be non-null, receives the root through addView below.
    View root = inflater.inflate(R.layout.activity_match_events_score_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchEventsScoreDetailsBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id here first, so a break leaves the failing id in place for the
    // message built after the block.
    int id;
    // Breaking out of this labeled block skips the return and falls into the throw. Checks run in
    // declaration order, so only the first missing id is reported.
    missingId: {
      id = R.id.events_list;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      // As with in_ads, the header is checked for null before CustomToolbarBinding.bind, so a
      // missing include is reported under its own id.
      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

      id = R.id.lay_team1;
      RelativeLayout layTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam1 == null) {
        break missingId;
      }

      id = R.id.lay_team2;
      RelativeLayout layTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam2 == null) {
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

      id = R.id.lv_teams;
      LinearLayout lvTeams = ViewBindings.findChildViewById(rootView, id);
      if (lvTeams == null) {
        break missingId;
      }

      id = R.id.ncv_points;
      NestedScrollView ncvPoints = ViewBindings.findChildViewById(rootView, id);
      if (ncvPoints == null) {
        break missingId;
      }

      // The progress bar id comes from a library's R class, not the app's R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_team1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team1_score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tv_team2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_team2_score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      id = R.id.v_main;
      LinearLayout vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityMatchEventsScoreDetailsBinding((RelativeLayout) rootView, eventsList,
          binding_inAds, binding_inHeader, layTeam1, layTeam2, logoTeam1, logoTeam2, lvTeams,
          ncvPoints, progressBar, tvTeam1, tvTeam1Score, tvTeam2, tvTeam2Score, vMain,
          binding_vReload);
    }
    // The message uses the resource name of the last id tried rather than the raw int, e.g.
    // "Missing required view with ID: …:id/v_main" when v_main is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
