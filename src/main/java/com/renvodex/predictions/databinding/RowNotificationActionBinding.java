/*
 * Binds the row_notification_action layout to typed fields: a CardView root holding two image
 * views named as agree and disagree buttons, a third image, a LinearLayout and two text views.
 * Both inflate overloads lead into bind. bind finds all six children or throws before the private
 * constructor runs, so no public field is ever null.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowNotificationActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnAgree;

  @NonNull
  public final ImageView btnDisagree;

  @NonNull
  public final ImageView ivChampAction;

  @NonNull
  public final LinearLayout lvActions;

  @NonNull
  public final TextView tvActionMessage1;

  @NonNull
  public final TextView tvActionMessage2;

  /**
   * Called only from bind, once each of the six lookups has returned a view.
   */
  private RowNotificationActionBinding(@NonNull CardView rootView, @NonNull ImageView btnAgree,
      @NonNull ImageView btnDisagree, @NonNull ImageView ivChampAction,
      @NonNull LinearLayout lvActions, @NonNull TextView tvActionMessage1,
      @NonNull TextView tvActionMessage2) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivChampAction = ivChampAction;
    this.lvActions = lvActions;
    this.tvActionMessage1 = tvActionMessage1;
    this.tvActionMessage2 = tvActionMessage2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind always receives the row root. When attachToParent is
    // true the row is then added by hand, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_notification_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Resource names here mix camelCase and snake_case, and both the lookup and the error text
      // use them exactly as declared. For example, a missing agree button is reported as
      // :id/btnAgree.
      id = R.id.btnAgree;
      ImageView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      ImageView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_champ_action;
      ImageView ivChampAction = ViewBindings.findChildViewById(rootView, id);
      if (ivChampAction == null) {
        break missingId;
      }

      id = R.id.lv_actions;
      LinearLayout lvActions = ViewBindings.findChildViewById(rootView, id);
      if (lvActions == null) {
        break missingId;
      }

      id = R.id.tvActionMessage1;
      TextView tvActionMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMessage1 == null) {
        break missingId;
      }

      id = R.id.tvActionMessage2;
      TextView tvActionMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMessage2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and it is reached only
      // after all children were found.
      return new RowNotificationActionBinding((CardView) rootView, btnAgree, btnDisagree,
          ivChampAction, lvActions, tvActionMessage1, tvActionMessage2);
    }
    // id still holds the first failed lookup, so only that one child is named even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
