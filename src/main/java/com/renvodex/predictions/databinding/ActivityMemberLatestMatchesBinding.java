/*
 * Holds typed references to the views of the member latest-matches layout, so callers need not
 * look up ids again. Both inflate overloads build the view tree from that layout and pass it to
 * bind. bind finds each required view below the root, wraps the ads and reload sections in their
 * own bindings, and hands everything to the private constructor. A binding is produced only when
 * every listed view exists. The first absent view stops the lookups and raises an exception naming
 * its resource.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMemberLatestMatchesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout cvContent;
    /**
     * A binding for the included ads block rather than a raw view, so that block's own child views
     * are reached through this field.
     */
    @NonNull
    public final CustomAdsMpuBinding inAds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivMember;
    @NonNull
    public final LinearLayout lvMatches;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RelativeLayout rlMatchesHeader;
    @NonNull
    public final RecyclerView rvMatches;
    @NonNull
    public final TextView tvMatchesHint;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvNoMatches;
    /**
     * Like inAds, the reload section is held as its own binding, wrapped only after its root view
     * is found.
     */
    @NonNull
    public final CustomReloadBinding vReload;

    private ActivityMemberLatestMatchesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cvContent, @NonNull CustomAdsMpuBinding inAds,
            @NonNull ImageView ivBack, @NonNull CircleImageView ivMember,
            @NonNull LinearLayout lvMatches, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlMatchesHeader,
            @NonNull RecyclerView rvMatches, @NonNull TextView tvMatchesHint,
            @NonNull TextView tvMember, @NonNull TextView tvNoMatches,
            @NonNull CustomReloadBinding vReload) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.inAds = inAds;
        this.ivBack = ivBack;
        this.ivMember = ivMember;
        this.lvMatches = lvMatches;
        this.progressBar = progressBar;
        this.rlHeader = rlHeader;
        this.rlMatchesHeader = rlMatchesHeader;
        this.rvMatches = rvMatches;
        this.tvMatchesHint = tvMatchesHint;
        this.tvMember = tvMember;
        this.tvNoMatches = tvNoMatches;
        this.vReload = vReload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberLatestMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberLatestMatchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from it
        // without attaching. Attaching by hand below means the new root is returned, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_member_latest_matches, parent, false);
        // Passing true with a null parent fails here with a NullPointerException, so callers that
        // attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberLatestMatchesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labelled block leaves
        // id naming the first absent view. Views after that one are never looked up.
        missingId: {
            // The root itself serves as cvContent. The cast throws ClassCastException if the
            // layout's root is not a RelativeLayout, before any id is checked.
            RelativeLayout cvContent = (RelativeLayout) rootView;

            id = R.id.in_ads;
            // findChildViewById searches beneath the root, so the include must be a descendant.
            // The raw view found is then wrapped in its own binding.
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_member;
            CircleImageView ivMember = ViewBindings.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.lv_matches;
            LinearLayout lvMatches = ViewBindings.findChildViewById(rootView, id);
            if (lvMatches == null) {
                break missingId;
            }

            // This id comes from the com.instabug.all R class instead of the app's R, so the
            // progress bar in this layout has to carry that resource id.
            id = com.instabug.all.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rl_matches_header;
            RelativeLayout rlMatchesHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlMatchesHeader == null) {
                break missingId;
            }

            id = R.id.rv_matches;
            RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvMatches == null) {
                break missingId;
            }

            id = R.id.tv_matches_hint;
            TextView tvMatchesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchesHint == null) {
                break missingId;
            }

            id = R.id.tv_member;
            TextView tvMember = ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_no_matches;
            TextView tvNoMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMatches == null) {
                break missingId;
            }

            id = R.id.v_reload;
            View vReload = ViewBindings.findChildViewById(rootView, id);
            if (vReload == null) {
                break missingId;
            }
            CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

            // Reached only when all twelve lookups succeeded, so every constructor argument is a
            // real view and matches the @NonNull fields.
            return new ActivityMemberLatestMatchesBinding((RelativeLayout) rootView, cvContent,
                    binding_inAds, ivBack, ivMember, lvMatches, progressBar, rlHeader,
                    rlMatchesHeader, rvMatches, tvMatchesHint, tvMember, tvNoMatches,
                    binding_vReload);
        }
        // getResourceName turns the int id into its qualified package, type and entry name, so the
        // message shows which view was absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
