/*
 * Gives typed access to the item_match_event_score_details_component layout: two lists of events,
 * one for each side, and three text views under a RelativeLayout root. The views are created by
 * inflate or supplied to bind. bind checks the five IDs in a fixed order and returns a holder only
 * when all exist. A missing view raises NullPointerException carrying its resource name.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ItemMatchEventScoreDetailsComponentBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot as a RelativeLayout, so callers get the concrete
   * type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView awayEvents;

  @NonNull
  public final RecyclerView homeEvents;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvPointsHint;

  private ItemMatchEventScoreDetailsComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView awayEvents, @NonNull RecyclerView homeEvents,
      @NonNull TextView pointsText, @NonNull TextView titleText, @NonNull TextView tvPointsHint) {
    this.rootView = rootView;
    this.awayEvents = awayEvents;
    this.homeEvents = homeEvents;
    this.pointsText = pointsText;
    this.titleText = titleText;
    this.tvPointsHint = tvPointsHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchEventScoreDetailsComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are derived from a container, so the root's layout_
    // attributes take effect only once the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventScoreDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself rather than the
    // parent. Attaching is done separately below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_event_score_details_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventScoreDetailsComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order: away_events, home_events, points_text, title_text,
      // tv_points_hint. The first null ends the block with id still set to that view's ID.
      id = R.id.away_events;
      RecyclerView awayEvents = ViewBindings.findChildViewById(rootView, id);
      if (awayEvents == null) {
        break missingId;
      }

      id = R.id.home_events;
      RecyclerView homeEvents = ViewBindings.findChildViewById(rootView, id);
      if (homeEvents == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_points_hint;
      TextView tvPointsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsHint == null) {
        break missingId;
      }

      // Both RecyclerViews are handed over as found. Adapters and layout managers are left to the
      // caller. The cast requires a RelativeLayout root.
      return new ItemMatchEventScoreDetailsComponentBinding((RelativeLayout) rootView, awayEvents,
          homeEvents, pointsText, titleText, tvPointsHint);
    }
    // Only the first missing view is reported. If several are absent, the rest surface one by one
    // as each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
