/*
 * Turns the fragment_member layout into one object holding typed references to its header, its
 * joined challenges and joined champs sections, a progress bar, an ad slot and a reload view.
 * inflate always creates the tree and ends in bind. bind first takes the root as cvContent, then
 * looks up every other required id below it in a fixed order and wraps the two included layouts in
 * their bindings before calling the private constructor. The first id not found stops construction
 * with a NullPointerException carrying its resource name. getRoot and cvContent return the same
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only final fields and static factories: the binding never changes which views it points to, and
 * a fresh tree needs a fresh instance from bind or inflate.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the given root here and also as cvContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root to RelativeLayout and stores it here, so this is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout cvContent;

  /**
   * Binding of the included ad layout under R.id.in_ads, typed as CustomAdsMpuBinding rather than
   * as a plain View.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the library CircleImageView; the view under R.id.iv_member must be of that class, or
   * the assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout lvJoinedChallenges;

  @NonNull
  public final LinearLayout lvJoinedChamps;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rlHeader and the two section header layouts are RelativeLayouts; any other view class under
   * those ids makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlJoinedChallengesHeader;

  @NonNull
  public final RelativeLayout rlJoinedChampsHeader;

  /**
   * rvJoinedChallenges and rvJoinedChamps are separate RecyclerViews, each found by its own id;
   * nothing in this binding sets adapters or layout managers on them.
   */
  @NonNull
  public final RecyclerView rvJoinedChallenges;

  @NonNull
  public final RecyclerView rvJoinedChamps;

  @NonNull
  public final TextView tvJoinedChallenges;

  @NonNull
  public final TextView tvJoinedChallengesHint;

  @NonNull
  public final TextView tvJoinedChamps;

  @NonNull
  public final TextView tvJoinedChampsHint;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNoJoinedChallenges;

  @NonNull
  public final TextView tvNoJoinedChamps;

  /**
   * Binding of the included reload layout under R.id.v_reload; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * parameters are stored as given.
   */
  private FragmentMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvContent, @NonNull CustomAdsMpuBinding inAds,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivMember, @NonNull ImageView ivSettings,
      @NonNull LinearLayout lvJoinedChallenges, @NonNull LinearLayout lvJoinedChamps,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlJoinedChallengesHeader,
      @NonNull RelativeLayout rlJoinedChampsHeader, @NonNull RecyclerView rvJoinedChallenges,
      @NonNull RecyclerView rvJoinedChamps, @NonNull TextView tvJoinedChallenges,
      @NonNull TextView tvJoinedChallengesHint, @NonNull TextView tvJoinedChamps,
      @NonNull TextView tvJoinedChampsHint, @NonNull TextView tvMember,
      @NonNull TextView tvNoJoinedChallenges, @NonNull TextView tvNoJoinedChamps,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.inAds = inAds;
    this.ivBack = ivBack;
    this.ivMember = ivMember;
    this.ivSettings = ivSettings;
    this.lvJoinedChallenges = lvJoinedChallenges;
    this.lvJoinedChamps = lvJoinedChamps;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rlJoinedChallengesHeader = rlJoinedChallengesHeader;
    this.rlJoinedChampsHeader = rlJoinedChampsHeader;
    this.rvJoinedChallenges = rvJoinedChallenges;
    this.rvJoinedChamps = rvJoinedChamps;
    this.tvJoinedChallenges = tvJoinedChallenges;
    this.tvJoinedChallengesHint = tvJoinedChallengesHint;
    this.tvJoinedChamps = tvJoinedChamps;
    this.tvJoinedChampsHint = tvJoinedChampsHint;
    this.tvMember = tvMember;
    this.tvNoJoinedChallenges = tvNoJoinedChallenges;
    this.tvNoJoinedChamps = tvNoJoinedChamps;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent;
    // the attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // A labeled block: every failed lookup breaks out to the throw that follows it, while success
    // returns from inside, so the two exits never mix.
    missingId: {
      // The root is taken as cvContent before any search, so a root that is not a RelativeLayout
      // throws ClassCastException before any id is checked.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      View inAds;
      // id is set before each search so it always equals the view being sought, which is what the
      // error message reports after a break.
      id = R.id.in_ads;
      inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // CustomAdsMpuBinding.bind checks the included layout's own views and may throw its own
      // error for them.
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_member;
      CircleImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.lv_joined_challenges;
      LinearLayout lvJoinedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (lvJoinedChallenges == null) {
        break missingId;
      }

      id = R.id.lv_joined_champs;
      LinearLayout lvJoinedChamps = ViewBindings.findChildViewById(rootView, id);
      if (lvJoinedChamps == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The headers, lists and texts are checked in the same order as the constructor parameters;
      // if both rl_joined_challenges_header and rl_joined_champs_header are missing, only
      // rl_joined_challenges_header is named.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_joined_challenges_header;
      RelativeLayout rlJoinedChallengesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinedChallengesHeader == null) {
        break missingId;
      }

      id = R.id.rl_joined_champs_header;
      RelativeLayout rlJoinedChampsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinedChampsHeader == null) {
        break missingId;
      }

      id = R.id.rv_joined_challenges;
      RecyclerView rvJoinedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinedChallenges == null) {
        break missingId;
      }

      id = R.id.rv_joined_champs;
      RecyclerView rvJoinedChamps = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinedChamps == null) {
        break missingId;
      }

      id = R.id.tv_joined_challenges;
      TextView tvJoinedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChallenges == null) {
        break missingId;
      }

      id = R.id.tv_joined_challenges_hint;
      TextView tvJoinedChallengesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChallengesHint == null) {
        break missingId;
      }

      id = R.id.tv_joined_champs;
      TextView tvJoinedChamps = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChamps == null) {
        break missingId;
      }

      id = R.id.tv_joined_champs_hint;
      TextView tvJoinedChampsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedChampsHint == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_no_joined_challenges;
      TextView tvNoJoinedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJoinedChallenges == null) {
        break missingId;
      }

      id = R.id.tv_no_joined_champs;
      TextView tvNoJoinedChamps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJoinedChamps == null) {
        break missingId;
      }

      View vReload;
      id = R.id.v_reload;
      vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // Wrapping v_reload happens last, so a problem inside the reload layout surfaces only after
      // every other view of this layout was found.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Reached only when all 20 id lookups succeeded; the arguments must keep the constructor's
      // parameter order, which differs from nothing but must be edited in both places together.
      return new FragmentMemberBinding((RelativeLayout) rootView, cvContent, binding_inAds, ivBack,
          ivMember, ivSettings, lvJoinedChallenges, lvJoinedChamps, progressBar, rlHeader,
          rlJoinedChallengesHeader, rlJoinedChampsHeader, rvJoinedChallenges, rvJoinedChamps,
          tvJoinedChallenges, tvJoinedChallengesHint, tvJoinedChamps, tvJoinedChampsHint, tvMember,
          tvNoJoinedChallenges, tvNoJoinedChamps, binding_vReload);
    }
    // id still holds the failed lookup; getResourceName gives package:type/entry text, so a
    // missing tv_member yields a message ending in package:id/tv_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
