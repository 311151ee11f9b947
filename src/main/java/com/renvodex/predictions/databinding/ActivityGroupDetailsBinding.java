/*
 * Gives typed, final references to the views of the group-details layout, whose root is a
 * CoordinatorLayout. inflate creates the tree, adds it to a parent only when asked, and hands the
 * root to bind, which also works on an existing tree. bind looks up the nineteen required children
 * by id in a fixed order and wraps the included ad and reload layouts in their own binding
 * objects. It throws naming the first id it cannot find, and the private constructor sets every
 * field once with nothing reassigning them.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityGroupDetailsBinding implements ViewBinding {
  /**
   * The only field that holds the root; every other field is a child found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvHeader;

  /**
   * Holds the binding wrapper for the included ad layout, not the included view itself.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChamp;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGroupOpacity;

  /**
   * Bound to its own id, iv_group_opacity0, separate from ivGroupOpacity, so both views must
   * exist.
   */
  @NonNull
  public final ImageView ivGroupOpacity0;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final NestedScrollView nscGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final ImageView sponsor;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMembersHint;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Like inAds, a binding wrapper around an included layout rather than a plain view.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so instances are built only by bind once every child has been found.
   */
  private ActivityGroupDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvHeader, @NonNull CustomAdsMpuBinding inAds, @NonNull ImageView ivBack,
      @NonNull ImageView ivChamp, @NonNull ImageView ivCover, @NonNull ImageView ivGroupOpacity,
      @NonNull ImageView ivGroupOpacity0, @NonNull ImageView ivInvite,
      @NonNull ImageView ivSettings, @NonNull NestedScrollView nscGroup,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRank, @NonNull ImageView sponsor,
      @NonNull TextView tvChamp, @NonNull TextView tvMembers, @NonNull TextView tvMembersHint,
      @NonNull TextView tvNoData, @NonNull TextView tvToolbarTitle,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.inAds = inAds;
    this.ivBack = ivBack;
    this.ivChamp = ivChamp;
    this.ivCover = ivCover;
    this.ivGroupOpacity = ivGroupOpacity;
    this.ivGroupOpacity0 = ivGroupOpacity0;
    this.ivInvite = ivInvite;
    this.ivSettings = ivSettings;
    this.nscGroup = nscGroup;
    this.progressBar = progressBar;
    this.rvRank = rvRank;
    this.sponsor = sponsor;
    this.tvChamp = tvChamp;
    this.tvMembers = tvMembers;
    this.tvMembersHint = tvMembersHint;
    this.tvNoData = tvNoData;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vReload = vReload;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout parameters; attachment then
    // happens only through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Each lookup first writes its id into id, so a break leaves the id of the missing view; with
    // several missing, the earliest in this order (cv_header first, v_reload last) is the one
    // named.
    missingId: {
      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // The included ad layout's root is handed to its own binding class; only that binding is
      // kept.
      CustomAdsMpuBinding bindingInAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_champ;
      ImageView ivChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivChamp == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity;
      ImageView ivGroupOpacity = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity0;
      ImageView ivGroupOpacity0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity0 == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.nsc_group;
      NestedScrollView nscGroup = ViewBindings.findChildViewById(rootView, id);
      if (nscGroup == null) {
        break missingId;
      }

      // This id is read from the com.instabug.all R class instead of the app's R, so any child
      // with that id value satisfies the lookup.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.sponsor;
      ImageView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_members_hint;
      TextView tvMembersHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersHint == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // vReload is the last lookup, so past this point no missing-view error can occur.
      CustomReloadBinding bindingVReload = CustomReloadBinding.bind(vReload);

      // The root is cast only here, after all nineteen lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than a missing-view error.
      return new ActivityGroupDetailsBinding((CoordinatorLayout) rootView, cvHeader, bindingInAds,
          ivBack, ivChamp, ivCover, ivGroupOpacity, ivGroupOpacity0, ivInvite, ivSettings, nscGroup,
          progressBar, rvRank, sponsor, tvChamp, tvMembers, tvMembersHint, tvNoData, tvToolbarTitle,
          bindingVReload);
    }
    // Reached only through a break; getResourceName converts id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
