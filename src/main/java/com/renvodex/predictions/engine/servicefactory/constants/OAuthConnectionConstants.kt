/*
 * Holds string constants for OAuth 2 password-grant token requests and for SSO key names. Each
 * *_VARIABLE gives a parameter name and is paired with a *_VALUE, and the _PREDICT set repeats the
 * same names with its own values.
 */
package com.renvodex.predictions.engine.servicefactory.constants

object OAuthConnectionConstants {
    const val GRANT_TYPE_VARIABLE = "grant_type"
    const val GRANT_TYPE_VALUE = "password"
    const val USERNAME_VARIABLE = "UserName"
    const val USERNAME_VALUE = "YOUR_USERNAME"
    const val PASSWORD_VARIABLE = "Password"
    const val PASSWORD_VALUE = "YOUR_PASSWORD"
    const val CLIENT_ID_VARIABLE = "client_id"
    const val CLIENT_ID_VALUE = "YOUR_CLIENT_ID"
    const val CLIENT_SECRET_VARIABLE = "client_secret"
    const val CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET"

    // Authorization keyValues
    const val SSO_TOKEN = "ssoToken"
    /**
     * These keys differ from the OAuth parameter names by their sso prefix.
     */
    const val SSO_REFRESH_TOKEN = "ssoRefreshToken"
    const val SSO_EXPIRE_DATE = "ssoExpireDate"
    const val SSO_USER_ID = "ssoUserId"
    /**
     * refresh_token is the standard OAuth 2 parameter name for a refresh grant.
     */
    const val REFRESH_TOKEN_KEY = "refresh_token"

    const val GRANT_TYPE_VARIABLE_PREDICT = "grant_type"
    const val GRANT_TYPE_VALUE_PREDICT = "password"
    const val USERNAME_VARIABLE_PREDICT = "UserName"
    const val USERNAME_VALUE_PREDICT = "YOUR_PREDICT_USERNAME"
    const val PASSWORD_VARIABLE_PREDICT = "Password"
    const val PASSWORD_VALUE_PREDICT = "YOUR_PREDICT_PASSWORD"
    const val CLIENT_ID_VARIABLE_PREDICT = "client_id"
    const val CLIENT_ID_VALUE_PREDICT = "YOUR_PREDICT_CLIENT_ID"
    const val CLIENT_SECRET_VARIABLE_PREDICT = "client_secret"
    const val CLIENT_SECRET_VALUE_PREDICT = "YOUR_PREDICT_CLIENT_SECRET"
    /**
     * It matches REFRESH_TOKEN_KEY, the same refresh_token name.
     */
    const val REFRESH_TOKEN_KEY_PREDICT = "refresh_token"

}
