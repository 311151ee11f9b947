/*
 * Binds group members to rows that show a circular avatar and the member's name, and opens the
 * member's profile when a row is tapped. Tapping the remove icon shows the shared progress bar and
 * sends a delete request for that member and group through ServiceFactory. On success the member
 * is taken out of the list and every row is rebound; on failure a toast appears. The items list is
 * the caller's own ArrayList, so removals change it for the caller too.
 */
package com.renvodex.predictions.ui.groups.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.google.gson.Gson
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.GroupUser
import com.renvodex.predictions.engine.servicefactory.RequestListener
import com.renvodex.predictions.engine.servicefactory.ServiceFactory
import com.renvodex.predictions.engine.servicefactory.requests.DeleteUserRequest
import com.renvodex.predictions.ui.utilities.UIManager

import java.util.ArrayList
import java.util.Hashtable

/**
 * progress is a single bar shared by all rows, shown while a remove request is running.
 */
class GroupMembersAdapter(val items: ArrayList<GroupUser>, val groupId: Int, val progress: ProgressBar, val context: Context) : RecyclerView.Adapter<GroupMemberViewHolder>() {
    override fun onBindViewHolder(holder: GroupMemberViewHolder, position: Int) {
        // The remove callbacks use the member bound here, not a position, so they stay correct
        // after other rows are removed.
        val user = items[position]

        val midBorderBorderColor = context.resources.getColor(R.color.transparent)

        // Crops the avatar to a circle with a 2.0 border in a transparent colour; a new hierarchy
        // is built on every bind.
        val roundingParams = RoundingParams.asCircle()
        roundingParams.setBorderColor(midBorderBorderColor)
        roundingParams.setBorderWidth(2.0f)

        // The placeholder and the failure image are the same member thumbnail, so a row whose
        // picture is loading looks the same as one whose picture failed; every image is stretched
        // with FIT_XY.
        val roundedHierarchy = GenericDraweeHierarchyBuilder.newInstance(context.resources)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.ic_member_thumb)
                .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(R.drawable.ic_member_thumb)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build()

        holder.mMemberImageView.hierarchy = roundedHierarchy

        holder.mMemberTextView.text = user.fullName

        holder.mMemberImageView.setImageURI(user.profilePicture)

        holder.itemView.setOnClickListener {
            UIManager.startMemberProfileActivity(context, items[position].id)
        }

        holder.mRemoveMemberImageView.setOnClickListener {

            progress.visibility = View.VISIBLE


            // A new ServiceFactory is created for each tap.
            val serviceFactory = ServiceFactory()

            // 27: delete group member service
            serviceFactory.callServiceWithPredictAuthToken(
                27,
                object : RequestListener {
                    // Builds the request body from groupId and the member's id, serialized as JSON
                    // under the key DATA.
                    override fun getUiData(serviceId: Int): Hashtable<String, String> {
                        val uiData = Hashtable<String, String>()
                        val request = DeleteUserRequest()
                        request.groupId = groupId
                        request.ssoUserId = user.id
                        uiData["DATA"] = Gson().toJson(request)
                        return uiData
                    }

                    override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                        val groupDetails = data as GroupDetails


                        progress.visibility = View.GONE
                        // Removes the first element equal to user, then rebinds every row so that
                        // positions are recomputed.
                        items.remove(user)
                        notifyDataSetChanged()
                    }

                    // Only hides the progress bar and shows the reload error; the member stays in
                    // the list.
                    override fun handleException(
                        statusCode: Int,
                        serviceId: Int
                    ) {
                        progress.visibility = View.GONE
                        Toast.makeText(context,
                                R.string.reload_error,
                                Toast.LENGTH_LONG).show()
                    }
                })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMemberViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return GroupMemberViewHolder(LayoutInflater.from(context).inflate(R.layout.row_group_member, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
