/*
 * Holds typed references to the views of the special-section banner layout: a RelativeLayout root
 * containing an IconPageIndicator and a LoopViewPager. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind looks up the two children by id and builds the holder,
 * and it can also be called on a view that is already inflated. The root also serves as
 * topNewsPagerLay, so getRoot and that field return the same RelativeLayout.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.customviews.autoscrollpager.IconPageIndicator;
import com.renvodex.predictions.ui.customviews.autoscrollpager.LoopViewPager;

public final class ViewSpecialSectionBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topNewsPagerLay;

  @NonNull
  public final IconPageIndicator vSpecialBannerIndicator;

  @NonNull
  public final LoopViewPager vSpecialBannerPager;

  private ViewSpecialSectionBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout topNewsPagerLay, @NonNull IconPageIndicator vSpecialBannerIndicator,
      @NonNull LoopViewPager vSpecialBannerPager) {
    this.rootView = rootView;
    this.topNewsPagerLay = topNewsPagerLay;
    this.vSpecialBannerIndicator = vSpecialBannerIndicator;
    this.vSpecialBannerPager = vSpecialBannerPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialSectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialSectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked; with attachToParent true,
    // a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_special_section_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialSectionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found, and the message below reports that name.
    missingId: {
      // The root itself is the container; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout topNewsPagerLay = (RelativeLayout) rootView;

      id = R.id.v_special_banner_indicator;
      IconPageIndicator vSpecialBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialBannerIndicator == null) {
        break missingId;
      }

      id = R.id.v_special_banner_pager;
      LoopViewPager vSpecialBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialBannerPager == null) {
        break missingId;
      }

      return new ViewSpecialSectionBannerBinding((RelativeLayout) rootView, topNewsPagerLay,
          vSpecialBannerIndicator, vSpecialBannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
