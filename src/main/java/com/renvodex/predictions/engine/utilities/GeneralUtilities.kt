/*
 * Holds app-wide helpers: two string utilities, plus the logic that decides whether to show an
 * in-app message or an update dialog based on the app info from GApplication.
 * checkInAppNotification runs checkNeedEssentialUpdate first and then handles the message, so both
 * dialogs read the same app info in one pass. Repeats of the essential-update dialog are limited
 * by a LastUpdateMsgPrefs record, saved through SavePrefs, that holds the version code and the
 * date it was last shown; calculateDays turns that date into whole days elapsed. Messages already
 * shown are tracked by the message id stored in DataStorageManager.
 */
package com.renvodex.predictions.engine.utilities

import android.content.Context
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.LastUpdateMsgPrefs
import com.renvodex.predictions.engine.manager.DataStorageManager
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIManager
import java.util.Date

object GeneralUtilities {

    /**
     * Only null, "", or text that trims to "{}" count as empty: " {} " gives true, but "   " trims
     * to "", which is neither "" before trimming nor "{}", so it gives false.
     */
    fun isStringEmpty(theString: String?): Boolean {
        // An empty JSON object "{}" also counts as empty
        return theString == null || theString == "" || theString?.trim { it <= ' ' } == "{}"
    }

    fun getCommaSeperatedString(strings: List<String>): String {
        val builder = StringBuilder()
        for ((index, str) in strings.withIndex()) {
            // A comma goes before every item but the first:
            // ["a","b"] gives "a,b" and an empty list gives "".
            if (index > 0) {
                builder.append(",")
            }
            builder.append(str)
        }
        return builder.toString()
    }



    /**
     * Any Throwable, including a failed !! on missing app info or message, is logged and
     * swallowed, so callers never see a failure. The update check's result is ignored, so the
     * message dialog can still appear in the same call.
     */
    fun checkInAppNotification(context: Context) {
        try {
            val info = GApplication.getAppInfo()!!
            if (info != null && info.app != null) {
                val message = info.message

                checkNeedEssentialUpdate(context)

                if (message!!.is_active == 1) {
                    // A message id differing from the stored one (default 0) is shown and then
                    // stored, so it shows once; a message with msg_id 0 therefore counts as
                    // already seen before it is ever shown. Later calls show it again only when
                    // is_repeated is 1.
                    if (message.msg_id != DataStorageManager.getInstance()!!
                            .getIntValue(context.getString(R.string.message_id_pref), 0)
                    ) {
                        UIManager.showInAppNotificationDialog(
                            context,
                            context.getString(R.string.ok),
                            context.getString(R.string.cancel),
                            message.msg,
                            message.msg_url,
                            false
                        )
                        DataStorageManager.getInstance()!!
                            .addInt(context.getString(R.string.message_id_pref), message.msg_id)
                    } else {
                        if (message.is_repeated == 1) {
                            UIManager.showInAppNotificationDialog(
                                context,
                                context.getString(R.string.ok),
                                context.getString(R.string.cancel),
                                message.msg,
                                message.msg_url, false
                            )
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            Logger.Log_E(e)
        }

    }

    /**
     * Returns true as soon as the current version code matches an entry in either list, even if no
     * dialog was shown because the repeat window has not passed. The essential list is checked
     * only when is_active is 1, the core list only when is_core is 1.
     */
    fun checkNeedEssentialUpdate(context: Context): Boolean {
        val info = GApplication.getAppInfo()!!
        if (info != null && info.app != null) {
            val app = info.app!!

            val needUpdateVersions = app.versions_need_update
            if (app.is_active == 1 && needUpdateVersions != null) {
                for (i in 0 until needUpdateVersions.size) {
                    val currentVersionCode = GApplication.getCurrentVersionCode()

                    val needUpdateVersionCode = needUpdateVersions.get(i)
                    // Null entries are skipped and do not end the loop.
                    if (needUpdateVersionCode != null && currentVersionCode == needUpdateVersionCode) {

                        val lastUpdateMsgPref =
                            SavePrefs(
                                context,
                                LastUpdateMsgPrefs::class.java
                            ).load() as LastUpdateMsgPrefs?
                        if (lastUpdateMsgPref == null) {
                            UIManager.showUpdateDialog(
                                context,
                                app.store_url,
                                false,
                                app.msg
                            )
                            updateLastUpdateMessage(context, app.version_code, Date())

                        } else {
                            // For the same version code, the dialog returns only once the elapsed
                            // days exceed the limit: with update_message_repeat_per_days 3, a
                            // dialog shown exactly 3 days ago gives 3 > 3, false, so it waits
                            // until day 4. A different saved code shows at once and resets the
                            // record.
                            if (lastUpdateMsgPref.versionCode == app.version_code) {
                                if (calculateDays(
                                        lastUpdateMsgPref.lastShowedDate,
                                        Date()
                                    ) > app.update_message_repeat_per_days
                                ) {
                                    UIManager.showUpdateDialog(
                                        context,
                                        app.store_url,
                                        false,
                                        app.msg
                                    )
                                    updateLastUpdateMessage(context, app.version_code, Date())
                                }
                            } else {
                                UIManager.showUpdateDialog(
                                    context,
                                    app.store_url,
                                    false,
                                    app.msg
                                )
                                updateLastUpdateMessage(context, app.version_code, Date())
                            }
                        }
                        return true
                    }
                }
            }

            val needUpdateCoreVersions = app.versions_need_core_update
            // This path passes true instead of false as the third argument and keeps no record, so
            // it shows on every call while the version matches.
            if (app.is_core == 1) {
                for (i in 0 until needUpdateCoreVersions!!.size) {
                    val currentVersionCode = GApplication.getCurrentVersionCode()
                    val needUpdateVersionCode = needUpdateCoreVersions.get(i)
                    if (needUpdateVersionCode != null && currentVersionCode == needUpdateVersionCode) {
                        UIManager.showUpdateDialog(
                            context,
                            app.store_url,
                            true,
                            app.msg
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Replaces the single saved record; it stores the server's app.version_code, not the installed
     * version code.
     */
    private fun updateLastUpdateMessage(context: Context, versionCode: Int, date: Date) {
        val lastUpdateSavePrefs =
            SavePrefs(context, LastUpdateMsgPrefs::class.java)
        val lastUpdateMsgPref = LastUpdateMsgPrefs()
        lastUpdateMsgPref.versionCode = versionCode
        lastUpdateMsgPref.lastShowedDate = date
        lastUpdateSavePrefs.save(lastUpdateMsgPref)
    }

        fun calculateDays(dateEarly: Date?, dateLater: Date): Long {

        val timeEarly = dateEarly!!.time
        val timeLater = dateLater.time

        // Integer division by a fixed 86,400,000 ms day truncates: 47 hours gives 169,200,000 /
        // 86,400,000 = 1. dateEarly must be non-null.
        return (timeLater - timeEarly) / (24 * 60 * 60 * 1000)
    }
}
