/*
 * Binds the custom_ads_mpu layout to typed fields. It mirrors CustomAdsBannerBinding, looking up
 * the same two ids, ad_view and tv_ad_area, but it inflates a different layout resource. inflate
 * passes the inflated root to bind. bind either returns an instance with both views set or throws
 * NullPointerException naming the first id not found.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class CustomAdsMpuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final TextView tvAdArea;

  private CustomAdsMpuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adView,
      @NonNull TextView tvAdArea) {
    this.rootView = rootView;
    this.adView = adView;
    this.tvAdArea = tvAdArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdsMpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added only when attachToParent is true; parent must then be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CustomAdsMpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ads_mpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters for the message: with both views missing, it names ad_view. The
   * RelativeLayout cast comes last, so a wrong root type fails only once both children exist.
   */
  @NonNull
  public static CustomAdsMpuBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.tv_ad_area;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      return new CustomAdsMpuBinding((RelativeLayout) rootView, adView, tvAdArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
