/*
 * Gives the groups layout's views as typed fields, so callers need no lookups of their own. Both
 * inflate overloads inflate R.layout.fragment_groups and pass the root to bind. bind finds each
 * required child, wraps the three included sub-layouts in their own binding classes and builds one
 * instance through the private constructor. bind throws as soon as a view is absent, so a returned
 * binding has every field set. getRoot returns the layout root for the caller to display.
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

public final class FragmentGroupsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also stores this same object in cvContent, so both fields always
     * point at one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind casts the root view itself and stores it here, so visibility or
     * padding set on cvContent acts on the whole layout.
     */
    @NonNull
    public final RelativeLayout cvContent;

    /**
     * bind finds the included in_ads view as a plain View and wraps it with
     * CustomAdsMpuBinding.bind, so its children are reached through this object; vReload and
     * vSpecialBanner work the same way.
     */
    @NonNull
    public final CustomAdsMpuBinding inAds;

    @NonNull
    public final LinearLayout lvGroups;

    /**
     * The id is read from the com.instabug.all R class, not the app's R, so the layout's progress
     * bar must carry that id or bind fails on it.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlGroupsHeader;

    @NonNull
    public final RelativeLayout rlSpecialGroupsHeader;

    @NonNull
    public final RecyclerView rvGroups;

    @NonNull
    public final TextView tvGroups;

    @NonNull
    public final TextView tvMoreGroups;

    @NonNull
    public final TextView tvMoreSpecial;

    @NonNull
    public final TextView tvNoGroups;

    @NonNull
    public final TextView tvNoUserChallenges;

    @NonNull
    public final TextView tvSpecialGroups;

    @NonNull
    public final CustomReloadBinding vReload;

    @NonNull
    public final ViewSpecialSectionBannerBinding vSpecialBanner;

    /**
     * Private, so bind is the only way to create an instance, and only after it has confirmed
     * every view exists; the arguments are stored exactly as bind passes them.
     */
    private FragmentGroupsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvContent,
            @NonNull CustomAdsMpuBinding inAds, @NonNull LinearLayout lvGroups,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlGroupsHeader,
            @NonNull RelativeLayout rlSpecialGroupsHeader, @NonNull RecyclerView rvGroups,
            @NonNull TextView tvGroups, @NonNull TextView tvMoreGroups, @NonNull TextView tvMoreSpecial,
            @NonNull TextView tvNoGroups, @NonNull TextView tvNoUserChallenges,
            @NonNull TextView tvSpecialGroups, @NonNull CustomReloadBinding vReload,
            @NonNull ViewSpecialSectionBannerBinding vSpecialBanner) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.inAds = inAds;
        this.lvGroups = lvGroups;
        this.progressBar = progressBar;
        this.rlGroupsHeader = rlGroupsHeader;
        this.rlSpecialGroupsHeader = rlSpecialGroupsHeader;
        this.rvGroups = rvGroups;
        this.tvGroups = tvGroups;
        this.tvMoreGroups = tvMoreGroups;
        this.tvMoreSpecial = tvMoreSpecial;
        this.tvNoGroups = tvNoGroups;
        this.tvNoUserChallenges = tvNoUserChallenges;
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
     * Inflates with no parent, so the root's layout params are not built from a parent and the
     * view is not attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root, not parent, which is the view
        // bind needs; parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_groups, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also takes a root inflated elsewhere; that view must be a RelativeLayout, or the cast below
     * throws ClassCastException before any child is searched.
     */
    @NonNull
    public static FragmentGroupsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Every break skips the constructor call and drops to the throw below, with id still
        // holding the id just searched. Example: if tv_no_groups is absent, id is
        // R.id.tv_no_groups at the break, and no later child is checked.
        missingId: {
            RelativeLayout cvContent = (RelativeLayout) rootView;

            id = R.id.in_ads;
            // findChildViewById searches the views beneath rootView and returns null rather than
            // throwing when nothing matches.
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            id = R.id.lv_groups;
            LinearLayout lvGroups = ViewBindings.findChildViewById(rootView, id);
            if (lvGroups == null) {
                break missingId;
            }

            id = com.instabug.all.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.rv_groups;
            RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
            if (rvGroups == null) {
                break missingId;
            }

            id = R.id.tv_groups;
            TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvGroups == null) {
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

            id = R.id.tv_no_groups;
            TextView tvNoGroups = ViewBindings.findChildViewById(rootView, id);
            if (tvNoGroups == null) {
                break missingId;
            }

            id = R.id.tv_no_user_challenges;
            TextView tvNoUserChallenges = ViewBindings.findChildViewById(rootView, id);
            if (tvNoUserChallenges == null) {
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

            id = R.id.v_special_banner;
            View vSpecialBanner = ViewBindings.findChildViewById(rootView, id);
            if (vSpecialBanner == null) {
                break missingId;
            }
            ViewSpecialSectionBannerBinding binding_vSpecialBanner = ViewSpecialSectionBannerBinding.bind(vSpecialBanner);

            return new FragmentGroupsBinding((RelativeLayout) rootView, cvContent, binding_inAds,
                    lvGroups, progressBar, rlGroupsHeader, rlSpecialGroupsHeader, rvGroups, tvGroups,
                    tvMoreGroups, tvMoreSpecial, tvNoGroups, tvNoUserChallenges, tvSpecialGroups,
                    binding_vReload, binding_vSpecialBanner);
        }
        // getResourceName gives the full package:type/entry name, so a missing rv_groups yields a
        // message ending in id/rv_groups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
