/*
 * Binds the row_feature_banner layout: a RelativeLayout root and one required image view. It finds
 * the same topNewsImage ID as the challenge row but inflates its own layout resource. bind either
 * returns the holder or throws, naming the missing view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowFeatureBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topNewsImage;

  private RowFeatureBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topNewsImage) {
    this.rootView = rootView;
    this.topNewsImage = topNewsImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeatureBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to apply to until the row
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeatureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the parent supplies layout parameters only. Attaching
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_feature_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeatureBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.topNewsImage;
      ImageView topNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (topNewsImage == null) {
        break missingId;
      }

      // The image was found at this point. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new RowFeatureBannerBinding((RelativeLayout) rootView, topNewsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
