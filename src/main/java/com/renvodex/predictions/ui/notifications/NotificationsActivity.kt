/*
 * Shows the pending invitations held in GApplication as a list. onCreate copies the shared list
 * into mNotificationsList and then sets an empty list in GApplication, so a later opening starts
 * empty unless the shared list is filled again. Only after that copy does initView set the header
 * title, build the recycler, register the analytics screen name, add an MPU ad and count the
 * click. The adapter gets this activity's own list and its progress bar.
 */
package com.renvodex.predictions.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityNotificationsBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.ui.notifications.adapters.NotificationsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import java.util.ArrayList

class NotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private var mNotificationsAdapter: NotificationsAdapter? = null
    /**
     * Created when the activity is built, so the adapter always receives a list, which stays empty
     * when GApplication holds null.
     */
    private var mNotificationsList: ArrayList<GroupDetails> = ArrayList<GroupDetails>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The items are copied before the shared list is reset, so they stay on screen after the
        // reset.
        if (GApplication.getmInvitationsList() != null) {
            mNotificationsList.addAll(GApplication.getmInvitationsList()!!)
            GApplication.setmInvitationsList(ArrayList())
        }

        // Must run after the copy, because the adapter is built inside it from mNotificationsList.
        initView()
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun initView() {
        //Initiate the title in the header layout
        binding.inHeader.tvToolbarTitle.text = getString(R.string.notifications_title)

        //Initiate the notifications recycler view
        initNotificationsRecycler()

        //Add google analytics
        GoogleAnalyticsUtilities.setTracker(this, "Android-Notifications Screen")

        //Add MPU Ads
        AdsUtility.addMPU(binding.inAds.adView, this)

        //Increase number of clicks
        GApplication.countNumbersOfClicks("NotificationsFragment", this)
    }

    private fun initNotificationsRecycler() {

        binding.rvNotifications.layoutManager = LinearLayoutManager(this)

        mNotificationsAdapter = NotificationsAdapter(mNotificationsList, binding.progressBar, this)
        binding.rvNotifications.adapter = mNotificationsAdapter
        mNotificationsAdapter?.notifyDataSetChanged()
        // With nested scrolling off, the list does not share scroll events with a scrolling
        // parent. setHasFixedSize tells RecyclerView that item changes do not alter its own size,
        // so it can skip measuring itself again.
        binding.rvNotifications.isNestedScrollingEnabled = false
        binding.rvNotifications.setHasFixedSize(true)
    }
}
