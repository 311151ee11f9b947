/*
 * Binds the activity_list_champions layout: a list, an empty-state text, a progress bar and three
 * included sub-layouts with their own bindings. The inflate overloads create the tree and forward
 * its root to bind, which checks each required child in turn. The first id that cannot be found
 * ends binding with a NullPointerException naming it, so a returned binding always has every field
 * filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityListChampionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included ad view via CustomAdsMpuBinding.bind; the include is found by id before its
   * binding is made.
   */
  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChampions;

  @NonNull
  public final TextView tvNoChampions;

  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityListChampionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAdsMpuBinding inAds, @NonNull CustomToolbarBinding inHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChampions,
      @NonNull TextView tvNoChampions, @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.progressBar = progressBar;
    this.rvChampions = rvChampions;
    this.tvNoChampions = tvNoChampions;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListChampionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListChampionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the inflated root itself, which bind needs; attaching to
    // the parent, if asked, is a separate step.
    View root = inflater.inflate(R.layout.activity_list_champions, parent, false);
    // attachToParent true is only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListChampionsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.in_ads;
      // The lookup result is cast at assignment, so a view of the wrong type under this id throws
      // ClassCastException instead of breaking out.
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

      // The progress bar is matched by the id constant from com.instabug.all.R rather than the
      // app's R, so the layout must use that id.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_champions;
      RecyclerView rvChampions = ViewBindings.findChildViewById(rootView, id);
      if (rvChampions == null) {
        break missingId;
      }

      id = R.id.tv_no_champions;
      TextView tvNoChampions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChampions == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // Every lookup succeeded by this point; casting rootView requires the layout's root to be a
      // RelativeLayout.
      return new ActivityListChampionsBinding((RelativeLayout) rootView, binding_inAds,
          binding_inHeader, progressBar, rvChampions, tvNoChampions, binding_vReload);
    }
    // id still holds the last attempted lookup, so if rv_champions is absent the message names
    // rv_champions and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
