/*
 * Collects the string keys used to put values into and read them from intent extras, plus a few
 * request parameter names for the services. A value written under one of these keys must be read
 * with the same string, and keys compare case-sensitively. Several constants that share a value
 * therefore address the same entry.
 */
package com.renvodex.predictions.engine.constants;

/**
 *
 * This class holds the application constant values that are used to share info between
 * activities
 */
public class AppParametersConstants {


    /**
     * Values for intent key
     */
    public static final String INTENT_KEY_CHAMP = "champ";
    public static final String INTENT_KEY_CHAMP_ID = "champ_id";
    public static final String INTENT_KEY_CHAMP_TYPE = "champ_type";
    public static final String INTENT_KEY_CHAMP_WEEKS = "champ_weeks";
    public static final String INTENT_KEY_ROUNDS_LIST = "roundsList";
    /**
     * selectedRound and selectedRoundPosition are distinct keys, so a round and its list index can
     * travel side by side in one Intent.
     */
    public static final String INTENT_KEY_SELECTED_ROUND = "selectedRound";
    public static final String INTENT_KEY_SELECTED_ROUND_POSITION = "selectedRoundPosition";
    public static final String INTENT_KEY_MATCHES_TYPE = "matches_type";
    public static final String INTENT_KEY_TEAM_CHAMPIONS = "champs_ids";
    public static final String INTENT_KEY_ROUND = "round";
    /**
     * The string id is also the value of SERVICE_PARAMETER_KEY_CHAMP_ID and
     * SERVICE_PARAMETER_KEY_NEWS_ID, so in one Bundle or parameter map these three constants refer
     * to a single slot.
     */
    public static final String INTENT_KEY_ID = "id";
    public static final String INTENT_KEY_SCORERS_CURRENT_PAGE_NUMBER = "current_page_number";

    public static final String INTENT_KEY_MATCH_DATE_MONTH = "picker_month";
    public static final String INTENT_KEY_MATCH_DATE_PREVIOUS = "match_date_previous";
    public static final String INTENT_KEY_MATCH_DATE_NEXT = "match_date_next";
    public static final String INTENT_KEY_MATCH_DATE_LESS = "match_lt";
    public static final String INTENT_KEY_MATCH_DATE_GREATER_EQUAL = "match_ge";
    public static final String INTENT_KEY_DAY_HOURS_UTC = "day_hour_utc";
    public static final String INTENT_KEY_COVERAGE_TYPE_ID = "coverage_id";
    public static final String INTENT_KEY_USERS_IDS = "users_ids";
    public static final String INTENT_KEY_MATCHES_IDS = "matches_ids";
    public static final String INTENT_KEY_MATCHES_SKIP_VALUE = "skip";
    public static final String INTENT_KEY_COUNTRY_IP = "country_ip";
    /**
     * Same value as INTENT_KEY_MATCH_ID below, so either constant reads what the other wrote.
     */
    public static final String INTENT_KEY_MATCHE_ID="match_id";

    public static final String INTENT_KEY_CHALLENGE_ID = "challenge_id";

    public static final String INTENT_KEY_PREDICTIONS_BULK = "predictions_bulk";

    public static final String INTENT_KEY_NEXT_MATCH="Next_match";

    public static final String INTENT_KEY_MATCH_ID = "match_id";

    public static final String INTENT_KEY_GROUP = "group";
    public static final String INTENT_KEY_GROUP_ID = "group_id";

    public static final String INTENT_KEY_IS_MY_CHALLENGE = "is_my_challenge";

    public static final String INTENT_KEY_HOME_TEAM_ID = "home_team";
    public static final String INTENT_KEY_AWAY_TEAM_ID = "away_team";

    public static final String SERVICE_PARAMETER_KEY_CHAMP_ID = "id";
    /**
     * roundId is camel-case, unlike snake_case intent keys such as champ_id, so the two spellings
     * are different keys and cannot be swapped.
     */
    public static final String SERVICE_PARAMETER_KEY_ROUND_ID = "roundId";
    public static final String INTENT_KEY_DAY = "day";
    public static final String INTENT_KEY_WEEK = "week";
    public static final String INTENT_KEY_MONTH = "month";
    public static final String INTENT_KEY_YEAR = "year";

    public static final String INTENT_KEY_PREDICTIONS = "predictions";

    public static final String INTENT_KEY_USER_ID = "user_id";

    public static final String SERVICE_PARAMETER_KEY_PAGE = "page";

    public static final String INTENT_KEY_FILTER="filter";

    /**
     * Upper-case ID is a different key from the lower-case id used by INTENT_KEY_ID, since keys
     * are matched exactly.
     */
    public static final String INTENT_KEY_SERVICE_ID = "ID";

    public static final String INTENT_KEY_FIRST_NAME="firstName";
    public static final String INTENT_KEY_LAST_NAME="lastName";
    public static final String INTENT_KEY_URL="url";
    public static final String INTENT_KEY_TITLE="title";
    public static final String INTENT_KEY_USERNAME="username";
    public static final String INTENT_KEY_PASSWORD="password";
    public static final String INTENT_KEY_OLD_PASSWORD="oldPassword";
    public static final String INTENT_KEY_NEW_PASSWORD="newPassword";
    public static final String INTENT_KEY_GENDER="gender";
    public static final String INTENT_KEY_EMAIL="email";
    public static final String INTENT_KEY_PICTURE="picture";
    public static final String INTENT_KEY_MOBILE="mobile";
    public static final String INTENT_KEY_FACEBOOK_TOKEN="token_username";
    public static  final String SERVICE_PARAMETER_KEY_NEWS_ID="id";
    public static final String SERVICE_PARAMETER_KEY_ALBUM_ID = "album_id";


    /**
     * Same text as the DATA key that SavePrefs uses inside its preferences file, but intent extras
     * and SharedPreferences are separate stores, so the two do not collide.
     */
    public static final String INTENT_KEY_DATA = "DATA";

    public static final String INTENT_KEY_SPONSOR_DASHBOARD_URL = "SPONSOR_DASHBOARD_URL";

    public static final String INTENT_IS_MY_PREDICTIONS = "isMyPredictionsOnly";

    // Page and page size parameters
    public static final String SERVICE_PARAMETER_KEY_PAGE_SIZE = "PageSize";
    /**
     * PageSize here and pagesize in SERVICE_PARAMETER_KEY_CHAMP_MATCHES_PAGE_SIZE differ only in
     * case, so they are distinct parameter names.
     */
    public static final String SERVICE_PARAMETER_KEY_PAGE_NUMBER = "PageNumber";

    public static final String INTENT_KEY_IS_ALLOW_RETURN_HOME_SCREEN = "isAllowReturnHomeScreen";

    /**
     * The constant's name says tab, but the stored string is selectedPosition; readers must use
     * this constant to match it.
     */
    public static final String INTENT_KEY_SELECTED_TAB = "selectedPosition";

    public static final String SERVICE_PARAMETER_KEY_CHAMP_MATCHES_PAGE_SIZE= "pagesize";

}
