/*
 * Binds the row_champ layout to a CardView root with a required image view and a required text
 * view. inflate creates the row and passes it to bind. bind finds ivChamp, then tvChamp, and
 * builds the holder only if both exist. Otherwise it throws NullPointerException naming the first
 * missing view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowChampBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChamp;

  @NonNull
  public final TextView tvChamp;

  private RowChampBinding(@NonNull CardView rootView, @NonNull ImageView ivChamp,
      @NonNull TextView tvChamp) {
    this.rootView = rootView;
    this.ivChamp = ivChamp;
    this.tvChamp = tvChamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChampBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the card's layout_ attributes unapplied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned. It is added to parent below only on
    // request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.row_champ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChampBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Assigning id first lets the break report this view. If ivChamp is absent, tvChamp is never
      // looked up.
      id = R.id.ivChamp;
      ImageView ivChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivChamp == null) {
        break missingId;
      }

      id = R.id.tvChamp;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      // The cast requires a CardView root. Any other root type throws ClassCastException.
      return new RowChampBinding((CardView) rootView, ivChamp, tvChamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
