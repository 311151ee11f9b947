/*
 * Shows an update notice. It reads up to four extras from the launching intent and passes them to
 * UpdateMessageFragment in fragment_container. The Dismissible flag decides how the user can
 * leave: when it is true, a tap on the main container or Back finishes the activity; when it is
 * false, Back ends the whole process. Any exception thrown during setup is logged and the activity
 * finishes.
 */
package com.renvodex.predictions.ui.home

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityUpdateMessageBinding
import com.renvodex.predictions.ui.utilities.Logger
import kotlin.system.exitProcess

class UpdateMessageActivity : AppCompatActivity() {
    private var isDismissible = false
    private var url: String? = null
    private var version: String? = null
    private var needsUpdate = false
    private var message: String? = null
    private lateinit var binding: ActivityUpdateMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateMessageBinding.inflate(layoutInflater)
        try {
            setContentView(binding.root)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // With no extras, isDismissible stays false and url, version and message stay null.
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey(DISMISSIBLE_KEY)) {
                    isDismissible = bundle.getBoolean(DISMISSIBLE_KEY)
                } else {
                    isDismissible = false
                }
            } else {
                isDismissible = false
            }
            if (bundle != null) {
                if (bundle.containsKey(URL_KEY)) {
                    url = bundle.getString(URL_KEY)
                }
            }
            if (bundle != null) {
                if (bundle.containsKey(VERSION_KEY)) {
                    version = bundle.getString(VERSION_KEY)
                }
            }
            if (bundle != null) {
                if (bundle.containsKey(UPDATE_MESSAGE)) {
                    message = bundle.getString(UPDATE_MESSAGE)
                    // needsUpdate becomes true whenever the key is present, even if its value is
                    // null.
                    needsUpdate = true
                }
            }
            val fragmentManager = fragmentManager
            val transaction = fragmentManager.beginTransaction()
            // A missing StoreUrl makes url!! throw NullPointerException, which the catch below
            // logs before finishing.
            val infoFragment = UpdateMessageFragment.newInstance(isDismissible, url!!)
            val args = Bundle()
            args.putBoolean(DISMISSIBLE_KEY, isDismissible)
            args.putString(URL_KEY, url)
            args.putString(VERSION_KEY, version)
            if (needsUpdate) {
                args.putString(UPDATE_MESSAGE, message)
            }
            // The arguments are set to this bundle after newInstance, holding all four values and
            // the message only when needsUpdate is true.
            infoFragment.setArguments(args)
            transaction.replace(R.id.fragment_container, infoFragment)
            transaction.commit()
            if (isDismissible) {
                binding.mainContainer.setOnClickListener(View.OnClickListener {
                    // This guard stops repeated taps from calling finish again while the activity
                    // is already closing.
                    if (isFinishing) return@OnClickListener
                    finish()
                })
            }
        } catch (e: Throwable) {
            Logger.Log_E(e)
            if (isFinishing) return
            finish()
        }
    }

    companion object {
        /**
         * These keys must match the extras that callers put on the launching intent.
         */
        val DISMISSIBLE_KEY = "Dismissible"
        val URL_KEY = "StoreUrl"
        val VERSION_KEY = "VersionName"
        val UPDATE_MESSAGE = "updateMessage"
    }

    override fun onBackPressed() {
        // exitProcess(0) ends the process outright instead of finishing the activity.
        if (isDismissible) super.onBackPressed() else exitProcess(0)
    }
}
