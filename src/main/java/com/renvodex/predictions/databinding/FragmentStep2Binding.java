/*
 * Inflates or wraps the fragment_step2 layout and resolves its views into public final fields, so
 * callers get typed views without their own id lookups. Both inflate overloads end in bind, and
 * callers holding an already inflated tree can call bind directly; bind is the one place where
 * fields are found and checked. Lookups run in a fixed order, and the first missing id aborts with
 * an exception that names it, so a built instance never holds a null view. The included reload
 * area is handed to CustomReloadBinding and exposed as a nested binding.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentStep2Binding implements ViewBinding {
  /**
   * The inflated root; it is the same object as cvContent, because bind casts the root itself for
   * that field instead of looking up a child.
   */
  private final RelativeLayout rootView;

  public final LinearLayout adView;

  /**
   * Not found by id: bind fills it with rootView cast to RelativeLayout, so it and getRoot()
   * return one and the same view.
   */
  public final RelativeLayout cvContent;

  public final LinearLayout lvAds;

  public final ProgressBar progressBar;

  /**
   * The twelve radio buttons follow one naming grid (away or home, by no selection, will miss or
   * will score, for first 15 and last 15), and each side and period pair has a matching RadioGroup
   * below.
   */
  public final AppCompatRadioButton rbAwayNoSelectionFirst15;

  public final AppCompatRadioButton rbAwayNoSelectionLast15;

  public final AppCompatRadioButton rbAwayWillMissFirst15;

  public final AppCompatRadioButton rbAwayWillMissLast15;

  public final AppCompatRadioButton rbAwayWillScoreFirst15;

  public final AppCompatRadioButton rbAwayWillScoreLast15;

  public final AppCompatRadioButton rbHomeNoSelectionFirst15;

  public final AppCompatRadioButton rbHomeNoSelectionLast15;

  public final AppCompatRadioButton rbHomeWillMissFirst15;

  public final AppCompatRadioButton rbHomeWillMissLast15;

  public final AppCompatRadioButton rbHomeWillScoreFirst15;

  public final AppCompatRadioButton rbHomeWillScoreLast15;

  public final RadioGroup rgAwayGoalFirst15;

  public final RadioGroup rgAwayGoalLast15;

  public final RadioGroup rgHomeGoalFirst15;

  public final RadioGroup rgHomeGoalLast15;

  public final TextView tvAdArea;

  public final TextView tvGoalsFirst;

  public final TextView tvGoalsLast;

  public final View vDivider;

  /**
   * A nested binding rather than a View: bind finds the v_reload view and passes it to
   * CustomReloadBinding.bind, so the reload area's children are reached through this field.
   */
  public final CustomReloadBinding vReload;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has
   * succeeded; the arguments are stored as given, in field order.
   */
  private FragmentStep2Binding(RelativeLayout rootView, LinearLayout adView,
      RelativeLayout cvContent, LinearLayout lvAds, ProgressBar progressBar,
      AppCompatRadioButton rbAwayNoSelectionFirst15, AppCompatRadioButton rbAwayNoSelectionLast15,
      AppCompatRadioButton rbAwayWillMissFirst15, AppCompatRadioButton rbAwayWillMissLast15,
      AppCompatRadioButton rbAwayWillScoreFirst15, AppCompatRadioButton rbAwayWillScoreLast15,
      AppCompatRadioButton rbHomeNoSelectionFirst15, AppCompatRadioButton rbHomeNoSelectionLast15,
      AppCompatRadioButton rbHomeWillMissFirst15, AppCompatRadioButton rbHomeWillMissLast15,
      AppCompatRadioButton rbHomeWillScoreFirst15, AppCompatRadioButton rbHomeWillScoreLast15,
      RadioGroup rgAwayGoalFirst15, RadioGroup rgAwayGoalLast15, RadioGroup rgHomeGoalFirst15,
      RadioGroup rgHomeGoalLast15, TextView tvAdArea, TextView tvGoalsFirst, TextView tvGoalsLast,
      View vDivider, CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.adView = adView;
    this.cvContent = cvContent;
    this.lvAds = lvAds;
    this.progressBar = progressBar;
    this.rbAwayNoSelectionFirst15 = rbAwayNoSelectionFirst15;
    this.rbAwayNoSelectionLast15 = rbAwayNoSelectionLast15;
    this.rbAwayWillMissFirst15 = rbAwayWillMissFirst15;
    this.rbAwayWillMissLast15 = rbAwayWillMissLast15;
    this.rbAwayWillScoreFirst15 = rbAwayWillScoreFirst15;
    this.rbAwayWillScoreLast15 = rbAwayWillScoreLast15;
    this.rbHomeNoSelectionFirst15 = rbHomeNoSelectionFirst15;
    this.rbHomeNoSelectionLast15 = rbHomeNoSelectionLast15;
    this.rbHomeWillMissFirst15 = rbHomeWillMissFirst15;
    this.rbHomeWillMissLast15 = rbHomeWillMissLast15;
    this.rbHomeWillScoreFirst15 = rbHomeWillScoreFirst15;
    this.rbHomeWillScoreLast15 = rbHomeWillScoreLast15;
    this.rgAwayGoalFirst15 = rgAwayGoalFirst15;
    this.rgAwayGoalLast15 = rgAwayGoalLast15;
    this.rgHomeGoalFirst15 = rgHomeGoalFirst15;
    this.rgHomeGoalLast15 = rgHomeGoalLast15;
    this.tvAdArea = tvAdArea;
    this.tvGoalsFirst = tvGoalsFirst;
    this.tvGoalsLast = tvGoalsLast;
    this.vDivider = vDivider;
    this.vReload = vReload;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  public static FragmentStep2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static FragmentStep2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the layout root, and bind would then search the wrong view. Passing parent still lets
    // the inflater build layout params for the root. With inflate(inflater, container, true), the
    // root is inflated unattached, container.addView(root) attaches it, and bind(root) resolves
    // the fields.
    View root = inflater.inflate(R.layout.fragment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_step2 tree and must be a RelativeLayout; any other
   * root type fails at the cast for cvContent.
   */
  public static FragmentStep2Binding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block runs each lookup in turn. A null result breaks out with id still holding
    // the failed lookup, and full success returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast comes after the ad_view check, so a tree missing ad_view is reported as a missing
      // view, while a non-RelativeLayout root throws ClassCastException here instead.
      RelativeLayout cvContent = (RelativeLayout) rootView;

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

      id = R.id.rb_away_no_selection_first_15;
      AppCompatRadioButton rbAwayNoSelectionFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayNoSelectionFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_away_no_selection_last_15;
      AppCompatRadioButton rbAwayNoSelectionLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayNoSelectionLast15 == null) {
        break missingId;
      }

      id = R.id.rb_away_will_miss_first_15;
      AppCompatRadioButton rbAwayWillMissFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayWillMissFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_away_will_miss_last_15;
      AppCompatRadioButton rbAwayWillMissLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayWillMissLast15 == null) {
        break missingId;
      }

      id = R.id.rb_away_will_score_first_15;
      AppCompatRadioButton rbAwayWillScoreFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayWillScoreFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_away_will_score_last_15;
      AppCompatRadioButton rbAwayWillScoreLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayWillScoreLast15 == null) {
        break missingId;
      }

      id = R.id.rb_home_no_selection_first_15;
      AppCompatRadioButton rbHomeNoSelectionFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeNoSelectionFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_home_no_selection_last_15;
      AppCompatRadioButton rbHomeNoSelectionLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeNoSelectionLast15 == null) {
        break missingId;
      }

      id = R.id.rb_home_will_miss_first_15;
      AppCompatRadioButton rbHomeWillMissFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeWillMissFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_home_will_miss_last_15;
      AppCompatRadioButton rbHomeWillMissLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeWillMissLast15 == null) {
        break missingId;
      }

      id = R.id.rb_home_will_score_first_15;
      AppCompatRadioButton rbHomeWillScoreFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeWillScoreFirst15 == null) {
        break missingId;
      }

      id = R.id.rb_home_will_score_last_15;
      AppCompatRadioButton rbHomeWillScoreLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeWillScoreLast15 == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are absent only the first is
      // reported. For example, if rg_home_goal_first_15 and tv_goals_last are both missing, the
      // break happens here and tv_goals_last is never checked.
      id = R.id.rg_away_goal_first_15;
      RadioGroup rgAwayGoalFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rgAwayGoalFirst15 == null) {
        break missingId;
      }

      id = R.id.rg_away_goal_last_15;
      RadioGroup rgAwayGoalLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rgAwayGoalLast15 == null) {
        break missingId;
      }

      id = R.id.rg_home_goal_first_15;
      RadioGroup rgHomeGoalFirst15 = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeGoalFirst15 == null) {
        break missingId;
      }

      id = R.id.rg_home_goal_last_15;
      RadioGroup rgHomeGoalLast15 = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeGoalLast15 == null) {
        break missingId;
      }

      id = R.id.tv_ad_area;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      id = R.id.tv_goals_first;
      TextView tvGoalsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsFirst == null) {
        break missingId;
      }

      id = R.id.tv_goals_last;
      TextView tvGoalsLast = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsLast == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Found as a plain View because its contents are bound separately below; a null here is
      // reported like any other missing id.
      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // Runs last, after every view of this layout was found, and gives callers the reload area's
      // inner views through vReload.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // The root is cast again for the private field; the earlier cast already succeeded, so this
      // one cannot fail.
      return new FragmentStep2Binding((RelativeLayout) rootView, adView, cvContent, lvAds,
          progressBar, rbAwayNoSelectionFirst15, rbAwayNoSelectionLast15, rbAwayWillMissFirst15,
          rbAwayWillMissLast15, rbAwayWillScoreFirst15, rbAwayWillScoreLast15,
          rbHomeNoSelectionFirst15, rbHomeNoSelectionLast15, rbHomeWillMissFirst15,
          rbHomeWillMissLast15, rbHomeWillScoreFirst15, rbHomeWillScoreLast15, rgAwayGoalFirst15,
          rgAwayGoalLast15, rgHomeGoalFirst15, rgHomeGoalLast15, tvAdArea, tvGoalsFirst, tvGoalsLast,
          vDivider, binding_vReload);
    }
    // getResourceName gives the full package:type/entry form, so a break after R.id.lv_ads
    // produces a message ending in :id/lv_ads.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
