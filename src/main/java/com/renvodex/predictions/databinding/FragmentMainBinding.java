/*
 * Binds the main layout's views to typed fields: two lists with headers, labels, empty-state
 * texts, and three included sub-layouts. Both inflate overloads inflate R.layout.fragment_main and
 * pass its root to bind. bind checks nineteen children in a fixed order, wraps the included ones
 * in their own bindings, and builds one instance through the private constructor. A returned
 * binding has every field set; otherwise bind throws naming the first absent view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind stores the cast root here, not a separate child.
     */
    @NonNull
    public final RelativeLayout cvContent;

    /**
     * bind wraps the included in_ads view with CustomAdsMpuBinding.bind; vReload and
     * vSpecialBanner are nested bindings in the same way, so their children are reached through
     * these objects.
     */
    @NonNull
    public final CustomAdsMpuBinding inAds;

    @NonNull
    public final LinearLayout lvChampions;

    @NonNull
    public final LinearLayout lvGroups;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlChampsHeader;

    @NonNull
    public final RelativeLayout rlGroupsHeader;

    @NonNull
    public final RelativeLayout rlSpecialGroupsHeader;

    /**
     * This list and rvGroups are separate RecyclerViews; each needs its own adapter and layout
     * manager set by the caller.
     */
    @NonNull
    public final RecyclerView rvChamps;

    @NonNull
    public final RecyclerView rvGroups;

    @NonNull
    public final TextView tvChamps;

    @NonNull
    public final TextView tvGroups;

    @NonNull
    public final TextView tvMoreChamps;

    @NonNull
    public final TextView tvMoreGroups;

    @NonNull
    public final TextView tvMoreSpecial;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvNoFeatureChallenges;

    @NonNull
    public final TextView tvNoGroups;

    @NonNull
    public final TextView tvSpecialGroups;

    @NonNull
    public final CustomReloadBinding vReload;

    @NonNull
    public final ViewSpecialSectionBannerBinding vSpecialBanner;

    /**
     * Private, so bind is the only source of instances, and only after every view has been found;
     * the constructor stores the references and does nothing else.
     */
    private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvContent,
            @NonNull CustomAdsMpuBinding inAds, @NonNull LinearLayout lvChampions,
            @NonNull LinearLayout lvGroups, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlChampsHeader, @NonNull RelativeLayout rlGroupsHeader,
            @NonNull RelativeLayout rlSpecialGroupsHeader, @NonNull RecyclerView rvChamps,
            @NonNull RecyclerView rvGroups, @NonNull TextView tvChamps, @NonNull TextView tvGroups,
            @NonNull TextView tvMoreChamps, @NonNull TextView tvMoreGroups,
            @NonNull TextView tvMoreSpecial, @NonNull TextView tvNoData,
            @NonNull TextView tvNoFeatureChallenges, @NonNull TextView tvNoGroups,
            @NonNull TextView tvSpecialGroups, @NonNull CustomReloadBinding vReload,
            @NonNull ViewSpecialSectionBannerBinding vSpecialBanner) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.inAds = inAds;
        this.lvChampions = lvChampions;
        this.lvGroups = lvGroups;
        this.progressBar = progressBar;
        this.rlChampsHeader = rlChampsHeader;
        this.rlGroupsHeader = rlGroupsHeader;
        this.rlSpecialGroupsHeader = rlSpecialGroupsHeader;
        this.rvChamps = rvChamps;
        this.rvGroups = rvGroups;
        this.tvChamps = tvChamps;
        this.tvGroups = tvGroups;
        this.tvMoreChamps = tvMoreChamps;
        this.tvMoreGroups = tvMoreGroups;
        this.tvMoreSpecial = tvMoreSpecial;
        this.tvNoData = tvNoData;
        this.tvNoFeatureChallenges = tvNoFeatureChallenges;
        this.tvNoGroups = tvNoGroups;
        this.tvSpecialGroups = tvSpecialGroups;
        this.vReload = vReload;
        this.vSpecialBanner = vSpecialBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params are not built from one and the view stays detached
     * until the caller adds getRoot().
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere; it must be a RelativeLayout, since the first step
     * casts it before any lookup.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id holding the id that failed and jumps to the throw below. Example:
        // with both lv_champions and lv_groups absent, the break comes at lv_champions, so only
        // that name is reported and lv_groups is never checked.
        missingId: {
            RelativeLayout cvContent = (RelativeLayout) rootView;

            id = R.id.in_ads;
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            id = R.id.lv_champions;
            LinearLayout lvChampions = ViewBindings.findChildViewById(rootView, id);
            if (lvChampions == null) {
                break missingId;
            }

            id = R.id.lv_groups;
            LinearLayout lvGroups = ViewBindings.findChildViewById(rootView, id);
            if (lvGroups == null) {
                break missingId;
            }

            // The only id here from the com.instabug.all R class rather than the app's R; the
            // layout's progress bar must carry that id.
            id = com.instabug.all.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_champs_header;
            RelativeLayout rlChampsHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlChampsHeader == null) {
                break missingId;
            }

            id = R.id.rl_groups_header;
            RelativeLayout rlGroupsHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlGroupsHeader == null) {
                break missingId;
            }

            id = R.id.rl_special_groups_header;
            RelativeLayout rlSpecialGroupsHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlSpecialGroupsHeader == null) {
                break missingId;
            }

            id = R.id.rv_champs;
            RecyclerView rvChamps = ViewBindings.findChildViewById(rootView, id);
            if (rvChamps == null) {
                break missingId;
            }

            id = R.id.rv_groups;
            RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
            if (rvGroups == null) {
                break missingId;
            }

            id = R.id.tv_champs;
            TextView tvChamps = ViewBindings.findChildViewById(rootView, id);
            if (tvChamps == null) {
                break missingId;
            }

            id = R.id.tv_groups;
            TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvGroups == null) {
                break missingId;
            }

            id = R.id.tv_more_champs;
            TextView tvMoreChamps = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreChamps == null) {
                break missingId;
            }

            id = R.id.tv_more_groups;
            TextView tvMoreGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreGroups == null) {
                break missingId;
            }

            id = R.id.tv_more_special;
            TextView tvMoreSpecial = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreSpecial == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_no_feature_challenges;
            TextView tvNoFeatureChallenges = ViewBindings.findChildViewById(rootView, id);
            if (tvNoFeatureChallenges == null) {
                break missingId;
            }

            id = R.id.tv_no_groups;
            TextView tvNoGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvNoGroups == null) {
                break missingId;
            }

            id = R.id.tv_special_groups;
            TextView tvSpecialGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialGroups == null) {
                break missingId;
            }

            id = R.id.v_reload;
            View vReload = ViewBindings.findChildViewById(rootView, id);
            if (vReload == null) {
                break missingId;
            }
            CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

            // The last check: if every earlier child exists but v_special_banner is absent, the
            // exception names v_special_banner.
            id = R.id.v_special_banner;
            View vSpecialBanner = ViewBindings.findChildViewById(rootView, id);
            if (vSpecialBanner == null) {
                break missingId;
            }
            ViewSpecialSectionBannerBinding binding_vSpecialBanner = ViewSpecialSectionBannerBinding.bind(vSpecialBanner);

            return new FragmentMainBinding((RelativeLayout) rootView, cvContent, binding_inAds,
                    lvChampions, lvGroups, progressBar, rlChampsHeader, rlGroupsHeader,
                    rlSpecialGroupsHeader, rvChamps, rvGroups, tvChamps, tvGroups, tvMoreChamps,
                    tvMoreGroups, tvMoreSpecial, tvNoData, tvNoFeatureChallenges, tvNoGroups,
                    tvSpecialGroups, binding_vReload, binding_vSpecialBanner);
        }
        // getResourceName turns the failing id into its package:type/entry name, so a missing
        // tv_no_feature_challenges gives a message ending in id/tv_no_feature_challenges.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
