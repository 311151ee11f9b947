/*
 * Holds typed references to the views of the ranking layout, whose root is a CoordinatorLayout
 * that also serves as cvContent. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds each required child, wraps the included bottom sheet and reload layouts
 * in their own bindings, and constructs the instance. bind throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.customviews.spinner.BottomSheetNiceSpinner;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomBottomSheetBinding bottom;

  @NonNull
  public final CoordinatorLayout cvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final BottomSheetNiceSpinner spItemsPrizes;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final CustomReloadBinding vReload;

  private FragmentRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomBottomSheetBinding bottom, @NonNull CoordinatorLayout cvContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRank,
      @NonNull BottomSheetNiceSpinner spItemsPrizes, @NonNull TextView tvNoData,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cvContent = cvContent;
    this.progressBar = progressBar;
    this.rvRank = rvRank;
    this.spItemsPrizes = spItemsPrizes;
    this.tvNoData = tvNoData;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; the optional attach is done
    // manually below.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Exit from this block only happens on a failed lookup, with id holding the id that failed.
    missingId: {
      // bottom is looked up before the root cast, so a missing bottom view is reported even when
      // the root has the wrong type.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      CustomBottomSheetBinding binding_bottom = CustomBottomSheetBinding.bind(bottom);

      // The root itself is used as cvContent; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout cvContent = (CoordinatorLayout) rootView;

      // This id is taken from a dependency's R class rather than the app's R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.sp_items_prizes;
      BottomSheetNiceSpinner spItemsPrizes = ViewBindings.findChildViewById(rootView, id);
      if (spItemsPrizes == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      return new FragmentRankBinding((CoordinatorLayout) rootView, binding_bottom, cvContent,
          progressBar, rvRank, spItemsPrizes, tvNoData, binding_vReload);
    }
    // Converts the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
