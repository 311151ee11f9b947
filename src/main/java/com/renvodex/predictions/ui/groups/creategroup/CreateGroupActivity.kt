/*
 * Runs the screen for creating a group: the user enters a name, can pick and crop a cover image,
 * and chooses a championship from a list loaded at start. Requests go through CreateGroupViewModel
 * with a service id, where 2 loads active championships and 21 creates the group. Replies return
 * through two LiveData observers: one handles success by id and the other shows a reload view. The
 * image path goes from a tap on iv_group_image through Imageutils, then image_attachment and
 * cropCover, then a UCrop result, and ends as a Base64 string stored for the request.
 */
package com.renvodex.predictions.ui.groups.creategroup

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityCreateGroupBinding
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.requests.CreateGroupRequest
import com.renvodex.predictions.engine.servicefactory.response.GetActiveChampionsPredictResponse
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Imageutils
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class CreateGroupActivity : Hilt_CreateGroupActivity(), View.OnClickListener, Imageutils.ImageAttachmentListener {

    private lateinit var binding: ActivityCreateGroupBinding
    private var mImageutils: Imageutils? = null
    private var mSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Throws if read before onCreate assigns it, and initChampsSpinner reads it, so it must be set
     * before the champions reply arrives.
     */
    var sheetBehavior: BottomSheetBehavior<*>
        get() = mSheetBehavior!!
        set(mSheetBehavior) {
            this.mSheetBehavior = mSheetBehavior
        }
    private val viewModel: CreateGroupViewModel by viewModels()

    /**
     * Keeps its initial value unless a crop result arrives, and createGroup sends whatever it
     * holds.
     */
    private var mPictureBase64: String = ""

    /**
     * Stays -1 until initChampsSpinner runs, so a group created after the champions load failed
     * carries -1.
     */
    private var mSelectedChampId: Int = -1
    /**
     * One instance is reused, so a retry from the reload view sends the fields as last filled.
     */
    private var mCreateGroupRequest: CreateGroupRequest = CreateGroupRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // Set after initView and before the champions request, so the getter is ready when
        // initChampsSpinner needs it.
        sheetBehavior = BottomSheetBehavior.from(binding.bottom.bottomSheet)
        // The request is sent before the observers are attached.
        getChampionsList()
        initViewModelObservers()

        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_create -> validateCreateGroup()
            R.id.iv_group_image -> mImageutils?.imagepicker(1)
            // This click is only wired once the champions list has arrived.
            R.id.iv_dismiss_sheet -> mSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            R.id.iv_back -> finish()
        }
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.text = getString(R.string.create_group)
        binding.btnCreate.setOnClickListener(this)

        binding.etGroupName.setOnEditorActionListener(TextView.OnEditorActionListener { v, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE || id == R.id.login) {
                UIUtilities.hideKeyboard(this)
                return@OnEditorActionListener true
            }
            false
        })
        mImageutils = Imageutils(this)
        binding.ivGroupImage.setOnClickListener(this)
        GoogleAnalyticsUtilities.setTracker(this, "Android-Create Group Screen")
        AdsUtility.addMPU(binding.inAds.adView, this)

        GApplication.countNumbersOfClicks("CreateGroupActivity", this)

        binding.inAds.root.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful UCrop result shows the cropped image and stores it as a PNG data URI built
        // from the compressed Base64 of its file path.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val mSelectedBitmap = resultUri
            binding.ivGroupImage.setImageURI(resultUri)
            mPictureBase64 = "data:image/png;base64," + mImageutils?.compressImageBase64(mImageutils?.getPath(mSelectedBitmap))!!
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            mImageutils?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Imageutils gets the permission outcome after the default handling.
        mImageutils?.request_permission_result(requestCode, permissions, grantResults)
    }

    /**
     * Called by Imageutils once an image is picked. Nothing happens if the bitmap is null. The
     * crop is fixed at a 3:1 ratio with free-style cropping off (Imageutils.cropCover).
     */
    override fun image_attachment(from: Int, filename: String, file: Bitmap?, uri: Uri) {
        if (file != null) {
            mImageutils?.cropCover(uri)
        }
    }

    private fun validateCreateGroup() {
        var cancel = false
        var focusView: View? = null

        // Reset errors.
        binding.etGroupName.error = null

        // The name is the only field checked, and only for emptiness; the championship and image
        // are not checked here.
        if (TextUtils.isEmpty(binding.etGroupName.text.toString())) {
            binding.etGroupName.error = getString(R.string.error_field_required)
            focusView = binding.etGroupName
            cancel = true
        }

        if (cancel) {
            // There was an error; don't create the group and focus the
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            createGroup()
        }
    }

    private fun getChampionsList() {
        binding.progressBar.visibility = View.VISIBLE
        // For id 2, getUiData returns an empty table.
        viewModel.getActiveChampions(getUiData(2))
    }

    private fun createGroup() {
        mCreateGroupRequest.groupName = binding.etGroupName.text.toString()
        mCreateGroupRequest.setGroupImage(mPictureBase64)
        mCreateGroupRequest.championshipId = mSelectedChampId
        binding.progressBar.visibility = View.VISIBLE
        viewModel.createGroup(getUiData(21))
    }

    /**
     * Builds request parameters by service id. For 21 it returns one entry, "group", holding the
     * JSON of mCreateGroupRequest. Every other id, 2 included, gets an empty table.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val mUIData = Hashtable<String, String>()

        when (serviceId) {
            21 -> mUIData["group"] = Gson().toJson(mCreateGroupRequest)
        }

        return mUIData
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { data ->
        binding.progressBar.visibility = View.GONE
        if (data.serviceId == 21) {
            // For id 21 the payload is cast to GroupDetails. The new group's id opens the manage
            // screen, and this screen finishes so back does not return to the form.
            val response = data.data as GroupDetails
            UIManager.startManageGroupActivity(this@CreateGroupActivity, response.id)
            finish()
        } else if (data.serviceId == 2) {
            val response = data.data as GetActiveChampionsPredictResponse
            val activeChamps = response.data
            // A null or empty championship list shows a message dialog instead of filling the
            // spinner.
            if (activeChamps != null && activeChamps.size > 0) {
                initChampsSpinner(activeChamps)
            } else {
                UIUtilities.showMessageDialog(this@CreateGroupActivity, getString(R.string.no_champs_available), true)
            }
        }
    }

    private fun initChampsSpinner(activeChamps: ArrayList<UserChampsPredictGateway>) {
        binding.spChamps.setKeepSelectedItemInList(true)
        binding.spChamps.setHeaderTextSize(15)
        binding.bottom.ivDismissSheet.setOnClickListener(this)
        // show the champs list inside the bottom sheet
        binding.spChamps.setListView(this, binding.bottom.lvItems, sheetBehavior, 0)
        binding.spChamps.setOnClickListener { v ->
            val selectedIdx = binding.spChamps.selectedIndex
            // The data source is attached again on each tap, just before the dropdown opens.
            binding.spChamps.attachDataSource(activeChamps)
            binding.spChamps.showDropDown()
        }

        binding.spChamps.attachDataSource(activeChamps)

        binding.spChamps.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                // position indexes activeChamps directly, so the spinner must hold this same list.
                mSelectedChampId = activeChamps[position].champId
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // The first championship is chosen and its id stored directly, so a group created without
        // touching the spinner uses activeChamps[0].
        binding.spChamps.selectedIndex = 0
        mSelectedChampId = activeChamps[0].champId
    }

    private val handleExceptionObserver = Observer<RequestFail> { response ->
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.GONE
            if (response.serviceId == 2) {
                getChampionsList()
            } else {
                createGroup()
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    /**
     * Both observers are tied to this activity's lifecycle.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
