/*
 * Keeps the signed-in account and two kinds of access token in local storage, reading or writing
 * each through a SavePrefs built from that model's class. Tokens and accounts are judged expired
 * by comparing their expiry millis with the current clock. An account counts as present only when
 * its userId is non-empty, a check several helpers repeat. clearAccounts resets the Obsalio user,
 * the stored account and both tokens in one step. Network errors become an Error carrying only the
 * HTTP status, pushed to an Rx emitter that is then completed.
 */
package com.renvodex.predictions.engine.servicefactory.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.obsalio.Obsalio
import com.obsalio.ObsalioUser
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.engine.servicefactory.modules.AccessToken
import com.renvodex.predictions.engine.servicefactory.modules.Error
import com.renvodex.predictions.engine.servicefactory.modules.PredictAccessToken
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import io.reactivex.ObservableEmitter
import okhttp3.Response

object Utils {

    /**
     * check whether access token has expired or not
     */
    fun isAccessTokenExpired(accessToken: AccessToken?): Boolean {
        //if access token is null then return true, represent not found one
        if (accessToken == null) {
            return true
        }
        // Expiry at exactly the current millisecond counts as expired; for example, expiry 1000
        // with clock 1000 returns true.
        return accessToken!!.getExpiredInTimeMillisecond() <= System.currentTimeMillis()
    }

    /**
     * check whether access token has expired or not
     */
    fun isAccessTokenExpired(accessToken: PredictAccessToken?): Boolean {
        //if access token is null then return true, represent not found one
        if (accessToken == null) {
            return true
        }
        return accessToken!!.getExpiredInTimeMillisecond() <= System.currentTimeMillis()
    }

    /**
     * Same null-means-expired rule as the token overloads, applied to the account's own expiry
     * time.
     */
    fun isAccessTokenExpired(ssoAccount: SSOAccount?): Boolean {
        if (ssoAccount == null) {
            return true
        }
        return ssoAccount!!.getExpiredInTimeMillisecond() <= System.currentTimeMillis()
    }

    /**
     * return error as common object with error code only
     * @param response
     * @param emitter
     */
    fun returnErrorObject(response: Response, emitter: ObservableEmitter<Any>) {
        val error = Error()
        error.code = response.code
        // The error travels as a normal onNext item, not through onError, so subscribers must
        // check the item's type; onComplete right after ends the stream.
        emitter.onNext(error)
        emitter.onComplete()
    }

    fun getSsoAccount(context: Context?): SSOAccount? {
        val savePrefs = SavePrefs(context, SSOAccount::class.java)
        // A saved account whose userId is null or empty is treated as no account, so callers get
        // null.
        val ssoAccount = savePrefs.load() as SSOAccount?
        return if (ssoAccount == null || TextUtils.isEmpty(ssoAccount.userId)) {
            null
        } else ssoAccount
    }

    fun isAccountComplete(context: Context?): Boolean {
        // TextUtils.isEmpty already covers null, so an account missing either mobileNumber or
        // userName returns false.
        val ssoAccount = getSsoAccount(context) ?: return false
        return (ssoAccount.mobileNumber != null && !TextUtils.isEmpty(ssoAccount.mobileNumber) &&
                (ssoAccount.userName != null) && !TextUtils.isEmpty(ssoAccount.userName))

    }

    fun setSsoAccount(context: Context?, ssoAccount: SSOAccount) {
        val savePrefs = SavePrefs(context, SSOAccount::class.java)
        savePrefs.save(ssoAccount)
    }

    /**Access Token related**/
    fun getAuthAccessToken(context: Context?): AccessToken? {
        /**
         * Get last saved token
         */
        val savePrefs = SavePrefs(context, AccessToken::class.java)
        // No expiry check happens here, so callers pair this with isAccessTokenExpired.
        return savePrefs.load() as AccessToken?
    }

    /**
     * set token to shared preferences
     * @param context
     * @param accessToken
     */
    fun setAccessToken(context: Context?, accessToken: AccessToken?) {
        val savePrefs = SavePrefs(context, AccessToken::class.java)
        savePrefs.save(accessToken)
    }

    fun getAuthAccessTokenForPredict(context: Context?): PredictAccessToken? {
        /**
         * Get last saved token
         */
        val savePrefs = SavePrefs(context, PredictAccessToken::class.java)
        return savePrefs.load() as PredictAccessToken?
    }

    fun setAccessTokenForPredict(context: Context?, accessToken: PredictAccessToken?) {
        val savePrefs = SavePrefs(context, PredictAccessToken::class.java)
        savePrefs.save(accessToken)
    }

    /**
     * Same userId rule as getSsoAccount, repeated inline rather than calling it.
     */
    fun isLoggedInUser(context: Context?): Boolean {
        val savePrefs = SavePrefs(context, SSOAccount::class.java)
        val ssoAccount = savePrefs.load() as SSOAccount?
        return (ssoAccount != null
                && !TextUtils.isEmpty(ssoAccount.userId))
    }

    /**
     * Returns the string -1 when no account with a userId is stored, so the result is never null.
     */
    fun getSsoUserId(context: Context?): String {
        val savePrefs = SavePrefs(context, SSOAccount::class.java)
        val ssoAccount = savePrefs.load() as SSOAccount?
        return if (ssoAccount != null
                && !TextUtils.isEmpty(ssoAccount.userId)) ssoAccount.userId!! else "-1"
    }

    fun clearSsoAccount(context: Context?) {
        val savePrefs = SavePrefs(context, SSOAccount::class.java)
        // Saving null is how an entry is cleared; clearAccounts clears both tokens the same way.
        savePrefs.save(null)
    }

    fun clearAccounts(context: Context?) {
        // The Obsalio user is reset before the stored account is cleared; setObsalioSsoUserId
        // reads the stored id, so calling it after this would send -1.
        clearObsalioSsoUserId()
        clearSsoAccount(context)
        setAccessToken(context, null)
        setAccessTokenForPredict(context, null)
    }

    fun setObsalioSsoUserId(context: Context?) {
        var obsalioUser = ObsalioUser()
        // Gets the stored userId, or -1 when no account is logged in.
        obsalioUser.userId = getSsoUserId(context)
        Obsalio.updateUser(obsalioUser)
    }

    fun clearObsalioSsoUserId() {
        var obsalioUser = ObsalioUser()
        // Sends a fresh ObsalioUser with no userId set.
        Obsalio.updateUser(obsalioUser)
    }

    /**
     * show Toast with message
     * @param msg
     */
    fun showToast(context: Context?, msg: String) {
        // Every message is shown with LENGTH_LONG.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

}
