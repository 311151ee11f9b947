/*
 * Shows an update prompt inside its host activity: it reads a dismissible flag, a URL and an
 * optional message from the fragment arguments, fills the title and a scrollable description, and
 * wires the update and cancel buttons. The argument values are copied into companion-object
 * fields, so every instance shares whatever onCreateView read last. Update opens the URL in a
 * viewer activity, then ends the process when not dismissible, or finishes the activity otherwise.
 * Cancel finishes only the activity when dismissible, but greys out and closes the whole task
 * affinity otherwise. Any throw during setup is logged and closes the host activity.
 */
package com.renvodex.predictions.ui.home

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentUpdateMessageBinding
import com.renvodex.predictions.ui.home.UpdateMessageActivity.Companion.DISMISSIBLE_KEY
import com.renvodex.predictions.ui.home.UpdateMessageActivity.Companion.UPDATE_MESSAGE
import com.renvodex.predictions.ui.home.UpdateMessageActivity.Companion.URL_KEY
import com.renvodex.predictions.ui.home.UpdateMessageActivity.Companion.VERSION_KEY
import com.renvodex.predictions.ui.utilities.Logger

class UpdateMessageFragment : Fragment() {

    /**
     * Set to the host activity in onCreate; the methods below read `activity` directly instead.
     */
    private var mContext: Context? = null
    /**
     * Assigned first thing in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUpdateMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpdateMessageBinding.inflate(inflater, container, false)

        try {

            // A missing flag falls back to non-dismissible, the stricter mode where both buttons
            // close more than this screen.
            if (arguments != null && arguments.containsKey(DISMISSIBLE_KEY))
                isDismissible = arguments.getBoolean(DISMISSIBLE_KEY)
            else{
                isDismissible =false;
            }

            // With no URL_KEY, url keeps the value the previous instance stored in the shared
            // companion field.
            if (arguments != null && arguments.containsKey(URL_KEY)) {
                url = arguments.getString(URL_KEY)
            }

            if (arguments != null && arguments.containsKey(VERSION_KEY)) {
                version = arguments.getString(VERSION_KEY)
            }


            // The title shows the app's current version code, not the version argument read above.
            binding.verTitle.text = "Version " + GApplication.currentVersionCode

            // Lets the description TextView scroll long messages by itself without a surrounding
            // ScrollView.
            binding.updateDesp.movementMethod = ScrollingMovementMethod.getInstance()

            if (arguments != null && arguments.containsKey(UPDATE_MESSAGE)) {
                binding.updateDesp.text = arguments.getString(UPDATE_MESSAGE)
            } else {
                binding.updateDesp.text = activity.getString(R.string.need_update)
            }

            binding.updateBtn.setOnClickListener {
                try {
                    // The intent starts before any exit or finish, so if no activity can handle
                    // the URL, the catch below logs it and the screen stays open.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )

                    // Not dismissible: quit the app once the update link is opened
                    if (!isDismissible)
                        System.exit(0)
                    else {
                        if (!activity.isFinishing) {
                            activity.finish()
                        }
                    }

                } catch (e: Throwable) {
                    Logger.Log_E(e)
                }

            }

            if (isDismissible) {
                binding.cancelBtn.setOnClickListener {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                }
            } else {
                // Context.getColor(int) exists only from API 23 (M), so older devices go through
                // Resources.getColor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.cancelBtn.setTextColor(activity.getColor(R.color.light_gray))
                } else {
                    binding.cancelBtn.setTextColor(activity.resources.getColor(R.color.light_gray))
                }
                binding.cancelBtn.setOnClickListener {
                    if (!activity.isFinishing) {
                        // finishAffinity closes this activity and the ones beneath it in the task
                        // that share its affinity, not just this screen.
                        activity.finishAffinity()
                    }
                }
            }

        } catch (e: Throwable) {
            // A failure anywhere in setup leaves the layout partly wired, so the host activity is
            // closed instead of being shown.
            Logger.Log_E(e)

            if (!activity.isFinishing) {
                activity.finish()
            }
        }

        return binding.root
    }


    companion object {

        /**
         * Companion state is shared by every instance and lasts as long as the process.
         */
        private var isDismissible: Boolean = false

        private var url: String? = null

        private var version: String? = null

        fun newInstance(isDismissible: Boolean, url: String): UpdateMessageFragment {

            val fragment = UpdateMessageFragment()
            val args = Bundle()

            args.putBoolean(DISMISSIBLE_KEY, isDismissible)
            args.putString(URL_KEY, url)
            // Fills VERSION_KEY from the companion `version`, i.e. the value the last onCreateView
            // read, or null if none has run yet.
            args.putString(VERSION_KEY, version)
            fragment.arguments = args

            return fragment
        }
    }
}
