/*
 * Gives typed access to the row_notification_message layout: a CardView root with one image and
 * one message text view. Every inflate path ends in bind, which checks both children before
 * constructing, so the two public fields are never null.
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

public final class RowNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChampMsg;

  @NonNull
  public final TextView tvMessage;

  private RowNotificationMessageBinding(@NonNull CardView rootView, @NonNull ImageView ivChampMsg,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivChampMsg = ivChampMsg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the row root, not the parent, reaches bind. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_champ_msg;
      ImageView ivChampMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChampMsg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed. A root of any other type
      // throws ClassCastException here.
      return new RowNotificationMessageBinding((CardView) rootView, ivChampMsg, tvMessage);
    }
    // For example, if tv_message is absent, the thrown message names tv_message, because id was
    // set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
