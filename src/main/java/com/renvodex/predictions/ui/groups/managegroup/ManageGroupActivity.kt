/*
 * Loads one group through the view model (service 24), fills the form and member list from the
 * answer, then lets the owner send an update (22), a new join code (23) or an invitation (25).
 * Every request body comes from getUiData, which reads the current fields and the state kept from
 * the last load: mGroupDetails for the championship, mGroupCode for sharing, and mPictureBase64
 * for a new picture. Both answers and failures come back through two LiveData observers that
 * branch on the service id. A picture change runs in three steps: picker, then image_attachment,
 * which starts the crop, then onActivityResult, which stores the encoded crop.
 */
package com.renvodex.predictions.ui.groups.managegroup

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityManageGroupBinding
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.GroupUser
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.constants.Constants
import com.renvodex.predictions.engine.servicefactory.requests.CreateGroupRequest
import com.renvodex.predictions.engine.servicefactory.requests.GenerateCodeRequest
import com.renvodex.predictions.engine.servicefactory.requests.InviteUserRequest
import com.renvodex.predictions.ui.groups.adapters.GroupMembersAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Imageutils
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * The owner's screen for one group (extra "group_id"): rename it, change its picture, invite by
 * email, share or regenerate the join code, and remove members.
 */
@AndroidEntryPoint
class ManageGroupActivity : Hilt_ManageGroupActivity(), View.OnClickListener, Imageutils.ImageAttachmentListener {

    private lateinit var binding: ActivityManageGroupBinding
    private val viewModel: ManageGroupViewModel by viewModels()

    /**
     * Read once in onCreate and never changed afterwards; every request and the members adapter
     * use this value.
     */
    private var mGroupId: Int = -1
    /**
     * Set only by bindGroupData, so an update sent before the group has loaded carries
     * championship id -1.
     */
    private var mGroupDetails: GroupDetails? = null
    /**
     * Null until the group loads, and while it is null a share tap does nothing; a 23 answer
     * replaces it.
     */
    private var mGroupCode: String? = null
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val mMembersList = ArrayList<GroupUser>()
    private var mMembersAdapter: GroupMembersAdapter? = null
    private var mImageutils: Imageutils? = null
    // Null until a new picture is cropped, so an update keeps the group's picture.
    private var mPictureBase64: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If group_id is missing, -1 is sent as the group id.
        mGroupId = intent.getIntExtra("group_id", -1)
        // initView must come after mGroupId is read, because the members adapter and the analytics
        // tracker receive the id when they are built.
        initView()
        initViewModelObservers()
        getGroup()
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.edit_group)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.btnDone.setText(R.string.save)
        binding.inHeader.ivBack.setOnClickListener(this)
        binding.inHeader.btnDone.setOnClickListener(this)
        binding.btnInvite.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivRegenerate.setOnClickListener(this)
        // Created before any click can reach rl_image, which relies on it to start the picker.
        mImageutils = Imageutils(this)
        binding.rlImage.setOnClickListener(this)

        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        binding.rvMembers.isNestedScrollingEnabled = false
        // Removing a member goes through the adapter itself (legacy service 27).
        mMembersAdapter = GroupMembersAdapter(mMembersList, mGroupId, binding.progressBar, this)
        binding.rvMembers.adapter = mMembersAdapter

        GoogleAnalyticsUtilities.setTracker(this, "Android-Manage Group Screen with ID", mGroupId, false)
        GApplication.countNumbersOfClicks("ManageGroupActivity", this)
        AdsUtility.addMPU(binding.inAds.adView, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_done -> validateUpdateGroup()
            R.id.btn_invite -> validateInvite()
            R.id.iv_share -> mGroupCode?.let { UIUtilities.shareGroup(this, it) }
            R.id.rl_image -> mImageutils?.imagepicker(1)
            // Needs no validation; the answer changes only the code, as the observer shows.
            R.id.iv_regenerate -> {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.generateGroupCode(getUiData(23))
            }
        }
    }

    /**
     * As in CreateGroupActivity: a successful crop is shown and kept as a PNG data URI; other
     * results go to Imageutils.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop's Uri is read from the result intent; the same Uri feeds both the preview
            // and the encoding.
            val resultUri = UCrop.getOutput(data!!)
            binding.ivGroupImage.setImageURI(resultUri)
            mPictureBase64 = "data:image/png;base64," + mImageutils?.compressImageBase64(mImageutils?.getPath(resultUri))
        } else {
            // Results other than a successful crop go to the base class first and then to
            // Imageutils, so its picker and camera results still reach it.
            super.onActivityResult(requestCode, resultCode, data)
            mImageutils?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mImageutils?.request_permission_result(requestCode, permissions, grantResults)
    }

    /**
     * The picked image is cropped at the cover's 3:1 ratio, as in CreateGroupActivity.
     */
    override fun image_attachment(from: Int, filename: String, file: Bitmap?, uri: Uri) {
        // With a null bitmap nothing happens, so no crop starts and the current picture stays.
        if (file != null) {
            mImageutils?.cropCover(uri)
        }
    }

    private fun getGroup() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getGroup(getUiData(24))
    }

    private fun validateInvite() {
        binding.etEmail.error = null
        val email = binding.etEmail.text.toString()
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.error = getString(R.string.error_field_required)
            binding.etEmail.requestFocus()
        } else if (!UIUtilities.isEmailValid(email)) {
            binding.etEmail.error = getString(R.string.error_invalid_email)
            binding.etEmail.requestFocus()
        } else {
            UIUtilities.hideKeyboard(this)
            binding.progressBar.visibility = View.VISIBLE
            viewModel.inviteUser(getUiData(25))
        }
    }

    /**
     * The name is the only field checked; the championship stays the one the group has.
     */
    private fun validateUpdateGroup() {
        binding.etGroupName.error = null
        if (TextUtils.isEmpty(binding.etGroupName.text.toString())) {
            binding.etGroupName.error = getString(R.string.error_field_required)
            binding.etGroupName.requestFocus()
        } else {
            updateGroup()
        }
    }

    private fun updateGroup() {
        UIUtilities.hideKeyboard(this)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.createGroup(getUiData(22))
    }

    /**
     * 24 and 22 carry the group id in the path; 22 also sends the group as JSON under "group",
     * while 23 and 25 send their request as JSON under "DATA".
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val uiData = Hashtable<String, String>()
        when (serviceId) {
            // The id goes as text, for example group 7 gives "7".
            24 -> uiData["group_id"] = "" + mGroupId
            22 -> {
                val request = CreateGroupRequest()
                request.groupName = binding.etGroupName.text.toString()
                request.groupImage = mPictureBase64
                // Falls back to -1 when the group has not loaded or has no championship. Gson
                // leaves null fields out by default, so a null groupImage is not sent at all.
                request.championshipId = mGroupDetails?.championship?.id ?: -1
                uiData["group_id"] = "" + mGroupId
                uiData["group"] = Gson().toJson(request)
            }
            23 -> {
                val request = GenerateCodeRequest()
                request.groupId = mGroupId
                uiData["DATA"] = Gson().toJson(request)
            }
            25 -> {
                val request = InviteUserRequest()
                request.groupId = mGroupId
                request.email = binding.etEmail.text.toString()
                uiData["DATA"] = Gson().toJson(request)
            }
        }
        // Any service id not handled above returns an empty table.
        return uiData
    }

    private fun bindGroupData(groupDetails: GroupDetails) {
        mGroupDetails = groupDetails
        mGroupCode = groupDetails.code
        binding.etGroupName.setText(groupDetails.groupName)
        binding.etChamp.text = groupDetails.championship?.name
        binding.etCode.text = mGroupCode
        if (!TextUtils.isEmpty(groupDetails.groupImage)) {
            Picasso.get()
                .load(groupDetails.groupImage)
                .placeholder(R.drawable.ic_my_group_thumb)
                .fit()
                .into(binding.ivGroupImage)
        }
        // The owner is left out of the list, so the owner cannot remove themself.
        mMembersList.clear()
        // A null user list leaves the list empty after the clear. Example: users with ids 5, 9 and
        // 12 and owner 9 give rows 5 and 12.
        groupDetails.groupUserData?.let { users ->
            mMembersList.addAll(users.filter { it.id != groupDetails.ownerSSOUserId })
        }
        // The whole list is redrawn because the owner's row may have been dropped from any
        // position.
        mMembersAdapter?.notifyDataSetChanged()
        binding.inAds.root.visibility = View.VISIBLE
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { response ->
        binding.progressBar.visibility = View.GONE
        when (response.serviceId) {
            // The answer to 24 is taken to carry a GroupDetails.
            24 -> bindGroupData(response.data as GroupDetails)
            25 -> {
                // The field is cleared only after a successful invitation; on a refusal it keeps
                // the address so it can be edited.
                binding.etEmail.setText("")
                UIUtilities.showToast(this, R.string.invitation_sent)
            }
            // Only the code is taken from the answer; the rest of the screen keeps the loaded
            // group.
            23 -> {
                mGroupCode = (response.data as GroupDetails).code
                binding.etCode.text = mGroupCode
            }
            22 -> {
                UIUtilities.showToast(this, R.string.group_edited_success)
                // The screen closes after a successful update instead of reloading the group.
                finish()
            }
        }
    }

    /**
     * An invitation the server refuses on purpose (already sent, already a member) only shows a
     * message. Any other failure shows the reload view, and tapping it repeats the failed call.
     */
    private val handleExceptionObserver = Observer<RequestFail> { response ->
        binding.progressBar.visibility = View.GONE
        if (response.serviceId == 25 && response.statusCode == Constants.STATUS_INVITATION_ALREADY_SENT) {
            UIUtilities.showToast(this, R.string.invitation_already_sent)
        } else if (response.serviceId == 25 && response.statusCode == Constants.STATUS_USER_ALREADY_JOINED) {
            UIUtilities.showToast(this, R.string.user_already_joined)
        } else {
            // The listener is replaced on each failure, so a tap repeats only the latest failed
            // call. Retrying 25 or 22 runs validation again on the current field contents.
            binding.vReload.rlReload.setOnClickListener {
                // The reload view is hidden before the call, so a new failure can show it again.
                binding.vReload.root.visibility = View.GONE
                when (response.serviceId) {
                    24 -> getGroup()
                    25 -> validateInvite()
                    23 -> {
                        binding.progressBar.visibility = View.VISIBLE
                        // There is no validation step for 23, so the progress bar is shown here
                        // directly.
                        viewModel.generateGroupCode(getUiData(23))
                    }
                    22 -> validateUpdateGroup()
                }
            }
            binding.vReload.root.visibility = View.VISIBLE
        }
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
