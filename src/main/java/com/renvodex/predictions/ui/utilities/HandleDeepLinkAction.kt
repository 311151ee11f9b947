/*
 * Routes a deep-link URL to a screen through UIManager. The URL is normalized, then tested against
 * four base URLs held in GApplication in a fixed order: win-more, champion profile, challenge and
 * group. The first base that the URL contains wins, and its numeric query parameter picks the
 * target. Unmatched or non-numeric links fall back to the splash screen. Match-point links take a
 * separate path straight to the user's predictions for one match.
 */
package com.renvodex.predictions.ui.utilities

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.renvodex.predictions.GApplication

import java.util.Locale

object HandleDeepLinkAction {


    fun handleDeepLinkAction( context: Context,urldata:String,  isStartNewTaskFlag :Boolean){
        handleDeepLinkActionPerform(context,urldata,isStartNewTaskFlag,true)
    }


    fun handleDeepLinkForMatchPoints(context: Context?, matchId : String){

        // Callers must pass a digit string: toInt throws NumberFormatException otherwise, and a
        // null context throws at the !! operator.
        UIManager.startShowUserPredictionInMatchActivityFromPush(context!!,matchId.toInt(),false)


    }



    private fun  handleDeepLinkActionPerform( context: Context,urldata:String,
            isStartNewTaskFlag: Boolean,
                                             isAllowReturnHome :Boolean) {
        // Every "https" substring becomes "http" before lowercasing. Query keys are therefore read
        // in lowercase (matchid, champid), and a base URL can only match if it is lowercase too.
        var url = urldata.replace("https", "http", false).lowercase(Locale.getDefault())
        Logger.Log_D(url);
        if (url.contains(GApplication.predictWinMoreDeepLinkBaseUrl!!)) {
            val purl = Uri.parse(url);
            val sMatchID = purl.getQueryParameter("matchid")
            val sChampID = purl.getQueryParameter("champid");
            // A link with no champid opens the main screen even when matchid is present. Both ids
            // must be digits to open win-more, and anything else goes to the splash screen.
            if (sChampID==null) {
                UIManager.startGoingToMainActivity(context)
            } else if (sMatchID != null && TextUtils.isDigitsOnly(sMatchID) && TextUtils.isDigitsOnly(sChampID)) {
                Logger.Log_D("MatchId=$sMatchID");
                UIManager.startWinMoreActivity(context, sMatchID!!.toInt(), sChampID.toInt());
            } else
                UIManager.startSplashActivity(context);

        } else {
            if (url.contains(GApplication.predictChampionProfileDeepLinkBaseUrl!!)) {
                val urls = Uri.parse(url);
                val championId = urls.getQueryParameter("champid")
                // A missing champid goes to the splash
                // fallback.
                if (championId != null && TextUtils.isDigitsOnly(championId)) {
                    val pageType =urls.getQueryParameter("type");
                    // The type "predicted" opens the champion page with 3, while a missing, empty
                    // or any other type uses 4.
                    if (pageType == null || TextUtils.isEmpty(pageType))
                        UIManager.startChampionActivity(context, championId!!.toInt(), 4);
                    else {
                        if(pageType=="predicted"){
                            UIManager.startChampionActivity(context, championId!!.toInt(), 3);

                        }else{
                            UIManager.startChampionActivity(context, championId!!.toInt(), 4);

                        }

                    }
                } else UIManager.startSplashActivity(context);
            } else {
                if (url.contains(GApplication.challengeDeepLinkBaseUrl!!)) {
                    val urlToParse=Uri.parse(url);
                    val challengeId = urlToParse.getQueryParameter("challengeid")
                    // A challenge link needs a digits-only challengeid, and otherwise the splash
                    // screen opens.
                    if (challengeId != null && TextUtils.isDigitsOnly(challengeId)) {
                        UIManager.startChallengeDetailsActivityFromDeepLink(context, challengeId!!.toInt());
                    } else UIManager.startSplashActivity(context);
                }else {
                    if (url.contains(GApplication.groupDeepLinkBaseUrl!!)) {
                        val urlToParse=Uri.parse(url);
                        val groupId = urlToParse.getQueryParameter("groupid")
                        // Group links follow the same rule with groupid, and a URL matching none
                        // of the four bases goes to the splash screen.
                        if (groupId != null && TextUtils.isDigitsOnly(groupId)) {
                            UIManager.startGroupDetailsActivityFromDeepLink(context, groupId!!.toInt());
                        } else UIManager.startSplashActivity(context);
                    }else
                         UIManager.startSplashActivity(context);
                }

            }

        }


    }

}
