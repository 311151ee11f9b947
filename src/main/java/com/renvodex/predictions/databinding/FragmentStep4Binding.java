/*
 * Inflates or wraps the fragment_step4 layout and resolves its two edit fields, two lists, labels
 * and ad views into public final fields. Inflation always ends in bind, which checks each id in
 * field order and throws at the first one missing, so built instances hold no null views; the
 * reload area is wrapped as a nested CustomReloadBinding.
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

public final class FragmentStep4Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout adView;

  /**
   * Holds rootView itself, cast to RelativeLayout, rather than a looked-up child.
   */
  public final RelativeLayout cvContent;

  public final EditText etResult1;

  public final EditText etResult2;

  public final LinearLayout lvAds;

  public final ProgressBar progressBar;

  public final RecyclerView rvAway;

  public final RecyclerView rvHome;

  public final TextView tvAdArea;

  public final TextView tvPenalities;

  public final View vDivider;

  /**
   * Nested binding made from the v_reload view for its inner widgets.
   */
  public final CustomReloadBinding vReload;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private FragmentStep4Binding(RelativeLayout rootView, LinearLayout adView,
      RelativeLayout cvContent, EditText etResult1, EditText etResult2, LinearLayout lvAds,
      ProgressBar progressBar, RecyclerView rvAway, RecyclerView rvHome, TextView tvAdArea,
      TextView tvPenalities, View vDivider, CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.adView = adView;
    this.cvContent = cvContent;
    this.etResult1 = etResult1;
    this.etResult2 = etResult2;
    this.lvAds = lvAds;
    this.progressBar = progressBar;
    this.rvAway = rvAway;
    this.rvHome = rvHome;
    this.tvAdArea = tvAdArea;
    this.tvPenalities = tvPenalities;
    this.vDivider = vDivider;
    this.vReload = vReload;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentStep4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. Inflating unattached keeps the
   * returned view as the layout root, so bind searches the right tree; addView does the attaching.
   */
  public static FragmentStep4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from fragment_step4; a different root type throws
   * ClassCastException at the cvContent cast.
   */
  public static FragmentStep4Binding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id set to that view's id; success returns inside, so the code
    // after the block handles only failure.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      RelativeLayout cvContent = (RelativeLayout) rootView;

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

      // Checked after lv_ads and progressBar, so if both progressBar and rv_away are missing, only
      // progressBar is reported.
      id = R.id.rv_away;
      RecyclerView rvAway = ViewBindings.findChildViewById(rootView, id);
      if (rvAway == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_ad_area;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      id = R.id.tv_penalities;
      TextView tvPenalities = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalities == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // Runs only once every view above was found.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      return new FragmentStep4Binding((RelativeLayout) rootView, adView, cvContent, etResult1,
          etResult2, lvAds, progressBar, rvAway, rvHome, tvAdArea, tvPenalities, vDivider,
          binding_vReload);
    }
    // Gives the full resource name, such as one ending in :id/et_result2 when that field is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
