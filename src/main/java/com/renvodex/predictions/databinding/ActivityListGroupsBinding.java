/*
 * Binds the activity_list_groups layout to a holder of its group list, empty-state text, progress
 * bar and three included sub-layouts. inflate turns the layout into views and passes the root to
 * bind; bind resolves each child by id in field order. A missing child stops binding with a
 * NullPointerException that names its id, so callers never receive a partly filled binding.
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

public final class ActivityListGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Made by CustomAdsMpuBinding.bind from the included ad view, once that view is found by id.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvNoGroups;

  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityListGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAdsMpuBinding inAds, @NonNull CustomToolbarBinding inHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGroups,
      @NonNull TextView tvNoGroups, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.progressBar = progressBar;
    this.rvGroups = rvGroups;
    this.tvNoGroups = tvNoGroups;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent; the optional
    // attach is done next.
    View root = inflater.inflate(R.layout.activity_list_groups, parent, false);
    // A null parent combined with attachToParent true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListGroupsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.in_ads;
      // The result is cast to the declared type on assignment, so a view of a different type with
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

      // Matched by the id constant in com.instabug.all.R, not the app's R, so the layout's
      // progress bar must carry that id value.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_no_groups;
      TextView tvNoGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGroups == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Only reached after all six lookups succeed; rootView must be a RelativeLayout for this
      // cast.
      return new ActivityListGroupsBinding((RelativeLayout) rootView, binding_inAds,
          binding_inHeader, progressBar, rvGroups, tvNoGroups, binding_vReload);
    }
    // If, say, tv_no_groups is missing, id holds R.id.tv_no_groups here, the message names it, and
    // v_reload is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
