/*
 * Binds the row_challenge layout: a RelativeLayout root and one required image view found by the
 * topNewsImage ID. inflate builds the row and passes it to bind. bind either wraps both views in a
 * holder or throws NullPointerException naming the missing ID.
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

public final class RowChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topNewsImage;

  private RowChallengeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topNewsImage) {
    this.rootView = rootView;
    this.topNewsImage = topNewsImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root gets no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment follows below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChallengeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.topNewsImage;
      ImageView topNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (topNewsImage == null) {
        break missingId;
      }

      // The image was found under the root. The cast fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new RowChallengeBinding((RelativeLayout) rootView, topNewsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
