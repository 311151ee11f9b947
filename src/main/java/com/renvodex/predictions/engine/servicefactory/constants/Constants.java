/*
 * Gathers fixed values for talking to the servers: request method and authentication codes, host
 * base URLs, relative API paths, absolute links, status codes, and an integer ID per API call. The
 * hosts end with a slash, so a relative path such as group/join is appended directly. Paths
 * containing %s are String.format patterns whose arguments fill in page numbers, ids or query
 * text, in order.
 */
package com.renvodex.predictions.engine.servicefactory.constants;

/**
 * Constants relating to the service interactions with the
 * server side
 */

public class Constants {

    public final static long API_TIMEOUT = 60;

    /*
    Request Methods
    */
    public final static int METHOD_GET = 0;
    /**
     * Request method codes run 0 to 2 for GET, POST and PUT; no other HTTP method has a code here.
     */
    public final static int METHOD_POST = 1;
    public final static int METHOD_PUT = 2;

    //used to send request data as raw
    public static final int POST_TYPE_RAW=0;
    //used to send request data as body
    public static final int POST_TYPE_BODY=1;

    // Authentication types
    public final static int AUTH_NONE = 0;

    /**
     * Authentication codes use 0, 1, 3 and 4, leaving 2 unassigned in this class.
     */
    public final static int AUTH_ACCESS_TOKEN = 1;
    // Authentication on predict gate
    public final static int AUTH_ACCESS_TOKEN_PREDICT = 4;

    // Authentication on sso
    public final static int AUTH_ACCESS_TOKEN_SSO = 3;

    //Error code constants
    public static final int ERROR_INVALID_USERNAME_PASSWORD=1001;


    /**
     * API's Hosts
     */

    public final static String SERVICE_SPORTS_ENGINE_ENDPOINT = "https://seapi.matchhub.example/";
    /**
     * Like the other hosts, this ends with a slash, so joining it with API_PostGroupUrl gives the
     * host followed by group with no double or missing slash.
     */
    public final static String SERVICE_PREDICT_GATE_ENDPOINT = "https://predictgate.matchhub.example/";
    public final static String SERVICE_SSO_ENDPOINT = "https://sso.mediagroup.example/";

    /**
     * Profile base on the same host as SERVICE_SSO_ENDPOINT, with profile/ already appended, so
     * only the rest of the path is added.
     */
    public final static String SERVICE_SSO_BASE_PROFILE_URLS = "https://sso.mediagroup.example/profile/";


    /**
     * API's Urls
     */

    public final static String API_PredictTokenServiceUrl = "token";
    /**
     * API_PredictTokenServiceUrl and API_SSoLoginURL are both the bare path token, so the host a
     * request goes to decides which token service answers.
     */
    public final static String API_SportEngineOauthTokenServiceUrl = "oauth/token";
    /**
     * One %s takes the filter expression and lands after $filter= and a space; a filter X yields
     * api/championships?$filter= X&$select=... with the select and expand parts unchanged.
     */
    public final static String API_ChampionListFromSportsEngineUrl = "api/championships?$filter= %s&$select=Id,Name,ChampionshipTypeId,ChampionshipTypeName,Weeks&$expand=Rounds,Stages($expand=Groups,Rounds)";
    public final static String API_SsoUserAccountUrl = "api/account";
    public final static String API_ActiveChampionsFromPredictUrl = "activechamps";
    /**
     * Page and page size are fixed at 1 and 10, so this path takes no format arguments.
     */
    public final static String API_ChampScoreRankFromPredictUrl = "user/champsrank/page/1/pageSize/10";

    /**
     * An absolute URL that is not joined with a host; its one %s receives the IP address.
     */
    public final static String API_CountryTimezoneURL = "http://ip2location.mediagroup.example/api/GeoIP?client=YOUR_GEOIP_CLIENT_ID&ip=%s";

    public final static String API_PostUserPredictionsBulkUrl = "predictionbulk";
    /**
     * Two %s in order: page number, then the query string after the question mark; formatting with
     * 2 and champId=5 gives predictionbulk/page/2/pageSize/10?champId=5.
     */
    public final static String API_GetBulkPredictionsUrl = "predictionbulk/page/%s/pageSize/10?%s";
    public final static String API_GetInvitationsUrl = "group/invites?page=1&pageSize=50";
    /**
     * Only the page varies; pageSize is fixed at 100 here, against 10 or 50 in the other list
     * paths.
     */
    public final static String API_GetMyGroupsUrl = "group/user?page=%s&pageSize=100";
    public final static String API_PostGroupUrl = "group";
    /**
     * PUT and GET share the path group/ plus the id, so only the request method tells them apart.
     */
    public final static String API_PutGroupUrl = "group/%s";
    public final static String API_GetGroupUrl = "group/%s";
    public final static String API_InviteUserUrl = "group/invite";
    public final static String API_JoinGroupUrl = "group/join";
    /**
     * Group id first, then page: group 7, page 2 gives group/7/rank?page=2&pageSize=10.
     */
    public final static String API_GetGroupRankUrl = "group/%s/rank?page=%s&pageSize=10";
    public final static String API_GenerateGroupCodeUrl= "group/refreshcode";
    public final static String API_DeleteUserFromGroupUrl= "group/deleteuser";
    public final static String API_HandleInviteUrl= "group/handleinvite";
    public final static String API_GetMyChallengesUrl= "challenge/user/page/%s/pageSize/10";
    public final static String API_GetChallengesUrl= "challenge/page/%s/pageSize/10";
    public final static String API_GetChallengeUrl= "challenge/%s";
    /**
     * Challenge id, then page: id 4, page 1 gives challenge/4/rank/page/1/pageSize/10.
     */
    public final static String API_GetChallengeRankUrl= "challenge/%s/rank/page/%s/pageSize/10";
    public final static String API_JoinChallengeUrl= "challenge/join";
    /**
     * Three arguments in order: page, page size, champ id; 1, 20 and 3 give
     * champ/usersrank/page/1/pageSize/20?champId=3.
     */
    public final static String API_ChampRankPredictionsUrl = "champ/usersrank/page/%s/pageSize/%s?champId=%s";
    public final static String API_GetUserMatchPredictionsUrl = "prediction?matchId=%s&champId=%s";
    public final static String API_PostUserMatchPredictionsUrl = "prediction";

    public final static String API_MatchEventScoreDetails = "rank/matcheventsscore?matchId=%s";
    public final static String API_MatchStatisticsPredictionsUrl = "statistics?matchId=%s";

    public final static String API_GetHomeUrl = "home";

    public final static String API_GetUserProfileUrl = "profile/%s";
    /**
     * User id first, then championship id; the challenge variant below takes user id, then
     * challenge id.
     */
    public final static String API_GetUserRecentChampMatchesUrl = "profile/%s/championship/%s";
    public final static String API_GetUserRecentChallengeMatchesUrl = "profile/%s/challenge/%s";

    // Account management urls
    public static final String API_SSoLoginURL = "token";

    public static final String API_SSoForgotPasswordURL = "api/forgotpassword";

    public static final String API_SSoEditProfileURL = "api/account";

    public final static String API_SSoRegisterURL = "api/register";

    public final static String API_SSoChangePasswordURL = "api/changepassword";

    public static final String API_SSoFacebookLoginURL = "api/ExternalLogin";

    public static final String API_DeleteAccountUrl = "api/DeleteUser";
    // Client id for the sso server
    public static final String FILGOAL_SSO_CLIENT_ID = "YOUR_SSO_CLIENT_ID";
    public static final String PREDICT_CLIENT_ID = "YOUR_PREDICT_CLIENT_ID";
    /**
     * Media bases end with a slash, so a file name is appended directly; player, team and
     * championship images sit under separate Photos folders.
     */
    public static final String MEDIA_PLAYER="https://semedia.matchhub.example/Photos/Person/Medium/";
    public static final String MEDIA_TEAM="https://semedia.matchhub.example/Photos/Team/Medium/";
    public static final String MEDIA_CHAMPIONSHIP_SQUAD="https://semedia.matchhub.example/Photos/Championship/Medium/";
    // URL For about us page
    public static final String PREDICT_ABOUT_US = "https://predictandwin.matchhub.example/home/about?&isMobile=true";
    // URL For terms and prizes pages
    public static final String PREDICT_TERMS = "https://predictandwin.matchhub.example/home/rules?&isMobile=true&champId=";
    /**
     * The terms and prizes URLs end with champId=, so the championship id is concatenated straight
     * onto the string.
     */
    public static final String PREDICT_PRIZES = "https://predictandwin.matchhub.example/home/prizes?&isMobile=true&champId=";

    // URL for appInfo.txt
    public final static String AppInfoServiceUrl = "https://predictandwin.matchhub.example/AndroidApp/predictappinfo.txt";
    // URL for sponsor dashboard
    public static final String TEST_API_SPONSORSHIP_DASHBOARD = "https://api.matchhub.example/mobileappresources/Android/RussiaSponsorShips/assetsNewDashboard/predictAndroidNewSponsor.txt";


    // Link for win more
    public static final String PREDICT_WIN_MORE = "http://predictandwin.matchhub.example/prediction/predict?";
    // Link for challenge details
    public static final String PREDICT_CHALLENGE_PROFILE = "http://predictandwin.matchhub.example/challenge?";
    // Link for championship details (bulk)
    public static final String PREDICT_CHAMPIONSHIP_PROFILE = "http://predictandwin.matchhub.example/prediction/bulk?";
    // Link for group details
    public static final String PREDICT_GROUP_PROFILE = "http://predictandwin.matchhub.example/group?";


    /**
     * API's status codes
     */

    public final static int STATUS_INVITATION_ALREADY_SENT =420;
    public final static int STATUS_USER_ALREADY_JOINED =421;

    /**
     * API's IDs
     */
    public final static int ID_APP_INFO_API = 0;
    /**
     * Every API ID in this class is a distinct int, but the values are not contiguous: 4, 5, 6, 8,
     * 10 and others are unused. A new ID must be checked against the whole list, including the
     * account and sponsorship blocks further down.
     */
    public final static int ID_ChampionListFromSportsEngineUrl = 1;
    public final static int ID_ActiveChampionsFromPredictUrl = 2;
    public final static int ID_ChampScoreRankFromPredictUrl = 3;
    /**
     * Listing order does not follow value: 13 sits among 1 to 3 here, and 30 comes after 31 and 32
     * below.
     */
    public final static int ID_GET_CHAMP_RANK_PREDICTION_API = 13;

    public final static int ID_POST_USER_PREDICTIONS_BULK_API=7;
    public final static int ID_POST_USER_MATCH_PREDICTION_API=9;
    public final static int ID_MATCH_STATISTICS_PREDICTION_API = 12;
    public final static  int ID_MATCH_EVENT_SCORE_DETAILS_API = 11;

    public final static int ID_COUNTRY_TIMEZONE_API = 17;
    public final static int ID_GET_BULK_PREDICTIONS_API = 19;
    public final static int ID_GET_BULK_PREDICTION_API = 20;
    public final static int ID_POST_CREATE_GROUP_API = 21;
    public final static int ID_PUT_CREATE_GROUP_API = 22;
    public final static int ID_GENERATE_GROUP_CODE_API = 23;
    public final static int ID_Get_GROUP_API = 24;
    public final static int ID_INVITE_USER_API = 25;
    public final static int ID_JOIN_GROUP_API = 26;
    public final static int ID_DELETE_USER_GROUP_API = 27;
    public final static int ID_GET_GROUP_RANK_API = 28;
    public final static int ID_SSO_GET_ACCOUNT_DETAILS_API = 29;
    public final static int ID_GET_INVITATIONS_API = 31;
    public final static int ID_GET_MY_GROUPS_API = 32;
    public final static int ID_HANDLE_INVITATION_API = 30;
    public final static int ID_GET_CHALLENGES_API = 33;
    public final static int ID_Get_CHALLENGE_API = 34;
    public final static int ID_Get_CHALLENGE_RANK_API = 35;
    public final static int ID_JOIN_CHALLENGE_API = 36;

    public final static int ID_Get_HOME_API = 37;
    public final static int ID_Get_USER_PROFILE_API = 38;
    public final static int ID_Get_USER_RECENT_CHAMP_MATCHES_API = 39;
    public final static int ID_Get_USER_RECENT_CHALLENGE_MATCHES_API = 40;

    public final static int ID_GET_MY_CHALLENGES_API = 41;

    // Account management
    public static final int ID_SSO_LOGIN=58;
    /**
     * Account IDs run 58 to 63, with delete account at 64 and sponsorship at 50.
     */
    public static final int ID_SSO_REGISTER=59;
    public static final int ID_SSO_FORGOT_PASSWORD=60;
    public static final int ID_SSO_LOGIN_FACEBOOK=61;
    public static final int ID_SSO_CHANGE_PASSWORD=62;
    public static final int ID_SSO_EDIT_PROFILE=63;

    // Sponsorship API
    public static final int ID_SPONSORSHIP_DASHBOARD = 50;

    // Delete account
    public static final int ID_SSO_DELETE_ACCOUNT = 64;

    // Login types
    public static final int  LOGIN_TYPE_ACCOUNT = 0;
    /**
     * Login types 0 and 1 reuse the numbers of the METHOD and AUTH codes; they form a separate
     * code set and only compare meaningfully with each other.
     */
    public static final int  LOGIN_TYPE_FACEBOOK = 1;

    /**
     * Log options
     */
    public final static boolean API_ALLOW_LOG = true;
}
