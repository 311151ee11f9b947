package com.renvodex.predictions.engine.servicefactory.modules

/**
 * Prediction server OAuth token, read from the token response and kept with SavePrefs.
 */
class PredictAccessToken : OAuthToken()
