/*
 * Binds the row_mpu_ad_view layout to typed references for its three required children; the
 * LinearLayout root also serves as the adView field. Both inflate overloads end in bind, which
 * looks up each child in order. If one is missing, bind throws naming the first missing id instead
 * of returning a partial holder.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowMpuAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout lvAds;

  @NonNull
  public final TextView tvAdArea;

  @NonNull
  public final View vDivider;

  private RowMpuAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout lvAds, @NonNull TextView tvAdArea, @NonNull View vDivider) {
    this.rootView = rootView;
    this.adView = adView;
    this.lvAds = lvAds;
    this.tvAdArea = tvAdArea;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and no parent layout params apply; the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static RowMpuAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMpuAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mpu_ad_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMpuAdViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // adView is the root itself, not a child, so it can never be missing. This cast throws
      // ClassCastException before any lookup runs if the root is not a LinearLayout.
      LinearLayout adView = (LinearLayout) rootView;

      id = R.id.lv_ads;
      LinearLayout lvAds = ViewBindings.findChildViewById(rootView, id);
      if (lvAds == null) {
        break missingId;
      }

      id = R.id.tv_ad_area;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any view type with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new RowMpuAdViewBinding((LinearLayout) rootView, adView, lvAds, tvAdArea, vDivider);
    }
    // For example, with lv_ads present but tv_ad_area absent, id holds R.id.tv_ad_area here and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
