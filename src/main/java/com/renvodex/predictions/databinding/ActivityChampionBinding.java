package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.predictions.R;

/**
 * Gives typed access to the activity_champion layout: a header and a reload layout, each held as
 * its own binding, plus a tab strip, an indicator view, a view pager and a progress bar. inflate
 * builds the layout and calls bind. bind checks the children in order and throws with the first
 * missing view's resource name, so a built object never holds a null field.
 */
public final class ActivityChampionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CustomToolbarBinding inHeader;

  /**
   * The ID comes from com.instabug.all.R, not the app's R class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Typed only as View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View vTabIndicator;

  @NonNull
  public final ViewPager viewpager;

  private ActivityChampionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CustomToolbarBinding inHeader,
      @NonNull ProgressBar progressBar, @NonNull TabLayout slidingTabs,
      @NonNull CustomReloadBinding vReload, @NonNull View vTabIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.inHeader = inHeader;
    this.progressBar = progressBar;
    this.slidingTabs = slidingTabs;
    this.vReload = vReload;
    this.vTabIndicator = vTabIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_champion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChampionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    int id;
    // A break leaves id at the ID of the view just found missing; success returns from inside the
    // block.
    missingId: {
      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // The header is turned into its own binding before the next lookup, so an error inside the
      // nested bind comes before any later missing view is detected.
      CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // The reload view is bound the same way, between the tab lookup and the indicator lookup.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      id = R.id.v_tab_indicator;
      View vTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTabIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityMain.
      return new ActivityChampionBinding((RelativeLayout) rootView, activityMain, binding_inHeader,
          progressBar, slidingTabs, binding_vReload, vTabIndicator, viewpager);
    }
    // For example, with no viewpager child, id holds R.id.viewpager and the message ends with
    // id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
