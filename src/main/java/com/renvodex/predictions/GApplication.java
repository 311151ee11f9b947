package com.renvodex.predictions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.obsalio.Obsalio;
import com.renvodex.predictions.engine.entities.CountryTimeZone;
import com.renvodex.predictions.engine.entities.GroupDetails;
import com.renvodex.predictions.engine.entities.InAppNotification;
import com.renvodex.predictions.engine.entities.MatchEventScoreDetails;
import com.renvodex.predictions.engine.entities.ShowTutorials;
import com.renvodex.predictions.engine.entities.SponsorItem;
import com.renvodex.predictions.engine.entities.SponsorManagerModel;
import com.renvodex.predictions.engine.entities.TermsAndConditions;
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch;
import com.renvodex.predictions.engine.entities.sponsor_dashboard.NewSponsorshipModel;
import com.renvodex.predictions.engine.manager.DataStorageManager;
import com.renvodex.predictions.engine.manager.SavePrefs;
import com.renvodex.predictions.engine.servicefactory.constants.Constants;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application. Screens share the app config, the country time zone, the sponsor model and a
 * few hand-over objects through the static members below; the stored ones live in SavePrefs.
 */
@HiltAndroidApp
public class GApplication extends Hilt_GApplication {

    private static final String TAG = "GApplication";

    // Placeholder, like the client ids in Constants.
    private static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    /**
     * Set to a base URL such as http://127.0.0.1:8080/, this replaces the SSO, predict and sports
     * engine hosts, so runs and tests reach a local stand-in.
     */
    private static final String BACKEND_PROPERTY = "predictions.backend";

    public static Context appContext;

    public static boolean isPlay_Store = BuildConfig.IsPlayStore;
    public static int currentVersionCode = BuildConfig.VERSION_CODE;

    public static InAppNotification appInfo;
    public static CountryTimeZone countryTimeZone;
    public static SponsorManagerModel sponsorManagerModel;

    // Hosts default to Constants; the config may name others.
    public static String SSOBaseUrl = Constants.SERVICE_SSO_ENDPOINT;
    public static String predictBaseUrl = Constants.SERVICE_PREDICT_GATE_ENDPOINT;
    public static String sportsEngineBaseUrl = Constants.SERVICE_SPORTS_ENGINE_ENDPOINT;
    public static String sponsorShipDashboardUrl;

    // Deep links are matched against these after being lowercased and turned into http.
    public static String predictWinMoreDeepLinkBaseUrl = Constants.PREDICT_WIN_MORE;
    public static String predictChampionProfileDeepLinkBaseUrl = Constants.PREDICT_CHAMPIONSHIP_PROFILE;
    public static String challengeDeepLinkBaseUrl = Constants.PREDICT_CHALLENGE_PROFILE;
    public static String groupDeepLinkBaseUrl = Constants.PREDICT_GROUP_PROFILE;

    public static String predictPrizesPerChampBaseUrl = Constants.PREDICT_PRIZES;
    public static String predictTermsPerChampBaseUrl = Constants.PREDICT_TERMS;
    private static String predictAboutUsBaseUrl = Constants.PREDICT_ABOUT_US;
    private static String SSOClientID = Constants.FILGOAL_SSO_CLIENT_ID;

    // Handed from one screen to the next instead of through the intent.
    public static MatchEventScoreDetails eventScoreDetails;
    public static BulkMatch nextMatchToPredict;
    private static ArrayList<GroupDetails> mInvitationsList;

    public static Toast mToast;

    private static int numberOfClicks = 0;

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static HiAnalyticsInstance mHiAnalyticsInstance;

    private Tracker mTracker;

    @Override
    public void onCreate() {
        // Hilt_GApplication.onCreate injects the application before it calls Application.onCreate,
        // so injected fields are ready from here on.
        super.onCreate();
        // Must come before getCountryTimeZone below, which reads its prefs through appContext.
        appContext = getApplicationContext();
        DataStorageManager.Companion.setUpDataStorageManager(this);

        // What an earlier run stored is in use until the splash refreshes it.
        appInfo = new SavePrefs<InAppNotification>(this, InAppNotification.class).load();
        // Read straight from prefs, so this is null on a first run.
        countryTimeZone = getCountryTimeZone();
        sponsorManagerModel = new SavePrefs<SponsorManagerModel>(this, SponsorManagerModel.class).load();
        // Runs even when no config is stored, so the backend setting still replaces the three
        // hosts on a first run.
        setAppUrls(appInfo);

        // Images go through the backend setting too, like every request of NewServiceFactory.
        try {
            // Every image request passes through localRequest; with the property unset, the
            // request goes out unchanged.
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(localRequest(chain.request()))).build())).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier start in this process.
        }

        // Fresco backs the SimpleDraweeViews of the rank and member rows; without native code or
        // native memory, which this host cannot load.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);

        // Push: the Obsalio SDK is registered here with NGPushActionCallbacks.
        Obsalio.init(this, new NGPushActionCallbacks());
    }

    /**
     * The Google Analytics tracker shared by all screens, created on first use.
     */
    synchronized public Tracker getDefaultTracker() {
        // Synchronized on the application, so concurrent first calls share one tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(GA_TRACKING_ID);
        }
        return mTracker;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getCurrentVersionCode() {
        return currentVersionCode;
    }

    //region App info
    public static InAppNotification getAppInfo() {
        return appInfo;
    }

    /**
     * Stores the config and takes the URLs and client id it names.
     */
    public static void setAppInfo(Context context, InAppNotification info) {
        // The config is stored before it becomes current, so the next start loads the same one.
        new SavePrefs<InAppNotification>(context, InAppNotification.class).save(info);
        appInfo = info;
        // This reapplies the backend setting too, so it still wins over the new config.
        setAppUrls(info);
    }

    public static boolean isAppInfoSaved() {
        // Reads prefs rather than appInfo, so it reflects what the next start will load.
        return new SavePrefs<InAppNotification>(appContext, InAppNotification.class).load() != null;
    }

    /**
     * An empty or missing value keeps the current one, which may come from an earlier config
     * rather than from Constants. The backend property is applied last and overrides the config's
     * hosts.
     */
    private static void setAppUrls(InAppNotification info) {
        if (info != null) {
            // Taken as given, so an empty value replaces an earlier one, unlike the fields below.
            sponsorShipDashboardUrl = info.getSponsorshipDashboardUrl();
            SSOBaseUrl = valueOrDefault(info.getSSOBaseURL(), SSOBaseUrl);
            predictBaseUrl = valueOrDefault(info.getPredictGateBaseURL(), predictBaseUrl);
            sportsEngineBaseUrl = valueOrDefault(info.getSportsEngineBaseUrl(), sportsEngineBaseUrl);
            predictWinMoreDeepLinkBaseUrl = valueOrDefault(info.getPredictWinMoreDeepLinkBaseUrl(), predictWinMoreDeepLinkBaseUrl);
            predictChampionProfileDeepLinkBaseUrl = valueOrDefault(info.getPredictChampionProfileDeepLinkBaseUrl(), predictChampionProfileDeepLinkBaseUrl);
            challengeDeepLinkBaseUrl = valueOrDefault(info.getPredictChallengeDeepLinkBaseUrl(), challengeDeepLinkBaseUrl);
            groupDeepLinkBaseUrl = valueOrDefault(info.getPredictGroupDeepLinkBaseUrl(), groupDeepLinkBaseUrl);
            predictPrizesPerChampBaseUrl = valueOrDefault(info.getPredictPrizesPerChampBaseUrl(), predictPrizesPerChampBaseUrl);
            predictTermsPerChampBaseUrl = valueOrDefault(info.getPredictTermsPerChampBaseUrl(), predictTermsPerChampBaseUrl);
            predictAboutUsBaseUrl = valueOrDefault(info.getPredictAboutUsUrl(), predictAboutUsBaseUrl);
            SSOClientID = valueOrDefault(info.getSSO_CLIENT_ID(), SSOClientID);
        }
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (!TextUtils.isEmpty(backend)) {
            SSOBaseUrl = backend;
            predictBaseUrl = backend;
            sportsEngineBaseUrl = backend;
        }
    }

    /**
     * With the backend setting, the request keeps its path and query but goes to that server.
     */
    public static Request localRequest(Request request) {
        // With the property unset, String.valueOf gives "null", which HttpUrl.parse rejects, so
        // the request is returned as it is.
        HttpUrl backend = HttpUrl.parse(String.valueOf(System.getProperty(BACKEND_PROPERTY)));
        if (backend == null) return request;
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).build();
    }

    private static String valueOrDefault(String value, String defaultValue) {
        // Null and "" both count as missing.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String getPredictAboutUsBaseUrl() {
        return predictAboutUsBaseUrl;
    }

    public static String getSSOClientID() {
        return SSOClientID;
    }
    //endregion

    //region Country time zone
    /**
     * The stored GeoIP answer, or null before the first one.
     */
    public static CountryTimeZone getCountryTimeZone() {
        return new SavePrefs<CountryTimeZone>(appContext, CountryTimeZone.class).load();
    }

    /**
     * Stamps the zone with the fetch time, stores it and makes it the current one.
     */
    public static void setCountryTimeZone(CountryTimeZone timeZone) {
        // Mutates the caller's object, so timeZone must not be null. It is stamped before saving
        // so the stored copy carries the time.
        timeZone.setLastUpdateTimeMillSec(System.currentTimeMillis());
        new SavePrefs<CountryTimeZone>(appContext, CountryTimeZone.class).save(timeZone);
        countryTimeZone = timeZone;
    }

    /**
     * Makes the stored zone current; without a usable one, Egypt with the offset from the config.
     * With none stored, the default is stored unstamped, so the splash still fetches GeoIP.
     */
    public static void setDefaultCountryTimeZone() {
        CountryTimeZone storedTimeZone = getCountryTimeZone();
        // A zone text of 3 characters or fewer, or none at all, falls back to the default below.
        if (storedTimeZone != null && storedTimeZone.getTimezone() != null
                && storedTimeZone.getTimezone().length() > 3) {
            countryTimeZone = storedTimeZone;
            return;
        }
        // Before any config is loaded, 2 hours is used. For example, 2 gives "+02:00"; the sign is
        // always '+'.
        int hours = appInfo != null ? appInfo.getEgyptTimeZone() : 2;
        CountryTimeZone defaultTimeZone = new CountryTimeZone();
        defaultTimeZone.setCode("EG");
        defaultTimeZone.setTimezone(String.format(Locale.ENGLISH, "+%02d:00", hours));
        // A stored but unusable zone is left in prefs; only the current value is replaced.
        if (storedTimeZone == null) {
            new SavePrefs<CountryTimeZone>(appContext, CountryTimeZone.class).save(defaultTimeZone);
        }
        countryTimeZone = defaultTimeZone;
    }
    //endregion

    //region Sponsors
    public static SponsorManagerModel getSponsorManagerModel() {
        return sponsorManagerModel;
    }

    /**
     * Picks the config's sponsorship for the country of the given zone and stores the result.
     */
    public static void setSponsorManagerModel(CountryTimeZone timeZone) {
        // Each call starts from a fresh model, so with no config, no zone or no country match, an
        // empty model replaces the stored one.
        SponsorManagerModel model = new SponsorManagerModel();
        if (appInfo != null && appInfo.getSponsorship() != null && timeZone != null) {
            for (SponsorItem item : appInfo.getSponsorship()) {
                // The first match wins. Codes are compared ignoring case, and a zone without a
                // code matches nothing.
                if (item.getSponsorCountryCode() != null
                        && item.getSponsorCountryCode().equalsIgnoreCase(timeZone.getCode())) {
                    model.setSponsorItem(item);
                    model.setSponsorPath(item.getSponsorPath());
                    model.setSponsorAvailable(true);
                    break;
                }
            }
        }
        new SavePrefs<SponsorManagerModel>(appContext, SponsorManagerModel.class).save(model);
        sponsorManagerModel = model;
    }

    /**
     * The model NewSponsorshipManager stored from the sponsorship dashboard, or null.
     */
    public static NewSponsorshipModel getNewSponsorModel() {
        return new SavePrefs<NewSponsorshipModel>(appContext, NewSponsorshipModel.class).load();
    }
    //endregion

    //region Preferences
    public static boolean isTermsAccepted(Context context) {
        TermsAndConditions termsAndConditions = new SavePrefs<TermsAndConditions>(context, TermsAndConditions.class).load();
        // Nothing stored counts as not accepted.
        return termsAndConditions != null && termsAndConditions.isAccept();
    }

    /**
     * True only when the tutorial was shown by this version of the app.
     */
    public static boolean isTutorialsShowed(Context context) {
        ShowTutorials showTutorials = new SavePrefs<ShowTutorials>(context, ShowTutorials.class).load();
        // A new version name makes this false again, so the tutorial shows once after each update.
        return showTutorials != null && showTutorials.isTutorialsShowed()
                && BuildConfig.VERSION_NAME.equals(showTutorials.getVersionName());
    }

    public static void setTutorialsShowed(Context context) {
        ShowTutorials showTutorials = new ShowTutorials();
        showTutorials.setTutorialsShowed(true);
        showTutorials.setVersionName(BuildConfig.VERSION_NAME);
        new SavePrefs<ShowTutorials>(context, ShowTutorials.class).save(showTutorials);
    }
    //endregion

    //region Shared objects
    public static BulkMatch getNextMatchToPredict() {
        return nextMatchToPredict;
    }

    public static void setNextMatchToPredict(BulkMatch nextMatch) {
        nextMatchToPredict = nextMatch;
    }

    public static ArrayList<GroupDetails> getmInvitationsList() {
        return mInvitationsList;
    }

    public static void setmInvitationsList(ArrayList<GroupDetails> invitationsList) {
        mInvitationsList = invitationsList;
    }

    /**
     * Drops the objects handed between screens; the config and stored data stay.
     */
    public static void clearStaticLists() {
        // Screens that read these after a clear get null.
        mInvitationsList = null;
        nextMatchToPredict = null;
        eventScoreDetails = null;
    }

    public static void cancelToast() {
        // Does nothing when no toast was kept.
        if (mToast != null) {
            mToast.cancel();
        }
    }
    //endregion

    //region Analytics
    /**
     * Counts screen openings across the app; the count is only logged.
     */
    public static void countNumbersOfClicks(String screenName, Activity activity) {
        // Static, never reset and not synchronized; the count lasts only as long as the process.
        numberOfClicks++;
        Log.d(TAG, "countNumbersOfClicks " + screenName + " " + numberOfClicks);
    }

    public static FirebaseAnalytics getFirebaseAnalytics(Activity activity) {
        // Cached on the first call for the whole process; later activities get the same instance.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }
        return mFirebaseAnalytics;
    }

    /**
     * Huawei analytics, used only by builds outside the Play Store.
     */
    public static HiAnalyticsInstance getHiAnalyticsInstance(Activity activity) {
        // Cached on the first call for the whole process; later activities get the same instance.
        if (mHiAnalyticsInstance == null) {
            mHiAnalyticsInstance = HiAnalytics.getInstance(activity);
        }
        return mHiAnalyticsInstance;
    }
    //endregion
}
