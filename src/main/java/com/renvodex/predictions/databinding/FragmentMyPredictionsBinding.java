/*
 * Holds typed references to the views of the my-predictions layout so callers skip repeated id
 * lookups. Both inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind can also be called directly on a tree inflated elsewhere; it finds every required
 * child, wraps the two included layouts in their own binding objects and builds the instance. All
 * references are final and set once, so an instance always reflects the single tree it was bound
 * to.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentMyPredictionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final CardView cvHint;

  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChamps;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final CustomReloadBinding vReload;

  private FragmentMyPredictionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvContent, @NonNull CardView cvHint,
      @NonNull CustomAdsMpuBinding inAds, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChamps, @NonNull TextView tvChamp, @NonNull TextView tvNoData,
      @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvHint = cvHint;
    this.inAds = inAds;
    this.progressBar = progressBar;
    this.rvChamps = rvChamps;
    this.tvChamp = tvChamp;
    this.tvNoData = tvNoData;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_my_predictions, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPredictionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // A failed lookup leaves the block with id still holding the id that failed, so only the first
    // missing view in lookup order is reported; if both tv_rank and tv_score are absent, the
    // message names tv_rank.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout cvContent = (RelativeLayout) rootView;

      id = R.id.cv_hint;
      CardView cvHint = ViewBindings.findChildViewById(rootView, id);
      if (cvHint == null) {
        break missingId;
      }

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      // Binding the included view can throw its own missing-view error if that layout lacks a view
      // it requires.
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      // This id is read from a dependency's R class instead of the app's own R.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_champs;
      RecyclerView rvChamps = ViewBindings.findChildViewById(rootView, id);
      if (rvChamps == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      return new FragmentMyPredictionsBinding((RelativeLayout) rootView, cvContent, cvHint,
          binding_inAds, progressBar, rvChamps, tvChamp, tvNoData, tvRank, tvScore, binding_vReload);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
