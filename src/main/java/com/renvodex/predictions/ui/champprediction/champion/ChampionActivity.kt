/*
 * Shows one championship's profile as a row of swipeable tabs. The championship arrives either as
 * JSON in the "champ" extra, which is parsed and shown at once, or as the "champ_id" extra, in
 * which case the view model is asked for active championships and dataToBeShownObserver picks the
 * entry with that id. Both paths meet in initView, which runs buildView to create the tab pages
 * and their argument bundles, then sets the sponsor image. A failed request shows a reload view
 * that repeats the request when tapped.
 */
package com.renvodex.predictions.ui.champprediction.champion

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityChampionBinding
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetActiveChampionsPredictResponse
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.champprediction.adapters.ChampionFragmentPagerAdapter
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Hashtable

@AndroidEntryPoint
class ChampionActivity : Hilt_ChampionActivity() {

    private val viewModel: ChampionViewModel by viewModels()

    /**
     * Id of the championship to show. It is filled from the parsed champion or from the "champ_id"
     * extra (-1 when that extra is absent), and response entries are matched against it.
     */
    private var mChampId: Int = 0

    private var mChampion: UserChampsPredictGateway? = null
    private var mAdapter: ChampionFragmentPagerAdapter? = null
    /**
     * Read from the intent in initView. It is copied into the prizes, rank, results and predict
     * tab bundles, but not into the conditions or custom tab bundles.
     */
    private var mIsMyPredictionsOnly: Boolean = false
    /**
     * Inflated in onCreate before the observers are registered, because both observers touch its
     * views.
     */
    private lateinit var binding: ActivityChampionBinding

    /**
     * Handles only service id 2, the active-championships request sent by getChampById and by the
     * reload button. A null or empty list closes the screen. Otherwise, each entry whose champId
     * equals mChampId hides the spinner, becomes mChampion and triggers initView.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
            when {
                it.serviceId == 2 -> {
                    val response = it.data as GetActiveChampionsPredictResponse
                    if (response.data != null) {
                        if (response.data!!.size > 0) {
                            for (i in response.data!!.indices) {
                                val champion = response.data!![i]
                                if (champion.champId == mChampId) {
                                    binding.progressBar.visibility = View.GONE
                                    setmChampion(champion)
                                    initView()
                                }
                            }
                        } else {
                            finish()
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        finish()
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }

    /**
     * Hides the spinner, shows the reload view and arms its click handler with the failed service
     * id. A tap hides the reload view and shows the spinner; only id 2 re-sends a request.
     */
    private val handleExceptionObserver = Observer<RequestFail> { fail ->
        binding.progressBar.visibility = View.GONE
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            when(fail.serviceId){
                2 -> {
                    viewModel.getActiveChampions(getUiData())
                }
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChampionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.inHeader.tvToolbarTitle.text = ""

        // A passed-in champion skips the network round trip. The tracker call's last flag differs
        // between the two paths.
        if (intent.hasExtra("champ")) {
            setmChampion(Gson().fromJson(
                intent.getStringExtra("champ"),
                UserChampsPredictGateway::class.java
            ))
            mChampId = (mChampion as UserChampsPredictGateway).champId
            initView()
            GoogleAnalyticsUtilities.setTracker(
                this,
                "Android-Championship Profile Screen with ID",
                (mChampion as UserChampsPredictGateway).champId,
                false
            )
        } else {
            mChampId = intent.getIntExtra("champ_id", -1)
            GoogleAnalyticsUtilities.setTracker(
                this,
                "Android-Championship Profile Screen with ID",
                mChampId,
                true
            )
            getChampById()
        }
        // Observers are attached after the request is sent; observe ties delivery to this
        // activity's lifecycle.
        initViewModelObservers()
    }

    private fun getChampById() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getActiveChampions(getUiData())
    }

    /**
     * When UIManager reports that the intent requires returning to the main screen, that screen is
     * started before this one finishes.
     */
    override fun onBackPressed() {
        if (UIManager.isReturnMainActivity(intent)) {
            UIManager.startGoingToMainActivity(this)
        }
        finish()
        super.onBackPressed()
    }

    /**
     * The flag is read before building because buildView copies it into the tab bundles.
     */
    private fun initView() {
        mIsMyPredictionsOnly = intent.getBooleanExtra("isMyPredictionsOnly", false)
        if (getmChampion() != null) {
            buildView()
        } else {
            finish()
        }
        val sponsorshipIv: ImageView = binding.inHeader.ivMainSponsor
        NewSponsorshipManager.mangeSpecialSponsor(this, sponsorshipIv, null, mChampion!!.champId)
    }

    private fun buildView() {
        UIUtilities.loadUserImage(this, binding.inHeader.ivUser)
        binding.inHeader.tvToolbarTitle.text = getmChampion()!!.champName
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        // Set when a custom tab takes index 0, which shifts every fixed tab one position to the
        // right.
        var hasCustomTab = false

        val intentPageList = ArrayList<Bundle>()
        var bundle: Bundle
        //check custom tabs first
        val appInfo = GApplication.appInfo
        // Only the first custom tab whose champId matches is used; the loop breaks after adding
        // it.
        val customTabs = appInfo!!.championshipCustomTabs
        if (customTabs != null && customTabs.size > 0) {
            for (j in customTabs.indices) {
                val customTab = customTabs[j]
                if (customTab.champId == getmChampion()!!.champId) {
                    bundle = Bundle()
                    // Each page gets a TabLayout tab plus a Bundle holding the championship id, a
                    // title and a tag string for ChampionFragmentPagerAdapter. The list order is
                    // the tab order.
                    binding.slidingTabs.addTab(binding.slidingTabs.newTab())
                    bundle.putInt("champ_id", getmChampion()!!.champId)
                    bundle.putString("name", customTab.tabTitle)
                    bundle.putString("tag", "6")//custom tab
                    bundle.putString("url", customTab.tabUrl)
                    intentPageList.add(bundle)
                    hasCustomTab = true
                    break
                }
            }
        }
        // Fixed tabs follow in this order: prizes (tag 3), conditions (5), rank (4), results (1),
        // predict (2).
        bundle = Bundle()
        binding.slidingTabs.addTab(binding.slidingTabs.newTab())
        bundle.putInt("champ_id", getmChampion()!!.champId)
        bundle.putString("name", getString(R.string.champ_tab_prizes))
        bundle.putString("tag", "3")
        bundle.putBoolean("isMyPredictionsOnly", mIsMyPredictionsOnly)
        intentPageList.add(bundle)

        bundle = Bundle()
        binding.slidingTabs.addTab(binding.slidingTabs.newTab())
        bundle.putInt("champ_id", getmChampion()!!.champId)
        bundle.putString("name", getString(R.string.champ_tab_conditions))
        bundle.putString("tag", "5")
        intentPageList.add(bundle)

        bundle = Bundle()
        binding.slidingTabs.addTab(binding.slidingTabs.newTab())
        bundle.putInt("champ_id", getmChampion()!!.champId)
        bundle.putString("name", getString(R.string.champ_tab_rank))
        bundle.putString("tag", "4")
        bundle.putBoolean("isMyPredictionsOnly", mIsMyPredictionsOnly)
        intentPageList.add(bundle)

        bundle = Bundle()
        binding.slidingTabs.addTab(binding.slidingTabs.newTab())
        bundle.putInt("champ_id", getmChampion()!!.champId)
        bundle.putString("name", getString(R.string.champ_tab_results))
        bundle.putString("tag", "1")
        bundle.putBoolean("isMyPredictionsOnly", mIsMyPredictionsOnly)
        intentPageList.add(bundle)

        bundle = Bundle()
        binding.slidingTabs.addTab(binding.slidingTabs.newTab())
        bundle.putInt("champ_id", getmChampion()!!.champId)
        bundle.putString("name", getString(R.string.champ_tab_perdict))
        bundle.putString("tag", "2")
        bundle.putBoolean("isMyPredictionsOnly", mIsMyPredictionsOnly)
        intentPageList.add(bundle)

        // This is 5 without a custom tab and 6 with one. The adapter is sized from this count,
        // which is why a tab is added alongside each bundle above.
        val tabCount: Int = binding.slidingTabs.tabCount
        mAdapter = ChampionFragmentPagerAdapter(
            supportFragmentManager,
            tabCount,
            this,
            intentPageList
        )
        binding.viewpager.adapter = mAdapter

        // onTabSelected moves the pager to the tapped index and logs it.
        binding.slidingTabs.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabUnselected(tab: Tab) {
            }

            override fun onTabSelected(tab: Tab) {
                binding.viewpager.currentItem = tab.position
                Logger.Log_D("Tab " + tab.position + " Selected")
            }

            override fun onTabReselected(tab: Tab) {
            }
        })
        // Keeps every other page in memory, for example 4 with 5 tabs, so switching tabs does not
        // recreate fragments.
        binding.viewpager.offscreenPageLimit = binding.slidingTabs.tabCount - 1
        // Rebuilds the tab strip from the adapter's pages and links swipes to the tab strip.
        binding.slidingTabs.setupWithViewPager(binding.viewpager)
        binding.slidingTabs.tabMode = TabLayout.MODE_SCROLLABLE

        // Defaults to the last tab, predict; with 5 tabs this is index 4.
        var selectedPosition: Int = binding.slidingTabs.tabCount - 1
        if (intent.hasExtra("selectedPosition")) {
            selectedPosition = intent.getIntExtra("selectedPosition", -1)
        }

        // A passed position counts only the fixed tabs, so it shifts by one when a custom tab
        // comes first. For example, 0 (prizes) becomes 1.
        if (hasCustomTab) {
            selectedPosition++ // for custom tab
        }

        binding.viewpager.currentItem = selectedPosition
        UIUtilities.changeTabsFont(this, binding.slidingTabs, false)
    }

    /**
     * Read by initView and buildView. Set from the intent JSON or from the matching response
     * entry.
     */
    fun getmChampion(): UserChampsPredictGateway? {
        return mChampion
    }

    fun setmChampion(mChampion: UserChampsPredictGateway?) {
        this.mChampion = mChampion
    }

    /**
     * Request parameters for getActiveChampions; this is always an empty table here.
     */
    fun getUiData(): Hashtable<String, String> {
        return Hashtable()
    }

    /**
     * Called once from onCreate, after binding exists.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
