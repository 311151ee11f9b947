/*
 * Builds explicit Intents for the app's screens and starts them from the caller's Context or
 * Activity, and shows an in-app notice dialog, an update screen and the system browser. Each
 * launcher attaches ids or flags as extras, or whole objects serialized to JSON with Gson.
 * Launchers meant for entry from outside the normal flow add FLAG_ACTIVITY_CLEAR_TOP with
 * FLAG_ACTIVITY_NEW_TASK and set "isAllowReturnHomeScreen" to true; the opened screen reads that
 * back through isReturnMainActivity. Some data skips the Intent and goes through static fields on
 * GApplication, so those fields are written before the screen is started.
 */
package com.renvodex.predictions.ui.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.MatchEventScoreDetails
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.ui.account.changepassword.ChangePasswordActivity
import com.renvodex.predictions.ui.account.editprofile.EditProfileActivity
import com.renvodex.predictions.ui.account.forgetpassword.ForgotPasswordActivity
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.account.register.RegisterActivity
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity
import com.renvodex.predictions.ui.challenge.challengelist.ChallengesListActivity
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.champprediction.championlist.ChampionsListActivity
import com.renvodex.predictions.ui.groups.creategroup.CreateGroupActivity
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsActivity
import com.renvodex.predictions.ui.groups.grouplist.GroupsListActivity
import com.renvodex.predictions.ui.groups.managegroup.ManageGroupActivity
import com.renvodex.predictions.ui.home.InAppBrowserActivity
import com.renvodex.predictions.ui.home.TutorialActivity
import com.renvodex.predictions.ui.home.UpdateMessageActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsActivity
import com.renvodex.predictions.ui.members.MemberLatestMatchesActivity
import com.renvodex.predictions.ui.members.MemberProfileActivity
import com.renvodex.predictions.ui.notifications.NotificationsActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsActivity
import com.renvodex.predictions.ui.winmore.predictiondone.PredictionDoneActivity
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

import java.util.ArrayList

/**
 * Holds no fields of its own; every value a screen receives travels either in its Intent or
 * through GApplication.
 */
object UIManager {

    /**
     * this function is used to if the activity want shared from any activity except the home activity
     * so when user close this activity he will return to the home activity
     */
    fun isReturnMainActivity(intent: Intent?): Boolean {
        // True only when the extra is present and set to true; a null intent, a missing extra or
        // an explicit false all give false.
        return intent != null && intent.hasExtra("isAllowReturnHomeScreen") && intent.getBooleanExtra("isAllowReturnHomeScreen", false)
    }

    fun startSplashActivity(activity: Context) {
        val intent = Intent(activity, SplashActivity::class.java)
        // NEW_TASK lets this start from a non-Activity Context such as the application. CLEAR_TOP
        // finishes any activities above an existing splash instance in that task instead of
        // stacking a second one.
        val mFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(mFlags)
        activity.startActivity(intent)
    }

    /**
     * Adds no flags, so Android expects the Context to be an Activity here; an application Context
     * without FLAG_ACTIVITY_NEW_TASK makes startActivity fail.
     */
    fun startGoingToMainActivity(activity: Context) {
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
    }

    fun startLoginActivity(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    fun startChangePasswordActivity(activity: Activity) {
        val intent = Intent(activity, ChangePasswordActivity::class.java)
        activity.startActivity(intent)
        // overridePendingTransition has to follow startActivity directly so the slide animation
        // applies to this transition rather than a later one.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun startEditProfileActivity(activity: Activity) {
        val intent = Intent(activity, EditProfileActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun startRegisterActivity(activity: Activity) {
        val intent = Intent(activity, RegisterActivity::class.java)
        activity.startActivity(intent)
    }

    fun startForgotPasswordActivity(activity: Activity) {
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Context overload: always sends isMyPredictionsOnly as false, adds the new-task and clear-top
     * flags so any Context works, and marks the screen to return home on close.
     */
    fun startChampionActivity(
        activity: Context,
        champId: Int,
        selectedTab: Int
    ) {
        val intent = Intent(activity, ChampionActivity::class.java)
        intent.putExtra("champ_id", champId)
        intent.putExtra("isMyPredictionsOnly", false)
        intent.putExtra("selectedPosition", selectedTab)
        val mFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(mFlags)
        intent.putExtra("isAllowReturnHomeScreen", true)
        activity.startActivity(intent)
    }

    /**
     * Kotlin chooses between this and the Context overload by the type of the third argument: a
     * Boolean selects this one, an Int such as 2 selects the one above, even when the caller is an
     * Activity.
     */
    fun startChampionActivity(
        activity: Activity,
        champId: Int,
        isMyPredictionsOnly: Boolean
    ) {
        val intent = Intent(activity, ChampionActivity::class.java)
        intent.putExtra("champ_id", champId)
        intent.putExtra("isMyPredictionsOnly", isMyPredictionsOnly)
        activity.startActivity(intent)
    }

    fun startChampionActivity(activity: Activity, champ : UserChampsPredictGateway?, isMyPredictionsOnly: Boolean, selectedTab : Int) {
        val intent = Intent(activity, ChampionActivity::class.java)
        // Sends the whole champ as JSON instead of an id; a null champ becomes the string "null",
        // which the receiver has to cope with.
        intent.putExtra("champ", Gson().toJson(champ))
        intent.putExtra("isMyPredictionsOnly", isMyPredictionsOnly)
        intent.putExtra("selectedPosition", selectedTab)
        activity.startActivity(intent)
    }

    /**
     * Same extras as startWinMoreActivity, but with no flags and no return-home marker, so the
     * screen joins the current back stack normally.
     */
    fun startWinMoreActivityWithoutFlags(activity: Activity, matchId: Int, champId: Int) {
        val intent = Intent(activity, WinMoreActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("champ_id", champId)
        activity.startActivity(intent)
    }


    fun startWinMoreActivity(activity: Context, matchId: Int, champId: Int) {
        val intent = Intent(activity, WinMoreActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("champ_id", champId)
        val mFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(mFlags)
        intent.putExtra("isAllowReturnHomeScreen", true)
        activity.startActivity(intent)
    }

    fun startPredictionDoneActivity(activity: Activity, nextMatch: BulkMatch?, match: BulkMatch?, eventScoreDetails: MatchEventScoreDetails?, isReturnToHome: Boolean, coverageTypeId: Int) {
        // The score details and the next match go through GApplication statics, not the Intent; a
        // null argument leaves whatever value an earlier call stored there.
        if(eventScoreDetails != null)
        {
            GApplication.eventScoreDetails = null
            GApplication.eventScoreDetails = eventScoreDetails
        }
        if(nextMatch  != null)
        {
            GApplication.nextMatchToPredict = null
            GApplication.nextMatchToPredict = nextMatch
        }

        val intent = Intent(activity, PredictionDoneActivity::class.java)
        // Unlike the Context launchers, the return-home marker here follows the caller's
        // isReturnToHome, which can be false.
        intent.putExtra("DATA", Gson().toJson(match))
        intent.putExtra("isAllowReturnHomeScreen", isReturnToHome)
        intent.putExtra("coverage_id", coverageTypeId)
        activity.startActivity(intent)
    }

    fun startShowUserPredictionInMatchActivity(
        activity: Context,
        matchId: Int,
        isViewWithoutScore: Boolean
    ) {
        val intent = Intent(activity, MatchEventScoreDetailsActivity::class.java)
        intent.putExtra("match_id", matchId)
        // The Boolean is stored under the key "id", the same key the member screens use for an Int
        // member id, so MatchEventScoreDetailsActivity must read it as a boolean.
        intent.putExtra("id", isViewWithoutScore)
        activity.startActivity(intent)
    }


    /**
     * Same as the overload above, with the extra "user_id" added.
     */
    fun startShowUserPredictionInMatchActivity(
        activity: Context,
        matchId: Int,
        isViewWithoutScore: Boolean,
        mSSoUserId: Int
    ) {
        val intent = Intent(activity, MatchEventScoreDetailsActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("id", isViewWithoutScore)
        intent.putExtra("user_id", mSSoUserId)
        activity.startActivity(intent)
    }

    /**
     * Variant for starting from any Context: adds the new-task and clear-top flags and the
     * return-home marker to the plain overload.
     */
    fun startShowUserPredictionInMatchActivityFromPush(
        activity: Context,
        matchId: Int,
        isViewWithoutScore: Boolean
    ) {
        val intent = Intent(activity, MatchEventScoreDetailsActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("id", isViewWithoutScore)
        val mFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(mFlags)
        intent.putExtra("isAllowReturnHomeScreen", true)
        activity.startActivity(intent)
    }

    fun startShowUserPredictionInMatchStartActivityForResult(activity: Activity, match: BulkMatch?, isViewWithoutScore: Boolean, coverageTypeId : Int) {
        val intent = Intent(activity, MatchEventScoreDetailsActivity::class.java)
        intent.putExtra("DATA", Gson().toJson(match))
        intent.putExtra("id", isViewWithoutScore)
        intent.putExtra("coverage_id", coverageTypeId)
        // The result comes back to the calling Activity's onActivityResult with request code 1000,
        // so the caller must check for that same number.
        activity.startActivityForResult(intent, 1000)
    }

    fun startShowMatchStatisticsActivity(activity: Activity, matchId: Int) {
        val intent = Intent(activity, MatchStatisticsActivity::class.java)
        intent.putExtra("match_id", matchId)
        activity.startActivity(intent)
    }

    fun startShowTutorialsActivity(activity: Activity) {
        val intent = Intent(activity, TutorialActivity::class.java)
        activity.startActivity(intent)
    }

    fun startShowInAppBrowserActivity(
        activity: Activity,
        title: String?,
        url: String?
    ) {
        val intent = Intent(activity, InAppBrowserActivity::class.java)
        // The url is put even when null, while the title is left out entirely when null, so the
        // receiver sees no "title" extra at all.
        intent.putExtra("url", url)
        if (title != null) {
            intent.putExtra("title", title)
        }
        activity.startActivity(intent)
    }

    fun startNotificationsActivity(activity: Context, mInvitationsList: ArrayList<GroupDetails>?) {
        // The invitations list goes through a GApplication setter before the start call, so
        // NotificationsActivity finds it already there when it is created.
        GApplication.setmInvitationsList(mInvitationsList)
        val intent = Intent(activity, NotificationsActivity::class.java)
        activity.startActivity(intent)
    }

    fun startCreateGroupActivity(activity: Context) {
        val intent = Intent(activity, CreateGroupActivity::class.java)
        activity.startActivity(intent)
    }

    fun startManageGroupActivity(activity: Context, groupId: Int) {
        val intent = Intent(activity, ManageGroupActivity::class.java)
        intent.putExtra("group_id", groupId)
        activity.startActivity(intent)
    }


    fun startGroupDetailsActivity(activity: Context, groupId: Int) {
        val intent = Intent(activity, GroupDetailsActivity::class.java)
        intent.putExtra("group_id", groupId)
        activity.startActivity(intent)
    }

    fun startGroupDetailsActivityFromDeepLink(activity: Context, groupId: Int) {
        val intent = Intent(activity, GroupDetailsActivity::class.java)
        intent.putExtra("group_id", groupId)
        val mFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(mFlags)
        intent.putExtra("isAllowReturnHomeScreen", true)
        activity.startActivity(intent)
    }

    fun startChallengeDetailsActivity(activity: Context, challengeId: Int) {
        val intent = Intent(activity, ChallengeDetailsActivity::class.java)
        intent.putExtra("challenge_id", challengeId)
        activity.startActivity(intent)
    }

    fun startChallengeDetailsActivityFromDeepLink(activity: Context, challengeId: Int) {
        val intent = Intent(activity, ChallengeDetailsActivity::class.java)
        intent.putExtra("challenge_id", challengeId)
        // Same flags and return-home marker as the group deep-link launcher, written inline.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isAllowReturnHomeScreen", true)
        activity.startActivity(intent)
    }

    fun startMemberProfileActivity(activity: Context, memberId: Int) {
        val intent = Intent(activity, MemberProfileActivity::class.java)
        intent.putExtra("id", memberId)
        activity.startActivity(intent)
    }

    fun startMemberLatestMatchesActivity(activity: Context, memberId: Int, champId: Int, challengeId: Int) {
        val intent = Intent(activity, MemberLatestMatchesActivity::class.java)
        intent.putExtra("id", memberId)
        intent.putExtra("champ_id", champId)
        intent.putExtra("challenge_id", challengeId)
        activity.startActivity(intent)
    }

    fun startGroupsListActivity(activity: Context) {
        val intent = Intent(activity, GroupsListActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Starts the champions list with no extras or flags.
     */
    fun startChampionsListivity(activity: Context) {
        val intent = Intent(activity, ChampionsListActivity::class.java)
        activity.startActivity(intent)
    }

    fun startChallengesListActivity(activity: Context, isMyChallenges: Boolean) {
        val intent = Intent(activity, ChallengesListActivity::class.java)
        intent.putExtra("is_my_challenge", isMyChallenges)
        activity.startActivity(intent)
    }

    fun showInAppNotificationDialog(
        context: Context,
        postiveButton: String?,
        negativeButton: String?,
        msg: String?,
        url: String?,
        isCore: Boolean
    ) {
        val builder = AlertDialog.Builder(context)
        // setCancelable(true) here is overridden below when isCore is true.
        builder.setMessage(msg).setTitle(context.getString(R.string.app_name))
            .setCancelable(true)
            .setPositiveButton(postiveButton) { dialog, id ->
                dialog.dismiss()
                // Passes the url to whatever app handles ACTION_VIEW for it.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        // For a core message there is no negative button and the dialog cannot be cancelled by
        // back press or an outside tap, so the positive button is the only way to close it.
        if (!isCore) {
            builder.setNegativeButton(negativeButton) { dialog, id -> dialog.dismiss() }
        } else builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    fun showUpdateDialog(
        context: Context,
        url: String?,
        isEssential: Boolean,
        message: String?
    ) {
        try {
            val intent = Intent(context, UpdateMessageActivity::class.java)
            // Assigning flags replaces any flags already set; NEW_TASK is what lets a non-Activity
            // Context start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Inverted: an essential update gives DISMISSIBLE_KEY false, and an optional one gives
            // true.
            intent.putExtra(UpdateMessageActivity.DISMISSIBLE_KEY, !isEssential)
            intent.putExtra(UpdateMessageActivity.URL_KEY, url)
            intent.putExtra(UpdateMessageActivity.UPDATE_MESSAGE, message)
            context.startActivity(intent)
        } catch (t: Throwable) {
            Logger.Log_E(t)
        }
    }

    fun startExternalBrowser(context: Context, url: String?) {
        try {
            // When no installed app can handle ACTION_VIEW for the url, the
            // ActivityNotFoundException is swallowed and nothing opens; other exceptions still
            // reach the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
