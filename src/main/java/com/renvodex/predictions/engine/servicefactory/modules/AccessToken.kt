package com.renvodex.predictions.engine.servicefactory.modules

/**
 * Sports engine OAuth token, read from the token response and kept with SavePrefs.
 */
class AccessToken : OAuthToken()
