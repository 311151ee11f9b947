/*
 * Builds a settings-style screen: a set of text rows that start other screens, intents or an app
 * rating prompt, plus a switch that shows and controls push notifications. The view binding is
 * created in onCreateView and must exist before onActivityCreated attaches listeners and before
 * onResume or onCheckedChanged touch it. The switch starts from Obsalio.isPushEnabled, and on API
 * 33 and above the stored "isNotify" flag overrides it in onResume. Every change of the switch
 * writes that flag back through DataStorageManager.
 */
package com.renvodex.predictions.ui.home.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.obsalio.Obsalio
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentMoreBinding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.engine.manager.DataStorageManager
import com.renvodex.predictions.ui.home.TermsAndConditionsActivity
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.PermissionsUtils
import com.renvodex.predictions.ui.utilities.UIManager
import org.codechimp.apprater.AppRater

/**
 * One instance listens for clicks on every row and for changes to the switch, and each handler
 * dispatches on the view id.
 */
class MoreFragment : BaseFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvTutorials.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.tvRateUs.setOnClickListener(this)
        binding.tvMoreApps.setOnClickListener(this)
        binding.tvContactUs.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)

        // When this flag is false, the share, rate and more-apps rows are hidden together with
        // their dividers, so no orphan separators remain.
        if (!GApplication.isPlay_Store) {
            binding.tvShare.visibility = View.GONE
            binding.tvRateUs.visibility = View.GONE
            binding.tvMoreApps.visibility = View.GONE

            binding.vShareDivider.visibility = View.GONE
            binding.vRateUsDivider.visibility = View.GONE
            binding.vMoreAppsDivider.visibility = View.GONE
        }
        GoogleAnalyticsUtilities.setTracker(activity, "Android-More Screen")

        AdsUtility.addMPU(binding.inAds.adView, activity)
        binding.inAds.root.visibility = View.VISIBLE
        setVersionNum()
        // The listener is attached before the next line sets isChecked. If that value differs from
        // the switch's current state, onCheckedChanged fires, so the enable or permission path
        // also runs while the screen is set up.
        binding.swNotifications.setOnCheckedChangeListener(this)
        binding.swNotifications.isChecked = Obsalio.isPushEnabled()
        GApplication.countNumbersOfClicks("MoreFragment", requireActivity())
    }

    private fun setVersionNum() {
        try {

            // A flags value of 0 asks only for the basic package info, which includes versionName.
            val appVersionName = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            ).versionName

            // The text is the localized label, a space, then versionName.
            binding.tvVersionNum.text = "${getString(R.string.version_num)} $appVersionName"

        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the row is hidden rather than showing a partial label.
            binding.tvVersionNum.visibility = View.GONE
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        Log.e("Switch Tag","onResume: ${Obsalio.isPushEnabled()}")
        // The switch is re-synced on every return to the screen, and any change again triggers
        // onCheckedChanged.
        binding.swNotifications.isChecked = Obsalio.isPushEnabled()
        // on Android 13 and above the stored switch state takes precedence
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) // 33
        {
            // The storage instance may be null. In that case the switch keeps the value taken from
            // Obsalio.isPushEnabled.
            val isNotify = DataStorageManager.getInstance()?.getBooleanValue("isNotify", false)
            // getBooleanValue defaults to false. For example, if push is enabled but "isNotify"
            // was never stored, the switch flips from checked to unchecked here, and the listener
            // then calls Obsalio.disablePush.
            isNotify?.let {
                binding.swNotifications.isChecked = it
            }
        }
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            R.id.tv_contact_us -> contactUs()
            R.id.tv_rate_us -> AppRater.rateNow(activity)
            R.id.tv_share -> shareApp()
            R.id.tv_more_apps -> shareRenvodexApp()
            R.id.tv_tutorials -> {
                UIManager.startShowTutorialsActivity(requireActivity())
            }
            R.id.tv_about -> {
                UIManager.startShowInAppBrowserActivity(
                    requireActivity(),
                    getString(R.string.about),
                    GApplication.getPredictAboutUsBaseUrl()
                )
            }
            R.id.tv_privacy_policy -> launchPrivacyPolicy()
        }
    }

    private fun launchPrivacyPolicy() {
        val intent = Intent(activity, TermsAndConditionsActivity::class.java)
        // The extra marks that the launch came from this screen.
        intent.putExtra("is_from_settings", true)
        startActivity(intent)
    }

    fun contactUs() {

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app.example", null))

        startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_us)))
    }

    fun shareApp() {
        val appPackageName = requireActivity().packageName
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The link is the store listing for this app's own package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$appPackageName")
        intent.type = "text/plain"
        // No chooser is used. If no app handles ACTION_SEND for text/plain, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent)
    }

    fun shareRenvodexApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")
        startActivity(intent)
    }

    /**
     * b is the switch's new checked state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, b: Boolean) {
        when (buttonView.id) {
            R.id.sw_notifications -> {
                if (b) {
                    // On API 33 and above, turning the switch on runs the permission check, which
                    // calls Obsalio.enablePush when the permission is granted, and records the
                    // outcome in "isNotify".
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) // 33
                    {
                        if (PermissionsUtils.checkNotificationsPermissionWithSnack(
                                requireActivity(),
                                requireContext(),
                                requireActivity().findViewById(android.R.id.content)
                            )
                        ) {
                            // Setting a value equal to the current state does not fire the
                            // listener again.
                            binding.swNotifications.isChecked = true
                            DataStorageManager.getInstance()?.addBoolean("isNotify", true)
                        } else {
                            // Unchecking from inside the handler re-enters onCheckedChanged with
                            // false. That runs Obsalio.disablePush and stores false again.
                            binding.swNotifications.isChecked = false
                            DataStorageManager.getInstance()?.addBoolean("isNotify", false)
                        }
                    } else
                    {
                        // Below API 33 no runtime notification permission exists, so push is
                        // enabled directly.
                        Obsalio.enablePush()
                        binding.swNotifications.isChecked = true
                        DataStorageManager.getInstance()?.addBoolean("isNotify", true)
                    }
                } else {
                    // This branch also runs when the switch is unchecked from code, as in onResume
                    // and in the permission-denied path above.
                    Obsalio.disablePush()
                    DataStorageManager.getInstance()?.addBoolean("isNotify", false)
                }
            }
        }
    }
}
