/*
 * Acts as a short-lived entry activity for deep links. It requires a signed-in SSO account,
 * removes a known scheme prefix from the intent's data URI and passes the rest to
 * HandleDeepLinkAction. It closes itself at the end of onCreate, and again in onStop if it is
 * still open.
 */
package com.renvodex.predictions.ui.utilities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.servicefactory.utils.Utils

class DeepLinkHandler : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent =getIntent()
        if (intent != null) {
            // With no account the user goes to the splash screen before any link is parsed.
            if (Utils.getSsoAccount(this) == null) {
                UIManager.startSplashActivity(this)
                finish()
                return
            }
            if (intent.action != null && intent.action == Intent.ACTION_VIEW) {
                try {
                    // A null data URI becomes the text "null", which is non-empty and so reaches
                    // the final generic branch.
                    val url = "${intent.data}"

                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("Predict://?url=")) {
                            val replace = url.replace("Predict://?url=", "")
                            if(!TextUtils.isEmpty(replace))
                                HandleDeepLinkAction.handleDeepLinkAction(this, replace, false);

                        } else if(url.startsWith("Predict://?matchPoints=")){
                            val matchId = url.replace("Predict://?matchPoints=", "")
                            if (!TextUtils.isEmpty(matchId))
                            // A non-numeric match id makes toInt throw inside the handler, and the
                            // catch below logs it.
                            HandleDeepLinkAction.handleDeepLinkForMatchPoints(this, matchId)

                        }else{
                            HandleDeepLinkAction.handleDeepLinkAction(this, url, false);

                        }

                    }

                } catch (e: Exception) {
                    Logger.Log_E(e);
                }

            }

        }
        if (!isFinishing) {
            finish()
        }

    }

    /**
     * Finishing on stop keeps this activity out of the back stack once another screen covers it.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishing) {
            finish()
        }
    }
}
