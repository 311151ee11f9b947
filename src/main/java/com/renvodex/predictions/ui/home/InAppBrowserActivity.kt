/*
 * Shows a web page inside one fragment under a common header. onCreate inflates the layout and
 * then runs initializeView. initializeView wires the back arrow, passes the intent's "url" extra
 * to an InAppBrowserFragment placed in main_container, and sets an optional title. After that, the
 * header's sponsor image is handed to NewSponsorshipManager.
 */
package com.renvodex.predictions.ui.home

import android.os.Bundle
import android.view.View
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityBrowserBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.champprediction.webview.InAppBrowserFragment
import com.renvodex.predictions.ui.utilities.FragmentUtils
import com.renvodex.predictions.ui.utilities.UIUtilities

class InAppBrowserActivity : BaseActivity() {
    private lateinit var binding: ActivityBrowserBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        // This runs after initializeView even when that method returned early, so the sponsor
        // image is handled either way.
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
    }

    private fun initializeView() {
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        if (intent != null) {
            val webViewFragment = InAppBrowserFragment()
            val fragmentBundle = Bundle()
            // A missing "url" extra stores null under the "url" key, and the fragment is still
            // created and shown.
            fragmentBundle.putString("url", intent.getStringExtra("url"))
            webViewFragment.arguments = fragmentBundle
            FragmentUtils.replaceFragment(this@InAppBrowserActivity, webViewFragment, R.id.main_container, false, "")
        } else {
            // Returning here skips the title and the bold font below, so they are applied only
            // when a fragment was placed.
            return
        }
        // Without a "title" extra the text from the layout stays, but the bold font below is
        // applied in both cases.
        if (intent.hasExtra("title")) binding.inHeader.tvToolbarTitle.text = intent.getStringExtra("title")
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
    }
}
