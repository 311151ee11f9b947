package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvodex.predictions.R;

/**
 * Gives typed access to every required view of the activity_challenge_details layout, including an
 * included reload layout that is held as its own binding. Instances come only from bind, reached
 * directly or through inflate. bind looks up each child under the root in a fixed order, stops at
 * the first one that is absent, and throws with that view's resource name. Because the constructor
 * runs only after all lookups succeed, each public field is non-null for the life of the object.
 * The fields are final, so a later change to the view tree is not reflected here.
 */
public final class ActivityChallengeDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so the layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnMatches;

  @NonNull
  public final Button btnRank;

  @NonNull
  public final Button btnSavePredictions;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChamp;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGroupOpacity;

  @NonNull
  public final ImageView ivGroupOpacity0;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final LinearLayout lvOptions;

  /**
   * Its ID comes from com.instabug.all.R rather than the app's own R class, so the layout must use
   * that library's ID for this view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSmall;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlFooterPredict;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMembersHint;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Holds a nested binding object rather than a plain View. Callers reach the reload layout's
   * views through it.
   */
  @NonNull
  public final CustomReloadBinding vReload;

  private ActivityChallengeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoin,
      @NonNull Button btnMatches, @NonNull Button btnRank, @NonNull Button btnSavePredictions,
      @NonNull CardView cvHeader, @NonNull ImageView ivBack, @NonNull ImageView ivChamp,
      @NonNull ImageView ivCover, @NonNull ImageView ivGroupOpacity,
      @NonNull ImageView ivGroupOpacity0, @NonNull LinearLayout lvContent,
      @NonNull LinearLayout lvOptions, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarSmall, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlFooterPredict, @NonNull RecyclerView rvMatches,
      @NonNull RecyclerView rvRank, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvChamp, @NonNull TextView tvMembers, @NonNull TextView tvMembersHint,
      @NonNull TextView tvNoData, @NonNull TextView tvToolbarTitle,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnMatches = btnMatches;
    this.btnRank = btnRank;
    this.btnSavePredictions = btnSavePredictions;
    this.cvHeader = cvHeader;
    this.ivBack = ivBack;
    this.ivChamp = ivChamp;
    this.ivCover = ivCover;
    this.ivGroupOpacity = ivGroupOpacity;
    this.ivGroupOpacity0 = ivGroupOpacity0;
    this.lvContent = lvContent;
    this.lvOptions = lvOptions;
    this.progressBar = progressBar;
    this.progressBarSmall = progressBarSmall;
    this.rlCover = rlCover;
    this.rlFooterPredict = rlFooterPredict;
    this.rvMatches = rvMatches;
    this.rvRank = rvRank;
    this.toolbarLayout = toolbarLayout;
    this.tvChamp = tvChamp;
    this.tvMembers = tvMembers;
    this.tvMembersHint = tvMembersHint;
    this.tvNoData = tvNoData;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vReload = vReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_challenge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it always holds the
    // ID that failed. Lookups stop at the first gap: if both btn_join and v_reload are missing,
    // only btn_join is reported.
    missingId: {
      // The lookups follow alphabetical order of the field names. Reordering them changes which
      // view is reported when several are missing, but not the result on success.
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_matches;
      Button btnMatches = ViewBindings.findChildViewById(rootView, id);
      if (btnMatches == null) {
        break missingId;
      }

      id = R.id.btn_rank;
      Button btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btn_save_predictions;
      Button btnSavePredictions = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePredictions == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_champ;
      ImageView ivChamp = ViewBindings.findChildViewById(rootView, id);
      if (ivChamp == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity;
      ImageView ivGroupOpacity = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity == null) {
        break missingId;
      }

      id = R.id.iv_group_opacity0;
      ImageView ivGroupOpacity0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOpacity0 == null) {
        break missingId;
      }

      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.lv_options;
      LinearLayout lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup takes the ID from com.instabug.all.R. The generic type
      // is inferred from the local's declared type, so a view with this ID but of a different
      // class fails with ClassCastException rather than this method's error.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This smaller progress bar takes its ID from the app's own R class, so it is a separate
      // view from progressBar.
      id = R.id.progress_bar_small;
      ProgressBar progressBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSmall == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_footer_predict;
      RelativeLayout rlFooterPredict = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterPredict == null) {
        break missingId;
      }

      id = R.id.rv_matches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // The collapsing toolbar is found like any other child. A wrong view type under this ID
      // surfaces as ClassCastException at the assignment.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_champ;
      TextView tvChamp = ViewBindings.findChildViewById(rootView, id);
      if (tvChamp == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_members_hint;
      TextView tvMembersHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersHint == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here, as a plain View. Its inner views
      // are handled by the nested bind call below.
      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      // CustomReloadBinding.bind runs only after every other lookup has succeeded, so the nested
      // binding is never built for a root that fails earlier.
      CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

      // The root is cast again here to match the constructor's RelativeLayout parameter. No field
      // other than rootView holds the root in this class.
      return new ActivityChallengeDetailsBinding((RelativeLayout) rootView, btnJoin, btnMatches,
          btnRank, btnSavePredictions, cvHeader, ivBack, ivChamp, ivCover, ivGroupOpacity,
          ivGroupOpacity0, lvContent, lvOptions, progressBar, progressBarSmall, rlCover,
          rlFooterPredict, rvMatches, rvRank, toolbarLayout, tvChamp, tvMembers, tvMembersHint,
          tvNoData, tvToolbarTitle, binding_vReload);
    }
    // For example, a layout missing tv_no_data leaves id at R.id.tv_no_data. getResourceName then
    // gives a name ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // malformed layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
