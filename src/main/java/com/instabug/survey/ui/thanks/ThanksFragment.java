/*
 * Shows the thank-you screen at the end of a survey. newInstance stores the Survey in the fragment
 * arguments, onCreate creates the ThanksPresenter, and initViews binds the views, fills the title
 * and subtitle from the presenter, applies theme colors, calls presenter.initialize() and then
 * starts the entry animations. The presenter reaches back through showPoweredByFooter and
 * hidePoweredByFooter. Those methods rely on poweredByContainer already being bound.
 */
package com.instabug.survey.ui.thanks;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.utils.SurveyFooterUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.ScreenType;

public class ThanksFragment extends InstabugBaseFragment<ThanksPresenter> implements ThanksView {

    /**
     * newInstance writes the survey under this key and getSurvey reads it back, so both must use
     * the same key.
     */
    private static String SURVEY_KEY = "key_survey";

    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout poweredByContainer;

    public static ThanksFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SURVEY_KEY, survey);

        ThanksFragment fragment = new ThanksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    protected void initViews(View rootView, Bundle bundle) {
        logoView = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);
        // populateTitle and populateSubtitle call the presenter, so they depend on onCreate having
        // assigned presenter before the views are initialized.
        populateTitle();
        populateSubtitle();
        poweredByContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);

        // Customize colors
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            titleView.setTextColor(Instabug.getPrimaryColor());
        } else {
            //for dark mode, text color will be white.
            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
        logoView.setColorFilter(Instabug.getPrimaryColor());
        // Both the logo icon and its background drawable take the primary color.
        logoView.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_thanks_background)));

        // Runs after poweredByContainer is assigned, so a footer callback made during
        // initialization finds the container set.
        presenter.initialize();
        startAnimations();
        adjustLogoMargins();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ThanksPresenter(this);
    }

    private Survey getSurvey() {
        // Without arguments this returns null, and that null reaches presenter.getTitle and
        // getSubtitle.
        if (getArguments() != null) {
            return (Survey) getArguments().getSerializable(SURVEY_KEY);
        }
        return null;
    }

    private void populateTitle() {
        titleView.setText(presenter.getTitle(getSurvey()));
    }

    private void populateSubtitle() {
        subtitleView.setText(presenter.getSubtitle(getSurvey()));
    }

    private void startAnimations() {
        // Initialize animation
        final Animation logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        final Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        final Animation subtitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        // Add offset animation
        titleAnimation.setStartOffset(300);
        subtitleAnimation.setStartOffset(400);

        // Apply animations
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                logoView.startAnimation(logoAnimation);
                titleView.startAnimation(titleAnimation);
                subtitleView.startAnimation(subtitleAnimation);
            }
        });
    }

    private void adjustLogoMargins() {
        // The extra bottom margin applies only when the host SurveyActivity reports the PRIMARY
        // screen type. The cast requires the host activity to be a SurveyActivity.
        if (getActivity() != null && (((SurveyActivity) getActivity()).getScreenType() != null) &&
                ((SurveyActivity) getActivity()).getScreenType() == ScreenType.PRIMARY) {
            LinearLayout.LayoutParams logoLayoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            // setMargins takes pixels, so this bottom margin of 16 is not scaled by screen
            // density.
            logoLayoutParams.setMargins(0, 0, 0, 16);
            logoView.setLayoutParams(logoLayoutParams);
        }
    }

    @Override
    public void showPoweredByFooter() {
        SurveyFooterUtils.showPoweredBy(getContext(), poweredByContainer);
    }

    @Override
    public void hidePoweredByFooter() {
        // Showing the footer uses the stored container, while hiding it works from the fragment's
        // root view.
        SurveyFooterUtils.hidePoweredBy(getView());
    }
}
