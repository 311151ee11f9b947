/*
 * Shows a web page in a WebView inside a fragment, taking the address from its arguments and
 * sometimes appending a championship id. onActivityCreated reads the arguments, configures the
 * WebView and loads the page. onStart loads it again and records a click count once the fragment
 * is both started and visible. A nested WebViewClient shows the progress bar while a page loads
 * and hides it when the page is done. It also hands telephone and messaging links to other apps.
 * Stopping or destroying the view loads an empty address into the browser.
 */
package com.renvodex.predictions.ui.champprediction.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.databinding.FragmentInappBrowserBinding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIUtilities

class InAppBrowserFragment : BaseFragment() {
    private lateinit var binding: FragmentInappBrowserBinding
    /**
     * Built in getDataFromBundle and read by onStart and loadUrl; it stays empty when there are no
     * arguments.
     */
    private var linkUrl: String = ""
    /**
     * With isFragmentVisible, gates buildView, whichever of onStart or setUserVisibleHint sets the
     * second flag. Nothing resets isStarted, so after the first start every visible hint counts
     * again.
     */
    private var isStarted: Boolean = false
    private var isFragmentVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInappBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arguments must be read first, because viewsInit loads linkUrl.
        getDataFromBundle(arguments)
        viewsInit()
    }

    override fun onStart() {
        super.onStart()
        binding.mainBrowser.loadUrl(linkUrl)
        isStarted = true
        if (isFragmentVisible) {
            buildView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser

        if (isStarted && isFragmentVisible) {
            buildView()
        }
    }

    private fun buildView() {
        // Counts a visit under the fixed key "InAppBrowserFragment".
        GApplication.countNumbersOfClicks("InAppBrowserFragment", requireActivity())
    }

    private fun viewsInit() {
        // Any failure during setup is logged and swallowed, leaving the WebView configured only up
        // to the failing step.
        try {
            binding.mainBrowser.visibility = View.VISIBLE
            setWebViewSettings(binding.mainBrowser)
            loadUrl()
        } catch (t: Throwable) {
            Logger.Log_E(t)
        }
    }

    private fun loadUrl() {
        // When offline, a tap on the browser retries loadUrl. If still offline, the retry installs
        // the same listener again; once online, the page loads.
        if (!UIUtilities.isNetworkConnectionExists(requireContext())) {
            binding.mainBrowser.visibility = View.GONE
            binding.progressBar1.visibility = View.GONE

            binding.mainBrowser.setOnClickListener {
                binding.mainBrowser.visibility = View.GONE
                binding.mainBrowser.visibility = View.VISIBLE
                loadUrl()
            }
            // Shown again so the browser can receive that retry tap.
            binding.mainBrowser.visibility = View.VISIBLE

        } else {
            binding.mainBrowser.loadUrl(linkUrl)
            binding.mainBrowser.visibility = View.VISIBLE
        }
    }

    private fun getDataFromBundle(extras: Bundle?) {
        if (extras != null) {
            try {
                // Falls back to an empty address when the "url" key is missing.
                linkUrl = extras.getString("url", "")

                // For id "5" (conditions) or "3" (prizes), champ_id is appended as text. A url
                // ending "c=" with champ_id 12 becomes one ending "c=12". A missing champ_id reads
                // as 0. Id "6" only tracks, other ids do nothing, and no id tracks with the link
                // in the label.
                if (extras.containsKey("id")) {
                    if (extras.getString("id") == "5") {
                        val value = extras.getInt("champ_id")
                        linkUrl += value
                        GoogleAnalyticsUtilities.setTracker(activity
                            , "Android-Championship Conditions Screen with ID", value, false)
                    } else if (extras.getString("id") == "3") {
                        val value = extras.getInt("champ_id")
                        linkUrl += value
                        GoogleAnalyticsUtilities.setTracker(activity
                            , "Android-Championship Prizes Screen with ID", value, false)
                    } else if (extras.getString("id") == "6") {
                        val value = extras.getInt("champ_id")
                        GoogleAnalyticsUtilities.setTracker(activity
                            , "Android-Championship Custom Tab Screen with ID", value, false)
                    }
                }else{
                    GoogleAnalyticsUtilities.setTracker(activity,"Android-InAppBrowser with Link" + linkUrl)
                }

            } catch (t: Throwable) {
                Logger.Log_E(t)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.mainBrowser != null) {
            // Blanks the page; onStart loads linkUrl again on the next start.
            binding.mainBrowser.loadUrl("")

        }
    }


    override fun onResume() {
        super.onResume()
    }

    private fun setWebViewSettings(webView: WebView) {
        val webSettings = webView.settings
        try {
            webView.isFocusable = true
            webSettings.javaScriptEnabled = true

            // Together with useWideViewPort, pages are laid out at their own viewport width and
            // zoomed out to fit.
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true

            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.allowFileAccess = true

            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            webView.setPadding(0, 0, 0, 0)
            // 100 means an initial scale of 100 percent.
            webView.setInitialScale(100)

            webView.webViewClient = myWebClient()

            //enable caching
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        } catch (t: Throwable) {
            Logger.Log_E(t)
        }

    }

    /**
     * Inner class so its callbacks can reach the fragment's binding and startActivity.
     */
    inner class myWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar1.visibility = View.VISIBLE

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true tells the WebView the app handled the address, so it won't load it.
            // This holds even when no app can open the link and the exception is only logged.
            // Returning false lets the WebView load every other scheme itself.
            if (url.startsWith("tel:") || url.startsWith("sms:")
                    || url.startsWith("smsto:") || url.startsWith("mms:")
                    || url.startsWith("mmsto:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.Log_E(e)
                }
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (binding.progressBar1 != null) {
                // Makes sure the browser is visible once a page finishes, including after the
                // offline path.
                binding.mainBrowser.visibility = View.VISIBLE
                binding.progressBar1.visibility = View.GONE
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reuses onStop so the browser is blanked as the view is torn down.
        onStop()
    }
}
