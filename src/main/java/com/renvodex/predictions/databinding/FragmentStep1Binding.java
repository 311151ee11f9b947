/*
 * Holds typed references to the views of the first step layout: two result inputs, home and away
 * lists, text areas, ad containers, a divider and the progress and reload views. inflate builds
 * the tree from the layout resource and passes its root to bind, which can also be used on a tree
 * inflated elsewhere. bind looks up each required child in a fixed order, checks it is present,
 * wraps the included reload layout in its own binding and builds the instance. If any child is
 * absent, bind throws and names the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final EditText etResult1;

  @NonNull
  public final EditText etResult2;

  @NonNull
  public final LinearLayout lvAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAway;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvAdArea;

  @NonNull
  public final TextView tvFinalResult;

  @NonNull
  public final TextView tvScorers;

  @NonNull
  public final View vDivider;

  @NonNull
  public final CustomReloadBinding vReload;

  private FragmentStep1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adView,
      @NonNull RelativeLayout cvContent, @NonNull EditText etResult1, @NonNull EditText etResult2,
      @NonNull LinearLayout lvAds, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAway,
      @NonNull RecyclerView rvHome, @NonNull TextView tvAdArea, @NonNull TextView tvFinalResult,
      @NonNull TextView tvScorers, @NonNull View vDivider, @NonNull CustomReloadBinding vReload) {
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
    this.tvFinalResult = tvFinalResult;
    this.tvScorers = tvScorers;
    this.vDivider = vDivider;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attaching is handled
    // after, if requested.
    View root = inflater.inflate(R.layout.fragment_step1, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // A failed lookup jumps past the return with id still holding the failing id; because ad_view
    // is checked first, a layout missing both ad_view and tv_scorers reports ad_view.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Cast after the ad_view lookup: a wrong root type throws ClassCastException only if ad_view
      // was found.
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

      // The progress bar id is read from a dependency's R class instead of the app's R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.tv_final_result;
      TextView tvFinalResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalResult == null) {
        break missingId;
      }

      id = R.id.tv_scorers;
      TextView tvScorers = ViewBindings.findChildViewById(rootView, id);
      if (tvScorers == null) {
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
      // Binding the included reload view can itself throw if that layout lacks a required view.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Reached only when every lookup above succeeded, so all arguments are non-null.
      return new FragmentStep1Binding((RelativeLayout) rootView, adView, cvContent, etResult1,
          etResult2, lvAds, progressBar, rvAway, rvHome, tvAdArea, tvFinalResult, tvScorers,
          vDivider, binding_vReload);
    }
    // The stored id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
