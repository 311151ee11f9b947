/*
 * Binds the views of the fragment_matches_result layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required id below the root in a fixed order, wraps the three included
 * layouts in their own binding types, and only then calls the private constructor. The first id
 * that is not found aborts with a NullPointerException naming that resource, so no partly filled
 * instance is ever returned. getRoot and cvContent hand back the same CoordinatorLayout.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.customviews.spinner.BottomSheetNiceSpinner;

/**
 * Holds only final references and static factories, so an instance never switches to other views;
 * a new view tree needs a new instance from bind or inflate.
 */
public final class FragmentMatchesResultBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the given root here and also passes it as cvContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included layout found under R.id.bottom, so its inner views are reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final CustomBottomSheetBinding bottom;

  @NonNull
  public final Button btnSavePredictions;

  @NonNull
  public final CoordinatorLayout cvContent;

  /**
   * Binding of the included ad layout under R.id.in_ads, built the same way as bottom.
   */
  @NonNull
  public final CustomAdsBannerBinding inAds;

  @NonNull
  public final LinearLayout lvFilters;

  @NonNull
  public final LinearLayout lvMatches;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final BottomSheetNiceSpinner spItems;

  @NonNull
  public final BottomSheetNiceSpinner spItemsTeams;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoData;

  /**
   * Kept as a plain View, so any view class under R.id.v_divider_filter satisfies the binding.
   */
  @NonNull
  public final View vDividerFilter;

  /**
   * Binding of the included reload layout under R.id.v_reload.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so bind is the only caller; the constructor stores the references without checking
   * them and relies on bind's lookups having passed.
   */
  private FragmentMatchesResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomBottomSheetBinding bottom, @NonNull Button btnSavePredictions,
      @NonNull CoordinatorLayout cvContent, @NonNull CustomAdsBannerBinding inAds,
      @NonNull LinearLayout lvFilters, @NonNull LinearLayout lvMatches,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches,
      @NonNull BottomSheetNiceSpinner spItems, @NonNull BottomSheetNiceSpinner spItemsTeams,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoData,
      @NonNull View vDividerFilter, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnSavePredictions = btnSavePredictions;
    this.cvContent = cvContent;
    this.inAds = inAds;
    this.lvFilters = lvFilters;
    this.lvMatches = lvMatches;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.spItems = spItems;
    this.spItemsTeams = spItemsTeams;
    this.swipeContainer = swipeContainer;
    this.tvNoData = tvNoData;
    this.vDividerFilter = vDividerFilter;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params are generated for the root, but always passes false for
    // attaching, so inflate returns the layout root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_matches_result, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // Success returns from inside the labeled block, so the statements after it run only after a
    // break, with id still naming the lookup that failed.
    missingId: {
      View bottom;
      // id is assigned before every search; if several views are missing, only the first in this
      // order is reported.
      id = R.id.bottom;
      bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // CustomBottomSheetBinding.bind does its own lookups inside the included view and can fail
      // with its own missing-view error.
      CustomBottomSheetBinding binding_bottom = CustomBottomSheetBinding.bind(bottom);

      id = R.id.btn_save_predictions;
      Button btnSavePredictions = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePredictions == null) {
        break missingId;
      }

      // The root itself serves as cvContent instead of being searched for; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the two lookups above have passed.
      CoordinatorLayout cvContent = (CoordinatorLayout) rootView;

      View inAds;
      id = R.id.in_ads;
      inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsBannerBinding binding_inAds = CustomAdsBannerBinding.bind(inAds);

      id = R.id.lv_filters;
      LinearLayout lvFilters = ViewBindings.findChildViewById(rootView, id);
      if (lvFilters == null) {
        break missingId;
      }

      id = R.id.lv_matches;
      LinearLayout lvMatches = ViewBindings.findChildViewById(rootView, id);
      if (lvMatches == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_matches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.sp_items;
      // findChildViewById is generic, so a view under R.id.sp_items that is not a
      // BottomSheetNiceSpinner fails with ClassCastException at this assignment, not with the
      // missing-view error.
      BottomSheetNiceSpinner spItems = ViewBindings.findChildViewById(rootView, id);
      if (spItems == null) {
        break missingId;
      }

      id = R.id.sp_items_teams;
      BottomSheetNiceSpinner spItemsTeams = ViewBindings.findChildViewById(rootView, id);
      if (spItemsTeams == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      View vDividerFilter;
      id = R.id.v_divider_filter;
      vDividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFilter == null) {
        break missingId;
      }

      View vReload;
      id = R.id.v_reload;
      vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Reached only when all 13 id lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new FragmentMatchesResultBinding((CoordinatorLayout) rootView, binding_bottom,
          btnSavePredictions, cvContent, binding_inAds, lvFilters, lvMatches, progressBar,
          rvMatches, spItems, spItemsTeams, swipeContainer, tvNoData, vDividerFilter,
          binding_vReload);
    }
    // Example: if only tv_no_data is missing, every earlier lookup passes, id holds
    // R.id.tv_no_data, and getResourceName turns it into package:id/tv_no_data text that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
