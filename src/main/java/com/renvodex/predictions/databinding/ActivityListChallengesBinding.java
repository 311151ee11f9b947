/*
 * Binds the activity_list_challenges layout into a holder of a list, an empty-state text, a
 * progress bar and three included sub-layouts, each given its own binding. inflate builds the tree
 * and delegates to bind, which resolves children in field order. Binding either completes or
 * throws a NullPointerException naming the first missing id. All fields are final and set once by
 * the private constructor, so a binding always refers to the tree it was bound from.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityListChallengesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by CustomAdsMpuBinding.bind from the included ad view once that view was found by id.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final TextView tvNoChallenges;

  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityListChallengesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAdsMpuBinding inAds, @NonNull CustomToolbarBinding inHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChallenges,
      @NonNull TextView tvNoChallenges, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.progressBar = progressBar;
    this.rvChallenges = rvChallenges;
    this.tvNoChallenges = tvNoChallenges;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root rather than the parent; a requested
    // attach happens just below.
    View root = inflater.inflate(R.layout.activity_list_challenges, parent, false);
    // Passing true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListChallengesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.in_ads;
      // The found view is cast to the declared type at assignment, so a view of another type under
      // this id throws ClassCastException.
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

      // This id constant comes from com.instabug.all.R, not the app's R, so the layout's progress
      // bar must carry that same id value.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_challenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.tv_no_challenges;
      TextView tvNoChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChallenges == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Reached only when every lookup above succeeded; the root cast fails with
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityListChallengesBinding((RelativeLayout) rootView, binding_inAds,
          binding_inHeader, progressBar, rvChallenges, tvNoChallenges, binding_vReload);
    }
    // For example, if in_ads is found but in_header is not, id still holds R.id.in_header, the
    // message names it, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
