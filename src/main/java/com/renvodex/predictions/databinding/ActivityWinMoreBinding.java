/*
 * Binds the views of the activity_win_more layout to typed, final fields so callers reach them
 * without repeated id lookups. A caller either uses inflate, which inflates the layout and passes
 * its root to bind, or calls bind directly on a root that is already inflated. bind looks up each
 * required id in a fixed order and wraps the four included layouts in their own binding classes.
 * It then returns a fully filled instance, or throws NullPointerException naming the first id it
 * could not find. The instance holds no other state, and each field is set once in the private
 * constructor.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.customviews.StepIndicator;

public final class ActivityWinMoreBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to CoordinatorLayout
   * before any lookup, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child
   * view.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  /**
   * Nested binding for the included bottom sheet, so its views are reached through it, for example
   * bottom.lvItems, rather than as fields of this class; inAds, inHeader and vReload work the same
   * way.
   */
  @NonNull
  public final CustomBottomSheetBinding bottom;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSaveFinish;

  @NonNull
  public final CustomAdsBannerBinding inAds;

  @NonNull
  public final CustomWinMoreToolbarBinding inHeader;

  @NonNull
  public final RelativeLayout layTeam1;

  @NonNull
  public final RelativeLayout layTeam2;

  @NonNull
  public final ImageView logoTeam1;

  @NonNull
  public final ImageView logoTeam2;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final StepIndicator stepIndicator;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final View vDividerSaveFinish;

  @NonNull
  public final View vNextDivider;

  @NonNull
  public final View vPreviousDivider;

  @NonNull
  public final CustomReloadBinding vReload;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityWinMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityMain, @NonNull CustomBottomSheetBinding bottom,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnSaveFinish,
      @NonNull CustomAdsBannerBinding inAds, @NonNull CustomWinMoreToolbarBinding inHeader,
      @NonNull RelativeLayout layTeam1, @NonNull RelativeLayout layTeam2,
      @NonNull ImageView logoTeam1, @NonNull ImageView logoTeam2, @NonNull LinearLayout lvContent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlFooter,
      @NonNull StepIndicator stepIndicator, @NonNull TextView tvTeam1, @NonNull TextView tvTeam2,
      @NonNull View vDividerSaveFinish, @NonNull View vNextDivider, @NonNull View vPreviousDivider,
      @NonNull CustomReloadBinding vReload, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSaveFinish = btnSaveFinish;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.layTeam1 = layTeam1;
    this.layTeam2 = layTeam2;
    this.logoTeam1 = logoTeam1;
    this.logoTeam2 = logoTeam2;
    this.lvContent = lvContent;
    this.progressBar = progressBar;
    this.rlFooter = rlFooter;
    this.stepIndicator = stepIndicator;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.vDividerSaveFinish = vDividerSaveFinish;
    this.vNextDivider = vNextDivider;
    this.vPreviousDivider = vPreviousDivider;
    this.vReload = vReload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityWinMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked, so the binding's
   * root is the layout root rather than the parent. parent must be non-null when attachToParent is
   * true, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityWinMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params for the root that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_win_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown and stop at the first null. For example, if both btn_next and
   * viewPager are missing, the exception names btn_next, because id last held R.id.btn_next before
   * the break.
   */
  @NonNull
  public static ActivityWinMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that is missing.
    int id;
    missingId: {
      CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

      // findChildViewById searches the views below the root, not the root itself, and returns null
      // rather than throwing when the id is absent.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Wrapping happens as soon as the view is found, so a missing view inside the included
      // layout throws from that nested bind, with its own id in the message, before any later id
      // here is checked.
      CustomBottomSheetBinding bindingBottom = CustomBottomSheetBinding.bind(bottom);

      id = R.id.btn_next;
      // findChildViewById is generic, so the assignment casts the found view. A layout that puts
      // another view type under this id fails with ClassCastException, not with the missing-view
      // exception.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_save_finish;
      Button btnSaveFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFinish == null) {
        break missingId;
      }

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsBannerBinding bindingInAds = CustomAdsBannerBinding.bind(inAds);

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomWinMoreToolbarBinding bindingInHeader = CustomWinMoreToolbarBinding.bind(inHeader);

      id = R.id.lay_team1;
      RelativeLayout layTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam1 == null) {
        break missingId;
      }

      id = R.id.lay_team2;
      RelativeLayout layTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layTeam2 == null) {
        break missingId;
      }

      id = R.id.logo_team1;
      ImageView logoTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (logoTeam1 == null) {
        break missingId;
      }

      id = R.id.logo_team2;
      ImageView logoTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (logoTeam2 == null) {
        break missingId;
      }

      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      // This id comes from com.instabug.all.R rather than this app's R, so the layout's progress
      // bar must carry an id equal to that constant's value.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.step_indicator;
      StepIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.tv_team1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.v_divider_save_finish;
      View vDividerSaveFinish = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSaveFinish == null) {
        break missingId;
      }

      id = R.id.v_next_divider;
      View vNextDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNextDivider == null) {
        break missingId;
      }

      id = R.id.v_previous_divider;
      View vPreviousDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPreviousDivider == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding bindingVReload = CustomReloadBinding.bind(vReload);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets every field be
      // declared @NonNull.
      return new ActivityWinMoreBinding((CoordinatorLayout) rootView, activityMain, bindingBottom,
          btnNext, btnPrevious, btnSaveFinish, bindingInAds, bindingInHeader, layTeam1, layTeam2,
          logoTeam1, logoTeam2, lvContent, progressBar, rlFooter, stepIndicator, tvTeam1, tvTeam2,
          vDividerSaveFinish, vNextDivider, vPreviousDivider, bindingVReload, viewPager);
    }
    // id still holds the id that failed. getResourceName turns it into the package:type/name form
    // used in the message, and it throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
