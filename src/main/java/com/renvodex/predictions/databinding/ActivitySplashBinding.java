/*
 * Gives the splash screen typed access to four views of R.layout.activity_splash through an
 * inflate-then-bind path. inflate builds the tree, and bind resolves btn_reload, progress,
 * rv_custom_reload and sponsor in that order. A missing id stops the lookups at that id and raises
 * a NullPointerException naming it, so a returned binding always has all fields set.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Binding for R.layout.activity_splash: the sponsor image, the progress spinner and the reload
 * bar with its button.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rvCustomReload;

  @NonNull
  public final ImageView sponsor;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReload,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rvCustomReload,
      @NonNull ImageView sponsor) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.progress = progress;
    this.rvCustomReload = rvCustomReload;
    this.sponsor = sponsor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent by hand, so the layout root, not the
    // parent, reaches bind. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Names the lookup in progress, so on a break it is the one that failed, e.g. R.id.progress
    // when btn_reload exists but progress does not.
    int id;
    missingId: {
      // The reload button sits inside rvCustomReload; both are looked up from the root.
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_custom_reload;
      RelativeLayout rvCustomReload = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomReload == null) {
        break missingId;
      }

      id = R.id.sponsor;
      ImageView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException here even after all four lookups passed.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnReload, progress,
          rvCustomReload, sponsor);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
