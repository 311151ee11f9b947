/*
 * Shows the welcome dialog that comes before a survey. newInstance places the Survey in the
 * arguments and onCreate reads it back. initViews binds the views, wires the click and touch
 * handlers and sets the texts. The presenter is initialized once the view exists and may toggle
 * the powered-by footer. The take-survey button removes the fragment in the
 * instabug_fragment_container and hands the survey to SurveyNavigator. The close button goes
 * through openSurvey to the activity's dismissWelcome.
 */
package com.instabug.survey.ui.welcome;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.utils.ViewFocusUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyNavigator;
import com.instabug.survey.ui.touch.TouchHelper;

public class WelcomeFragment extends InstabugBaseFragment<WelcomePresenter> implements WelcomeView, View.OnClickListener, View.OnTouchListener, TouchHelper.TouchClickListener {
    private LinearLayout dialogContainer;
    private ImageView closeButton;
    private Button takeSurveyButton;
    /**
     * Read once in onCreate and then passed on unchanged to both SurveyNavigator.showSurvey and
     * dismissWelcome.
     */
    private Survey survey;
    private TextView titleView;
    private TextView subtitleView;

    public static WelcomeFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putSerializable("survey", survey);

        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    protected void initViews(View rootView, Bundle bundle) {
        takeSurveyButton = (Button) findViewById(R.id.ib_welcome_survey_take_survey);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        dialogContainer = (LinearLayout) findViewById(R.id.instabug_dialog_survey_container);
        titleView = (TextView) findViewById(R.id.ib_welcome_survey_title);
        subtitleView = (TextView) findViewById(R.id.ib_welcome_survey_text);

        // Touches on the dialog container go to onTouch, while the two buttons are handled in
        // onClick.
        dialogContainer.setOnTouchListener(this);
        takeSurveyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Customize colors
        takeSurveyButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        // The button gets white text over a background colored with the primary color, regardless
        // of theme.
        DrawableUtils.setColor(takeSurveyButton, Instabug.getPrimaryColor());

        setPlaceholderTexts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments; a fragment built without newInstance has none, and this call then
        // throws.
        survey = (Survey) getArguments().getSerializable("survey");
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is created, because the footer methods it can lead to look up views
        // with findViewById and rootView.
        presenter.initialize();
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus moves to the title on every resume, not only the first.
        ViewFocusUtils.requestFocus(titleView);
    }

    @Override
    public void onClick(View view) {
        // Only the take-survey and close buttons act; clicks from any other view are ignored.
        int viewId = view.getId();
        // listen to the take survey button
        if (viewId == R.id.ib_welcome_survey_take_survey) {
            showSurveyDialog();
        } else if (viewId == R.id.survey_partial_close_btn) {
            closeWelcome();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the container keeps getting the rest of the
        // gesture.
        TouchHelper.handleTouch(view, motionEvent, true, true, this);
        return true;
    }

    /**
     * Closing does not dismiss the dialog on its own; it goes through openSurvey and so ends in
     * the activity's dismissWelcome.
     */
    public void closeWelcome() {
        openSurvey();
    }

    public void showSurveyDialog() {
        // Remove the current fragment without animation before showing the survey.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (fragment != null) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, 0)
                    .remove(fragment)
                    .commit();
        }
        // The survey is shown through the fragment manager that holds this fragment.
        SurveyNavigator.showSurvey(getFragmentManager(), survey);
    }

    /**
     * Casts the host to SurveyActivity and passes it the survey that was read in onCreate.
     */
    @Override
    public void openSurvey() {
        ((SurveyActivity) getActivity()).dismissWelcome(survey);
    }

    @Override
    public void showPoweredByFooter() {
        findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
        TextView textViewPb = (TextView) findViewById(R.id.text_view_pb);
        ImageView imageInstabugLogo = (ImageView) findViewById(R.id.image_instabug_logo);
        // Both branches show the same logo and differ only in color: the dark theme uses the color
        // parsed from the string and white text, and the others use the survey powered-by color
        // for both logo and text.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            imageInstabugLogo.setImageResource(R.drawable.ic_instabug_logo);
            imageInstabugLogo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            textViewPb.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        } else {
            imageInstabugLogo.setImageResource(R.drawable.ic_instabug_logo);
            imageInstabugLogo.setColorFilter(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
            textViewPb.setTextColor(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color));
        }
    }

    @Override
    public void hidePoweredByFooter() {
        rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
    }

    private void setPlaceholderTexts() {
        // Each of the three texts is looked up by its own placeholder key, with the bundled string
        // resource passed alongside it.
        titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE,
                getString(R.string.instabug_survey_welcome_feedback)));
        subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE,
                getString(R.string.instabug_survey_welcome_feedback_msg)));
        takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON,
                getString(R.string.instabug_survey_welcome_button)));
    }
}
