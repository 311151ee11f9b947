/*
 * Holds references to the views of the prediction-done layout: two buttons, paired team slots with
 * logo and name, a matches section, and an included ads banner and header. The two inflate
 * overloads build the tree and call bind. bind checks fourteen required ids in a fixed order and
 * wraps the included sections in their own bindings. It stops at the first absent view with an
 * exception naming it. The root is stored twice, as rootView and as activityMain.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityPredictionDoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both, so changes made through
     * either field affect the one view.
     */
    @NonNull
    public final RelativeLayout activityMain;
    @NonNull
    public final Button btnEditPrediction;
    @NonNull
    public final Button btnViewPrediction;
    /**
     * The included ads block, reached through its own CustomAdsBannerBinding type rather than as a
     * plain view.
     */
    @NonNull
    public final CustomAdsBannerBinding inAds;
    @NonNull
    public final CustomToolbarBinding inHeader;
    /**
     * The team views come in two parallel sets, lay/logo/tv with 1 and with 2, each looked up
     * independently. All six must exist, or bind fails on the first one missing.
     */
    @NonNull
    public final RelativeLayout layTeam1;
    @NonNull
    public final RelativeLayout layTeam2;
    @NonNull
    public final ImageView logoTeam1;
    @NonNull
    public final ImageView logoTeam2;
    @NonNull
    public final LinearLayout lvMatches;
    @NonNull
    public final LinearLayout lvNextMatchCell;
    @NonNull
    public final RelativeLayout rlMatches;
    @NonNull
    public final TextView tvAllMatches;
    @NonNull
    public final TextView tvTeam1;
    @NonNull
    public final TextView tvTeam2;

    private ActivityPredictionDoneBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityMain, @NonNull Button btnEditPrediction,
            @NonNull Button btnViewPrediction, @NonNull CustomAdsBannerBinding inAds,
            @NonNull CustomToolbarBinding inHeader, @NonNull RelativeLayout layTeam1,
            @NonNull RelativeLayout layTeam2, @NonNull ImageView logoTeam1,
            @NonNull ImageView logoTeam2, @NonNull LinearLayout lvMatches,
            @NonNull LinearLayout lvNextMatchCell, @NonNull RelativeLayout rlMatches,
            @NonNull TextView tvAllMatches, @NonNull TextView tvTeam1, @NonNull TextView tvTeam2) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.btnEditPrediction = btnEditPrediction;
        this.btnViewPrediction = btnViewPrediction;
        this.inAds = inAds;
        this.inHeader = inHeader;
        this.layTeam1 = layTeam1;
        this.layTeam2 = layTeam2;
        this.logoTeam1 = logoTeam1;
        this.logoTeam2 = logoTeam2;
        this.lvMatches = lvMatches;
        this.lvNextMatchCell = lvNextMatchCell;
        this.rlMatches = rlMatches;
        this.tvAllMatches = tvAllMatches;
        this.tvTeam1 = tvTeam1;
        this.tvTeam2 = tvTeam2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPredictionDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPredictionDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params with false. Attaching is done below, so the
        // method returns the new root instead of the parent that inflating with true would return.
        View root = inflater.inflate(R.layout.activity_prediction_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPredictionDoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taking the root as activityMain first means a root that is not a RelativeLayout
            // fails with ClassCastException at once, before any id is checked.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            // The order of these lookups decides which view is reported when several are absent.
            // For example, if both buttons are missing, only btn_edit_prediction is named, because
            // the block breaks before btn_view_prediction is searched.
            id = R.id.btn_edit_prediction;
            Button btnEditPrediction = ViewBindings.findChildViewById(rootView, id);
            if (btnEditPrediction == null) {
                break missingId;
            }

            id = R.id.btn_view_prediction;
            Button btnViewPrediction = ViewBindings.findChildViewById(rootView, id);
            if (btnViewPrediction == null) {
                break missingId;
            }

            id = R.id.in_ads;
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            // Only the included view's root is found by id here; wrapping it in its binding gives
            // access to the children inside the include.
            CustomAdsBannerBinding binding_inAds = CustomAdsBannerBinding.bind(inAds);

            id = R.id.in_header;
            View inHeader = ViewBindings.findChildViewById(rootView, id);
            if (inHeader == null) {
                break missingId;
            }
            CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

            id = R.id.lay_team1;
            RelativeLayout layTeam1 = ViewBindings.findChildViewById(rootView, id);
            if (layTeam1 == null) {
                break missingId;
            }

            id = R.id.lay_team2;
            RelativeLayout layTeam2 = ViewBindings.findChildViewById(rootView, id);
            if (layTeam2 == null) {
                break missingId;
            }

            id = R.id.logo_team1;
            ImageView logoTeam1 = ViewBindings.findChildViewById(rootView, id);
            if (logoTeam1 == null) {
                break missingId;
            }

            id = R.id.logo_team2;
            ImageView logoTeam2 = ViewBindings.findChildViewById(rootView, id);
            if (logoTeam2 == null) {
                break missingId;
            }

            id = R.id.lv_matches;
            LinearLayout lvMatches = ViewBindings.findChildViewById(rootView, id);
            if (lvMatches == null) {
                break missingId;
            }

            id = R.id.lv_next_match_cell;
            LinearLayout lvNextMatchCell = ViewBindings.findChildViewById(rootView, id);
            if (lvNextMatchCell == null) {
                break missingId;
            }

            id = R.id.rl_matches;
            RelativeLayout rlMatches = ViewBindings.findChildViewById(rootView, id);
            if (rlMatches == null) {
                break missingId;
            }

            id = R.id.tv_all_matches;
            TextView tvAllMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMatches == null) {
                break missingId;
            }

            id = R.id.tv_team1;
            TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam1 == null) {
                break missingId;
            }

            id = R.id.tv_team2;
            TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam2 == null) {
                break missingId;
            }

            // All fourteen lookups have succeeded by this point, so every @NonNull field receives
            // a real view.
            return new ActivityPredictionDoneBinding((RelativeLayout) rootView, activityMain,
                    btnEditPrediction, btnViewPrediction, binding_inAds, binding_inHeader,
                    layTeam1, layTeam2, logoTeam1, logoTeam2, lvMatches, lvNextMatchCell,
                    rlMatches, tvAllMatches, tvTeam1, tvTeam2);
        }
        // Reached only through a break, with id holding the failing lookup; getResourceName turns
        // it into a readable qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
