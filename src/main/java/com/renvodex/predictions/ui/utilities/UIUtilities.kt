/*
 * Shared helpers for the app's screens: input checks, fonts, locale and density handling, timing,
 * toasts and snackbars, keyboard and network checks, match-list filtering, list padding and
 * merging for prediction inputs, and dialog builders. Every dialog except the join-group one
 * inflates the same error-message layout and shows or hides its title, message and second button
 * to suit the case. The pad, merge and exclude helpers work as a set on lists of Int or Penalty.
 * Pad helpers append empty slots (zero or a blank Penalty), merge helpers overwrite slots by index
 * from a user list, and exclude helpers copy out only the filled entries. Mutable state outside
 * this object is the toast held in GApplication and the WinMoreActivity.messageDialog flag. That
 * flag, with the weak reference kept here, lets only one titled message dialog show at a time.
 */
package com.renvodex.predictions.ui.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predict.Penalty
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.servicefactory.RequestListener
import com.renvodex.predictions.engine.servicefactory.ServiceFactory
import com.renvodex.predictions.engine.servicefactory.requests.JoinGroupRequest
import com.renvodex.predictions.engine.servicefactory.response.GetBulkPredictionsResponse
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import java.util.regex.Pattern

/**
 * A Kotlin object, so one instance serves every caller; shownMessageDialog is its only mutable
 * field.
 */
object UIUtilities {

    /**
     * The dialog last shown by the three-argument showMessageDialog, held weakly so this object
     * does not keep it or its activity in memory; null until that method first runs.
     */
    private var shownMessageDialog: WeakReference<Dialog>? = null

    /**
     * Reports whether the remembered dialog no longer counts as showing. It gives false if nothing
     * was ever shown, true if the dialog has been collected, false if the dialog exists but has no
     * owner activity, and otherwise true only when that activity is finishing or destroyed.
     */
    private fun isMessageDialogStale(): Boolean {
        val ref = shownMessageDialog ?: return false
        val owner = ref.get()?.ownerActivity ?: return ref.get() == null
        return owner.isFinishing || owner.isDestroyed
    }

    /**
     * Splits on every comma with no trimming, so "a,,b" gives ["a", "", "b"] and an empty string
     * gives a list holding one empty string.
     */
    fun getSplittedString(str: String): List<String> {
        return str.split(",")
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so -3 % 2 is -1 (false) while -4 % 2 is 0 (true).
     */
    fun isEven(value: Int): Boolean {
        return value % 2 == 0
    }

    /**
     * Relies on Double parsing, so forms such as "1e3" or "-0.5" count as numeric, while an empty
     * string throws and returns false.
     */
    fun isNumeric(str: String): Boolean {
        try {
            val d = str.toDouble()
        } catch (nfe: NumberFormatException) {
            return false
        }

        return true
    }

    /**
     * The only rule is length: "12345" fails and "123456" passes.
     */
    fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }

    fun isEmailValid(email: String?): Boolean {
        val EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)" + "*(\\.[A-Za-z]{2,})$"
        val pattern = Pattern.compile(EMAIL_PATTERN)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * Loads the bold font from assets each call and applies it to the view.
     */
    fun setBoldFont(context: Context, tv: TextView) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Cairo-Bold.ttf")
        tv.typeface = typeface
    }

    /**
     * Same as the TextView overload, applied to an edit field.
     */
    fun setBoldFont(context: Context, tv: EditText) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Cairo-Bold.ttf")
        tv.typeface = typeface
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails, in which case the
     * stack trace is printed.
     */
    fun getAppVersion(context: Context): String? {

        var versionName: String? = null

        try {

            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * Appends a density suffix and ".png" chosen by exact densityDpi. For example, "img/logo" on a
     * 480 dpi screen becomes "img/logo_xxhdpi.png". Low and medium both map to "_mdpi". Any value
     * not listed, such as 420, gets "_default.png".
     */
    fun appendDenistyToURL(context: Context, url: String): String {
        var url = url
        val density = context.resources.displayMetrics.densityDpi
        when (density) {
            DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM -> url += "_mdpi.png"
            DisplayMetrics.DENSITY_HIGH -> url += "_hdpi.png"
            DisplayMetrics.DENSITY_XHIGH -> url += "_xhdpi.png"
            DisplayMetrics.DENSITY_XXHIGH -> url += "_xxhdpi.png"
            else -> url += "_default.png"
        }
        Logger.Log_D(url)
        return url
    }

    /**
     * An empty code leaves everything unchanged. Otherwise it sets the JVM default locale and
     * pushes a fresh Configuration carrying only that locale into this context's resources.
     */
    fun updateLanguage(context: Context, selectedLanguage: String) {
        if (selectedLanguage != "") {
            val defaultLocale = Locale(selectedLanguage)
            Locale.setDefault(defaultLocale)
            val prefs = context.resources
            val config = Configuration()
            val dm = prefs.displayMetrics
            config.locale = defaultLocale
            context.resources.updateConfiguration(config, dm)
        }
    }

    /**
     * Compares year and day-of-year, each read in its own calendar's time zone, so Dec 31 and Jan
     * 1 of the next year differ on the year.
     */
    fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Elapsed milliseconds since startTime; negative if startTime lies in the future.
     */
    fun getTimeInterval(startTime: Long): Long {

        val newTime = System.currentTimeMillis()

        return newTime - startTime

    }

    fun getCurrentSystemMillisecond(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Cancels the toast kept in GApplication before making the new one, so quick calls replace
     * each other instead of queueing; the new toast is stored for the next cancel.
     */
    fun showToast(context: Context?, messageResourceId: Int) {

        GApplication.cancelToast()

        GApplication.mToast = Toast.makeText(context, messageResourceId, Toast.LENGTH_LONG)

        GApplication.mToast!!.show()
    }

    /**
     * Anchored to the activity's root content view so it works on any screen layout.
     */
    fun showSnackbar(activity: Activity, messageResourceId: Int) {
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content), messageResourceId,
            Snackbar.LENGTH_LONG
        )
        snackbar.show()
    }

    /**
     * String version of the resource-id toast above, with the same cancel-and-replace behaviour.
     */
    fun showToast(context: Context?, message: String?) {

        GApplication.cancelToast()

        GApplication.mToast = Toast.makeText(context, message, Toast.LENGTH_LONG)

        GApplication.mToast!!.show()
    }

    /**
     * A null activity is a no-op. When no view has focus, the !! throws and the catch only logs,
     * so nothing happens.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) {
            return
        }
        try {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )

        } catch (t: Throwable) {
            Logger.Log_D(t.message + " ")
        }

    }

    /**
     * Walks the tab strip (the layout's first child) and each tab's direct children. Every
     * TextView found gets the regular font at 11sp, mirrored with rotationY 180 when
     * isAllowRotation is true.
     */
    fun changeTabsFont(activity: Activity, tabLayout: TabLayout, isAllowRotation: Boolean) {

        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    val typeface = Typeface.createFromAsset(activity.assets, "fonts/Cairo-Regular.ttf")
                    val tab_child = tabViewChild as TextView
                    tab_child.typeface = typeface
                    val dp = activity.resources.displayMetrics.density
                    tab_child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    if (isAllowRotation)
                        tab_child.rotationY = 180f
                }
            }
        }
    }

    /**
     * Returns the active network's info; the !! throws when no network is active.
     */
    fun getNetworkInfo(context: Context): NetworkInfo {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo!!
    }

    /**
     * Returns true only for a network that is connected or connecting. Any throw, including the
     * no-network case from getNetworkInfo, is logged and gives false.
     */
    fun isNetworkConnectionExists(context: Context): Boolean {
        var isConnected = false
        try {
            val networkInfo = getNetworkInfo(context)
            if (networkInfo != null && networkInfo.isConnectedOrConnecting)
                isConnected = true
        } catch (e: Throwable) {
            Logger.Log_E(e)
        }

        return isConnected
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile, without checking its connected
     * state; other types such as Ethernet give false.
     */
    fun hasConnection(context: Activity): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo //Get the connection info of device
        if (networkInfo != null) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return true
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return true
            }
        }
        return false
    }


    /**
     * Appends in response order to the caller's list without clearing it first, so calling twice
     * on the same list duplicates entries.
     */
    fun fillPreviousMatches(previousMatchesResponse: GetBulkPredictionsResponse, previousMatches: ArrayList<BulkMatch>) {
        for (i in previousMatchesResponse.matches!!.indices) {
            val match = previousMatchesResponse.matches!![i]
            if (match.matchStatusId == 11 || match.matchStatusId == 12) {// Skip matches with status 11 or 12
                continue
            }
            previousMatches.add(match)
        }
    }

    fun fillNextMatchesIncludeLive(nextMatchesResponse: GetBulkPredictionsResponse, nextMatches: ArrayList<BulkMatch>) {

        // Hours times 60 gives the prediction-disable window in minutes, compared with
        // diffInMinutes below. With 2 hours the window is 120: a match 90 minutes away is skipped
        // and one 180 minutes away is added.
        val timeInMilliseconds = nextMatchesResponse.hoursToDisablePredictions * 60
        for (i in nextMatchesResponse.matches!!.indices) {
            val nextMatch = nextMatchesResponse.matches!![i]
            if (nextMatch.matchStatusId == 9) {// Skip matches with status 9
                continue
            }
            // Milliseconds from now to the match start, converted to seconds. The integer
            // divisions below truncate, so 119 seconds counts as 1 minute. A start already past
            // gives a negative value, which falls below any non-negative window.
            val differenceInSeconds = (DateManipulationHelper.getEpochTimeWithDeviceTimezone(nextMatch.date) - DateManipulationHelper.uTCCalendar.time.time) / 1000
            val diffInMinutes = differenceInSeconds / 60
            val diffInHours = diffInMinutes / 60
            val diffInDays = diffInHours / 24
            if (diffInMinutes < timeInMilliseconds)// skip matches starting within the prediction-disable window
                continue
            nextMatches.add(nextMatch)
        }
    }

    /**
     * Appends size zeros, where zero marks an empty slot that excludeNullItems later drops; a size
     * of zero or less appends nothing.
     */
    fun generateEmptyArrayList(size: Int, list: ArrayList<Int?>?) {
        for (i in 0 until size) {
            list!!.add(0)
        }
    }

    /**
     * Appends size blank Penalty objects as empty slots for the merge step.
     */
    fun generateEmptyPenaltyArrayList(size: Int, list: ArrayList<Penalty?>?) {
        for (i in 0 until size) {
            list!!.add(Penalty() as Penalty?)
        }
    }

    /**
     * Returns a new list keeping only non-null, non-zero entries in order, e.g. [3, null, 0, 5]
     * gives [3, 5]; the input is not changed.
     */
    fun excludeNullItems(list: ArrayList<Int?>?): ArrayList<Int?> {
        val newList = ArrayList<Int?>()
        for (i in list!!.indices) {
            if (list[i] != null && (list[i] == null || list[i] != 0)) {
                newList.add(list[i])
            }
        }
        return newList
    }

    /**
     * Keeps penalties that are non-null with a non-null, non-zero playerId, so blank padding
     * entries are dropped.
     */
    fun excludeNullPenaltyItems(list: ArrayList<Penalty?>?): ArrayList<Penalty?> {
        val newList = ArrayList<Penalty?>()
        for (i in list!!.indices) {
            if (list[i] != null && list[i]!!.playerId != null && (list[i]!!.playerId == null || list[i]!!.playerId != 0)) {
                newList.add(list[i])
            }
        }
        return newList
    }

    /**
     * Overwrites generatedList slot by slot from userList, and user entries past its size are
     * dropped. Generated [0,0,0] with user [7,8] becomes [7,8,0]; generated of size 2 with user
     * [1,2,3,4] becomes [1,2].
     */
    fun mergeItems(generatedList: ArrayList<Int?>?, userList: ArrayList<Int?>?) {
        for (i in userList!!.indices) {
            if (i <= generatedList!!.size - 1) {
                generatedList!![i] = userList!![i]
            }
        }
    }

    /**
     * Same slot-by-slot overwrite for penalties; the user's Penalty references are placed in the
     * list as they are.
     */
    fun mergePenaltiesItems(generatedList: ArrayList<Penalty?>?, userList: ArrayList<Penalty?>?) {
        for (i in userList!!.indices) {
            if (i <= generatedList!!.size - 1) {
                generatedList!![i] = userList!![i]
            }
        }
    }

    /**
     * The message goes in the title view and the body view is hidden. The dialog stays cancelable
     * and does not use the shared one-dialog flag.
     */
    fun showMessageDialogWithoutFinish(context: Context?, message: String?) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_error_message)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val titleTV = dialog.findViewById<TextView>(R.id.tv_title)
        titleTV.visibility = View.VISIBLE
        titleTV.text = message

        val messageTV = dialog.findViewById<TextView>(R.id.tv_message)
        messageTV.visibility = View.GONE
        val okBtn = dialog.findViewById<Button>(R.id.btn_yes)
        okBtn.setText(R.string.agree)
        val noBtn = dialog.findViewById<Button>(R.id.btn_no)
        noBtn.visibility = View.GONE
        okBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * OK dismisses the dialog, opens the edit-profile screen and then finishes the calling
     * activity.
     */
    fun showCompleteAccountMessageDialog(activity: Activity) {
        val context: Context = activity
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_error_message)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val titleTV = dialog.findViewById<TextView>(R.id.tv_title)
        titleTV.visibility = View.GONE
        val messageTV = dialog.findViewById<TextView>(R.id.tv_message)
        messageTV.text = activity.getString(R.string.please_fill_account)
        UIUtilities.setBoldFont(context, messageTV)
        val okBtn = dialog.findViewById<Button>(R.id.btn_yes)
        okBtn.setText(R.string.ok)
        val noBtn = dialog.findViewById<Button>(R.id.btn_no)
        noBtn.visibility = View.GONE
        okBtn.setOnClickListener {
            dialog.dismiss()
            UIManager.startEditProfileActivity(activity)
            activity.finish()
        }
        dialog.show()
    }

    /**
     * Non-cancelable, so only OK closes it, and the activity is finished afterwards only when
     * finishActivityAfterDismiss is true.
     */
    fun showMessageDialog(activity: Activity, message: String?, finishActivityAfterDismiss: Boolean) {
        val context: Context = activity
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_error_message)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val titleTV = dialog.findViewById<TextView>(R.id.tv_title)
        titleTV.visibility = View.GONE
        val messageTV = dialog.findViewById<TextView>(R.id.tv_message)
        messageTV.text = message
        UIUtilities.setBoldFont(context, messageTV)
        val okBtn = dialog.findViewById<Button>(R.id.btn_yes)
        okBtn.setText(R.string.ok)
        val noBtn = dialog.findViewById<Button>(R.id.btn_no)
        noBtn.visibility = View.GONE
        okBtn.setOnClickListener {
            dialog.dismiss()
            if (finishActivityAfterDismiss)
                activity.finish()
        }
        dialog.show()
    }

    fun showMessageDialog(context: Context, title: String?, message: String?) {

        // The shared flag allows only one of these dialogs at a time. The OK button clears it,
        // and it is ignored once the activity that showed the dialog is gone, so the dialog below
        // is non-cancelable to keep back or outside touches from leaving the flag set.
        if (WinMoreActivity.messageDialog && !isMessageDialogStale())
            return

        WinMoreActivity.messageDialog = true

        val dialog = Dialog(context)
        // Remembered so a later call can use isMessageDialogStale to tell whether this dialog or
        // its activity is gone.
        shownMessageDialog = WeakReference(dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_error_message)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val titleTV = dialog.findViewById<TextView>(R.id.tv_title)
        titleTV.visibility = View.VISIBLE
        titleTV.text = title

        val textTV = dialog.findViewById<TextView>(R.id.tv_message)
        textTV.text = message
        setBoldFont(context, textTV)

        val okBtn = dialog.findViewById<Button>(R.id.btn_yes)
        okBtn.setText(R.string.agree)
        val noBtn = dialog.findViewById<Button>(R.id.btn_no)
        noBtn.visibility = View.GONE
        okBtn.setOnClickListener {
            WinMoreActivity.messageDialog = false
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Join dialog: on tap it hides the keyboard, rejects an empty code with a toast, and otherwise
     * shows the progress bar and sends service request 26. Success opens the group details when a
     * body came back and closes the dialog. A 400 error shows the invalid-code toast and any other
     * error shows the reload toast, leaving the dialog open to retry.
     */
    fun showJoinGroupDialog(activity: Activity?) {
        val context: Context = activity!!
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_join_group)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val textET = dialog.findViewById<EditText>(R.id.et_code)

        val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_join_group)

        val okBtn = dialog.findViewById<Button>(R.id.btn_join)
        okBtn.setOnClickListener {
            try {
                val inputManager = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    dialog.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } catch (ignored: Throwable) {
            }
            if (!TextUtils.isEmpty(textET.text.toString())) {
                progressBar.visibility = View.VISIBLE
                val service = ServiceFactory()
                service.callServiceWithPredictAuthToken(26, object : RequestListener {
                    // Reads the code again when the request is built and sends it as JSON under
                    // the "DATA" key.
                    override fun getUiData(serviceId: Int): Hashtable<String, String> {
                        val hashTable = Hashtable<String, String>()
                        val request = JoinGroupRequest()
                        request.groupCode = textET.text.toString()
                        hashTable["DATA"] = Gson().toJson(request)
                        return hashTable
                    }

                    override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                        progressBar.visibility = View.GONE
                        val response = data as GroupDetails?
                        if (response != null)
                            UIManager.startGroupDetailsActivity(activity, response.id)
                        dialog.dismiss()
                    }

                    override fun handleException(errorCode: Int, serviceId: Int) {
                        progressBar.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            if (errorCode == 400) R.string.invalid_code else R.string.reload_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } else
                Toast.makeText(activity, R.string.please_insert_code, Toast.LENGTH_LONG).show()

        }
        dialog.show()
    }

    /**
     * Returns a new list of tutorial drawables ordered from 3 down to 0.
     */
    fun getTutorialScreens(): ArrayList<Int> {
        val returnedList = ArrayList<Int>()
        returnedList.add(R.drawable.ic_tutorials_3)
        returnedList.add(R.drawable.ic_tutorials_2)
        returnedList.add(R.drawable.ic_tutorials_1)
        returnedList.add(R.drawable.ic_tutorials_0)

        return returnedList
    }

    /**
     * Sends the code as plain text through ACTION_SEND, started straight from the given context.
     */
    fun shareGroup(context: Context, code: String?) {
        val share_intent = Intent()
        share_intent.action = Intent.ACTION_SEND
        share_intent.putExtra(Intent.EXTRA_TEXT, code)
        share_intent.type = "text/plain"
        context.startActivity(share_intent)
    }

    /**
     * Builds the team page address from teamId and opens it through UIManager's external browser
     * helper.
     */
    fun openFilGoalTeamProfile(context: Context, teamId:Int){
        val pm = context.packageManager
        isPackageInstalled("com.renvodex.filgoal", pm)
        UIManager.startExternalBrowser(context,
        "https://teams-site.example/teams/$teamId")
    }

    /**
     * True when the package manager finds the package, false when it throws NameNotFoundException.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        try {
            packageManager.getPackageInfo(packagename, 0)
            return true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return false
    }

    fun loadUserImage(activity: Activity, userImage: ImageView) {
    }

}
