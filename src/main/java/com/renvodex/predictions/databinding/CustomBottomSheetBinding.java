/*
 * Binds the custom_bottom_sheet layout, whose LinearLayout root is itself exposed as bottomSheet,
 * to a dismiss icon and a list view found below it. inflate hands its root to bind. bind casts the
 * root first, then looks up iv_dismiss_sheet and lv_items in that order, and it throws
 * NullPointerException naming the first id missing. ActivityWinMoreBinding builds one of these
 * from its included bottom view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class CustomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child
   * with this id.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivDismissSheet;

  @NonNull
  public final ListView lvItems;

  private CustomBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivDismissSheet,
      @NonNull ListView lvItems) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivDismissSheet = ivDismissSheet;
    this.lvItems = lvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when asked. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.iv_dismiss_sheet;
      ImageView ivDismissSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivDismissSheet == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      return new CustomBottomSheetBinding((LinearLayout) rootView, bottomSheet, ivDismissSheet,
          lvItems);
    }
    // id still holds the first missing id. For example, if lv_items alone is absent, the message
    // names lv_items, since iv_dismiss_sheet was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
