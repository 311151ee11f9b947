/*
 * Inflates or wraps the fragment_step3 layout and resolves its edit fields, lists, labels and ad
 * views into public final fields. Both inflate overloads end in bind, which looks each view up in
 * a fixed order and aborts at the first missing id with an exception naming it. A built instance
 * therefore holds no null view, and the reload area comes as a nested CustomReloadBinding.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentStep3Binding implements ViewBinding {
  /**
   * Same object as cvContent; both are set from the root view that bind receives.
   */
  private final RelativeLayout rootView;

  public final LinearLayout adView;

  /**
   * Filled by casting rootView, not by an id lookup, so it equals getRoot().
   */
  public final RelativeLayout cvContent;

  public final EditText etAwayRedCards;

  public final EditText etAwayYellowCards;

  public final EditText etHomeRedCards;

  public final EditText etHomeYellowCards;

  public final LinearLayout lvAds;

  public final ProgressBar progressBar;

  public final RecyclerView rvAwayRedCards;

  public final RecyclerView rvAwayYellowCards;

  public final RecyclerView rvHomeRedCards;

  public final RecyclerView rvHomeYellowCards;

  public final TextView tvAdArea;

  public final TextView tvRedCards;

  public final TextView tvYellowCards;

  public final View vDivider;

  /**
   * Nested binding built from the v_reload view, giving access to the reload area's own children.
   */
  public final CustomReloadBinding vReload;

  /**
   * Private; only bind calls it, and only after all lookups succeeded.
   */
  private FragmentStep3Binding(RelativeLayout rootView, LinearLayout adView,
      RelativeLayout cvContent, EditText etAwayRedCards, EditText etAwayYellowCards,
      EditText etHomeRedCards, EditText etHomeYellowCards, LinearLayout lvAds,
      ProgressBar progressBar, RecyclerView rvAwayRedCards, RecyclerView rvAwayYellowCards,
      RecyclerView rvHomeRedCards, RecyclerView rvHomeYellowCards, TextView tvAdArea,
      TextView tvRedCards, TextView tvYellowCards, View vDivider, CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.adView = adView;
    this.cvContent = cvContent;
    this.etAwayRedCards = etAwayRedCards;
    this.etAwayYellowCards = etAwayYellowCards;
    this.etHomeRedCards = etHomeRedCards;
    this.etHomeYellowCards = etHomeYellowCards;
    this.lvAds = lvAds;
    this.progressBar = progressBar;
    this.rvAwayRedCards = rvAwayRedCards;
    this.rvAwayYellowCards = rvAwayYellowCards;
    this.rvHomeRedCards = rvHomeRedCards;
    this.rvHomeYellowCards = rvHomeYellowCards;
    this.tvAdArea = tvAdArea;
    this.tvRedCards = tvRedCards;
    this.tvYellowCards = tvYellowCards;
    this.vDivider = vDivider;
    this.vReload = vReload;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentStep3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is told not to attach so
   * that it returns the layout root, not parent; attaching is then done by addView before bind
   * runs.
   */
  public static FragmentStep3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout from fragment_step3, or the cvContent cast throws
   * ClassCastException once ad_view has been found.
   */
  public static FragmentStep3Binding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null breaks out with id naming that lookup; success returns inside the block, so the
    // lines after it run only on failure.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Placed after the ad_view check, so a missing ad_view is reported before a wrong root type
      // can surface.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.et_away_red_cards;
      EditText etAwayRedCards = ViewBindings.findChildViewById(rootView, id);
      if (etAwayRedCards == null) {
        break missingId;
      }

      id = R.id.et_away_yellow_cards;
      EditText etAwayYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (etAwayYellowCards == null) {
        break missingId;
      }

      id = R.id.et_home_red_cards;
      EditText etHomeRedCards = ViewBindings.findChildViewById(rootView, id);
      if (etHomeRedCards == null) {
        break missingId;
      }

      id = R.id.et_home_yellow_cards;
      EditText etHomeYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (etHomeYellowCards == null) {
        break missingId;
      }

      id = R.id.lv_ads;
      LinearLayout lvAds = ViewBindings.findChildViewById(rootView, id);
      if (lvAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The four list views are looked up after the four edit fields, following field order, so
      // with both et_home_red_cards and rv_home_red_cards absent, the message names
      // et_home_red_cards.
      id = R.id.rv_away_red_cards;
      RecyclerView rvAwayRedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvAwayRedCards == null) {
        break missingId;
      }

      id = R.id.rv_away_yellow_cards;
      RecyclerView rvAwayYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (rvAwayYellowCards == null) {
        break missingId;
      }

      id = R.id.rv_home_red_cards;
      RecyclerView rvHomeRedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRedCards == null) {
        break missingId;
      }

      id = R.id.rv_home_yellow_cards;
      RecyclerView rvHomeYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeYellowCards == null) {
        break missingId;
      }

      id = R.id.tv_ad_area;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      id = R.id.tv_red_cards;
      TextView tvRedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCards == null) {
        break missingId;
      }

      id = R.id.tv_yellow_cards;
      TextView tvYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCards == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_reload;
      // Looked up as a plain View; its children are resolved by CustomReloadBinding.bind on the
      // next step, only after every other view here was found.
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      return new FragmentStep3Binding((RelativeLayout) rootView, adView, cvContent, etAwayRedCards,
          etAwayYellowCards, etHomeRedCards, etHomeYellowCards, lvAds, progressBar, rvAwayRedCards,
          rvAwayYellowCards, rvHomeRedCards, rvHomeYellowCards, tvAdArea, tvRedCards, tvYellowCards,
          vDivider, binding_vReload);
    }
    // Yields the full name, such as a string ending in :id/rv_away_red_cards when that list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
