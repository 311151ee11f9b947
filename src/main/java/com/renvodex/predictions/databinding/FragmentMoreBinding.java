/*
 * Exposes the fragment_more layout as typed final fields: a notifications switch, nine text views,
 * three divider views, a footer, a progress bar and the included ad and reload layouts. The
 * inflate overloads build the view tree and delegate to bind. bind takes the root as cvContent,
 * resolves each other id below the root in a fixed order, wraps the included layouts, and then
 * constructs the instance. If a required id is absent, bind throws a NullPointerException naming
 * the first missing resource instead of returning. getRoot and cvContent refer to the same root
 * RelativeLayout.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Fields are final and the constructor private, so each instance is tied for life to the one view
 * tree bind received.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Backing field for getRoot, set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast in bind rather than found by id, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout cvContent;

  /**
   * Binding of the included ad layout under R.id.in_ads; its inner views are reached through this
   * object.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final LinearLayout lvMoreFooter;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A SwitchCompat; the view under R.id.sw_notifications must be that class, or the assignment in
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchCompat swNotifications;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTutorials;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * vMoreAppsDivider, vRateUsDivider and vShareDivider are plain Views, so any view class under
   * those ids satisfies the binding.
   */
  @NonNull
  public final View vMoreAppsDivider;

  @NonNull
  public final View vRateUsDivider;

  /**
   * Binding of the included reload layout under R.id.v_reload.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  @NonNull
  public final View vShareDivider;

  /**
   * Parameter order matches the call at the end of bind, with vReload arriving as a binding
   * between two dividers; changing one means changing the other.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvContent,
      @NonNull CustomAdsMpuBinding inAds, @NonNull LinearLayout lvMoreFooter,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat swNotifications,
      @NonNull TextView tvAbout, @NonNull TextView tvContactUs, @NonNull TextView tvMoreApps,
      @NonNull TextView tvNotifications, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRateUs, @NonNull TextView tvShare, @NonNull TextView tvTutorials,
      @NonNull TextView tvVersionNum, @NonNull View vMoreAppsDivider,
      @NonNull View vRateUsDivider, @NonNull CustomReloadBinding vReload,
      @NonNull View vShareDivider) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.inAds = inAds;
    this.lvMoreFooter = lvMoreFooter;
    this.progressBar = progressBar;
    this.swNotifications = swNotifications;
    this.tvAbout = tvAbout;
    this.tvContactUs = tvContactUs;
    this.tvMoreApps = tvMoreApps;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvShare = tvShare;
    this.tvTutorials = tvTutorials;
    this.tvVersionNum = tvVersionNum;
    this.vMoreAppsDivider = vMoreAppsDivider;
    this.vRateUsDivider = vRateUsDivider;
    this.vReload = vReload;
    this.vShareDivider = vShareDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root, not parent; parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // Each failed lookup leaves the labeled block with one break and reaches the throw below; a
    // complete set of views returns from inside instead.
    missingId: {
      // Taken before any search, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id could be reported.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      View inAds;
      // id is updated before each search so that, after a break, it names the view that was not
      // found.
      id = R.id.in_ads;
      inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // CustomAdsMpuBinding.bind resolves the ad layout's own views and can fail with its own
      // error.
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.lv_more_footer;
      LinearLayout lvMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (lvMoreFooter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sw_notifications;
      SwitchCompat swNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swNotifications == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_more_apps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tutorials;
      TextView tvTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorials == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      View vMoreAppsDivider;
      id = R.id.v_more_apps_divider;
      vMoreAppsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMoreAppsDivider == null) {
        break missingId;
      }

      View vRateUsDivider;
      id = R.id.v_rate_us_divider;
      vRateUsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRateUsDivider == null) {
        break missingId;
      }

      View vReload;
      id = R.id.v_reload;
      vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // Unlike the plain divider views around it, v_reload is wrapped in CustomReloadBinding,
      // whose bind checks the reload layout's own views.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      View vShareDivider;
      // v_share_divider is checked last, so if it and any earlier id are both missing, the earlier
      // one is reported.
      id = R.id.v_share_divider;
      vShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (vShareDivider == null) {
        break missingId;
      }

      // Reached only when all 17 id lookups succeeded; the argument order must stay in step with
      // the constructor's parameters.
      return new FragmentMoreBinding((RelativeLayout) rootView, cvContent, binding_inAds,
          lvMoreFooter, progressBar, swNotifications, tvAbout, tvContactUs, tvMoreApps,
          tvNotifications, tvPrivacyPolicy, tvRateUs, tvShare, tvTutorials, tvVersionNum,
          vMoreAppsDivider, vRateUsDivider, binding_vReload, vShareDivider);
    }
    // Example: if tv_about is missing, the lookups for in_ads through sw_notifications pass, id
    // holds R.id.tv_about, and the message ends with its package:id/tv_about resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
