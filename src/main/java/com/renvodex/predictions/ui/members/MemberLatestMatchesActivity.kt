/*
 * Shows one member's recent matches in either a championship or a challenge, with the member's
 * name and picture above them. onCreate reads the member id and a champ id or challenge id from
 * the intent, builds the list over mMatchesList, and asks MemberViewModel for the matches through
 * service 39 or 40. Results come back through two observed fields of the view model. A success
 * fills the shared list and reveals the header and ad. A failure shows a reload view whose click
 * sends the same request again.
 */
package com.renvodex.predictions.ui.members

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityMemberLatestMatchesBinding
import com.renvodex.predictions.engine.entities.GroupUser
import com.renvodex.predictions.engine.entities.predict.UserPredictionBulkItem
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetUserProfileResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.champprediction.adapters.BulkMatchesAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class MemberLatestMatchesActivity : Hilt_MemberLatestMatchesActivity(),
    View.OnClickListener {
    private lateinit var binding: ActivityMemberLatestMatchesBinding
    private val viewModel: MemberViewModel by viewModels()
    /**
     * -1 means the intent carried no such extra; all three ids fall back to it.
     */
    private var mMemberId = -1
    private var mChallengeId = -1
    private var mChampId = -1
    /**
     * Set only when a champ id was passed; it picks between the champ and challenge request and
     * decides which id key goes into the request data.
     */
    private var mIsChamp = false
    /**
     * The adapter is built over this same list object, so the observer changes rows by editing
     * this list in place and notifying the adapter.
     */
    val mMatchesList: ArrayList<BulkMatch> = ArrayList()
    var mAdapter: BulkMatchesAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberLatestMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mMemberId = intent.getIntExtra("id", -1)
        mChampId = intent.getIntExtra("champ_id", -1)
        mChallengeId = intent.getIntExtra("challenge_id", -1)
        // A champ id wins: if both extras are present, the challenge id is never sent.
        if (mChampId != -1) {
            mIsChamp = true
        }
        initView()
        // When the viewed member is the signed-in user, the header is filled at once from the
        // stored account, and the observer later skips overwriting it.
        if (Utils.getSsoUserId(this).toInt() == mMemberId) {
            bindMyProfileInfo()
        }
        getUserProfile()
        initViewModelObservers()
    }

    private fun initView() {
        binding.ivBack.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener(this)
        GoogleAnalyticsUtilities.setTracker(
            this,
            "Android-Member Latest Matches Screen with ID"
        ) //Analytics
        AdsUtility.addMPU(binding.inAds.adView, this)
        GApplication.countNumbersOfClicks(
            "MemberMatchesFragment",
            this
        )
        initMatchesRecycler()
    }

    /**
     * Name rule: the user name if set, else the first name and last name joined by a space. First
     * "Ann" with no last name gives "Ann"; no first name and last "Lee" gives " Lee".
     */
    private fun bindMyProfileInfo() {
        val account = Utils.getSsoAccount(this)
        if (account != null) {
            var name = ""
            if (account.userName != null && !TextUtils.isEmpty(account.userName)) {
                name += account.userName
            } else {
                if (account.firstName != null && !TextUtils.isEmpty(account.firstName)) {
                    name += account.firstName
                }
                if (account.lastName != null && !TextUtils.isEmpty(account.lastName)) {
                    name = "$name ${account.lastName}"
                }
            }
            binding.tvMember.text = name
            // Drops any cached copy of this picture so the load below, which also skips the cache,
            // fetches the current image.
            if (account.picture != null && !TextUtils.isEmpty(account.picture)) {
                Picasso.get().invalidate(account.picture)
            }
            // A null or empty picture becomes a null path, so Picasso sends no request and shows
            // the placeholder.
            Picasso.get().load(account.picture?.takeIf { it.isNotEmpty() }).networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.ic_thumb_user).fit().into(binding.ivMember)
        }
    }

    /**
     * Same name rule as bindMyProfileInfo, but with the server's user record and full name in
     * place of user name; a null user leaves the header as it was.
     */
    private fun bindUserProfileInfo(groupUser: GroupUser?) {
        if (groupUser != null) {
            var name = ""
            if (groupUser.fullName != null && !TextUtils.isEmpty(groupUser.fullName)) {
                name += groupUser.fullName
            } else {
                if (groupUser.firstName != null && !TextUtils.isEmpty(groupUser.firstName)) {
                    name += groupUser.firstName
                }
                if (groupUser.lastName != null && !TextUtils.isEmpty(groupUser.lastName)) {
                    name = "$name ${groupUser.lastName}"
                }
            }
            binding.tvMember.text = name
            if (groupUser.profilePicture != null && !TextUtils.isEmpty(groupUser.profilePicture)) {
                Picasso.get().invalidate(groupUser.profilePicture)
            }
            Picasso.get().load(groupUser.profilePicture?.takeIf { it.isNotEmpty() }).networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.ic_thumb_user).fit().into(binding.ivMember)
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        }
    }

    private fun initMatchesRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvMatches.layoutManager = layoutManager
        // Built with an empty prediction list, a new gateway and the viewed member id;
        // mMatchesList is empty until the observer fills it.
        mAdapter =
            BulkMatchesAdapter(
                this,
                mMatchesList,
                binding.rvMatches,
                ArrayList<UserPredictionBulkItem>(),
                UserChampsPredictGateway(),
                mMemberId
            )
        binding.rvMatches.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
        binding.rvMatches.setNestedScrollingEnabled(false)
    }

    /**
     * Requests the member's recent matches; the response also carries the user record shown in the
     * header. The reload view calls this again to retry.
     */
    private fun getUserProfile() {
        binding.progressBar.visibility = View.VISIBLE
        // 39: recent champ matches, 40: recent challenge matches
        if (mIsChamp) {
            viewModel.getRecentChampMatches(getUiData(39))
        } else {
            viewModel.getRecentChallengeMatches(getUiData(40))
        }
    }

    /**
     * Sends the member id, plus exactly one of champ_id or challenge_id as chosen by mIsChamp.
     * Member 7 in champ 3 gives {id=7, champ_id=3}; with no champ id and challenge 12 it gives
     * {id=7, challenge_id=12}.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val hashTable = Hashtable<String, String>()
        hashTable["id"] = mMemberId.toString()
        if (mIsChamp) {
            hashTable["champ_id"] = mChampId.toString()
        } else {
            hashTable["challenge_id"] = mChallengeId.toString()
        }
        return hashTable
    }

    /**
     * Receives every success from the view model but reads only the two match services; the
     * header, ad and progress changes at the end run for any success.
     */
    private val dataToBeShownObserver = Observer { response: RequestSuccess ->
        if (response.serviceId == 39 || response.serviceId == 40) {
            val getUserProfileResponse = response.data as GetUserProfileResponse

            // For another member the header comes from the response's user record; for the
            // signed-in user it was already set in onCreate.
            if (Utils.getSsoUserId(this).toInt() != mMemberId) {
                bindUserProfileInfo(getUserProfileResponse.user!!)
            }

            // A null or empty match list shows the no-matches text and leaves any earlier rows in
            // place.
            if (getUserProfileResponse.matches != null && getUserProfileResponse.matches?.size!! > 0) {
                // Replaces rather than appends, so a second delivery of the same response does not
                // add its matches again.
                mMatchesList.clear()
                mMatchesList.addAll(getUserProfileResponse.matches!!)
                mAdapter?.notifyDataSetChanged()
            } else {
                binding.tvNoMatches.visibility = View.VISIBLE
            }
        }
        binding.rlMatchesHeader.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }

    /**
     * The reload listener is set again on each failure; each click hides the reload view and
     * repeats the request with the same ids, so retries are unlimited.
     */
    private val handleExceptionObserver = Observer { info: RequestFail ->
        binding.progressBar.visibility = View.GONE
        binding.vReload.rlReload.setOnClickListener { view: View? ->
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            getUserProfile()
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    /**
     * Both observers take this activity as lifecycle owner, so they receive results only while it
     * is active and are removed when it is destroyed.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(
            this,
            dataToBeShownObserver
        )
        viewModel.handleExceptionObserver.observe(
            this,
            handleExceptionObserver
        )
    }
}
