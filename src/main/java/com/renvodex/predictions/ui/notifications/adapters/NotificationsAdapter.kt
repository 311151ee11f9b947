package com.renvodex.predictions.ui.notifications.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.servicefactory.RequestListener
import com.renvodex.predictions.engine.servicefactory.ServiceFactory
import com.renvodex.predictions.engine.servicefactory.requests.HandleInviteRequest
import com.renvodex.predictions.ui.utilities.UIManager
import java.util.Hashtable

/**
 * Shows group invitations; accepting or declining one removes its row from items once the service
 * replies.
 */
class NotificationsAdapter(val items: ArrayList<GroupDetails>, val progressBar: ProgressBar, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mMessageType = 0
        private set
    val mActionType = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType always returns mActionType, so only the invitation branch runs.
        if (getItemViewType(position) == mMessageType) {
            val viewHolder = holder as NotificationMessageViewHolder
        } else if (getItemViewType(position) == mActionType) {
            val viewHolder = holder as NotificationActionViewHolder


            var invitationMessage = context.getString(R.string.invitation_message)
            val item = items[position]
            //get owner name from the group creator info
            if (item.groupUserData != null && item.groupUserData!!.size > 0) {
                for (user in item.groupUserData!!) {
                    if (user.id == item.ownerSSOUserId) {
                        invitationMessage = String.format(invitationMessage, user.fullName)
                        break
                    }
                }
            }
            // The group name is wrapped in bold tags so it stands out once the whole message is
            // parsed as HTML.
            val groupName = "<b>" + items[position].groupName + "</b>"
            // The flag overload of Html.fromHtml exists only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.mMessage1TextView.text = Html.fromHtml("$invitationMessage $groupName", Html.FROM_HTML_MODE_LEGACY)
            } else {
                viewHolder.mMessage1TextView.text = Html.fromHtml("$invitationMessage $groupName")
            }


            // The bound item is captured here, so the request acts on the group this row showed
            // at bind time.
            viewHolder.mAgreeButton.setOnClickListener {
                this@NotificationsAdapter.handleInvitationAction(context, item.id, true)
            }

            viewHolder.mDisAgreeButton.setOnClickListener {
                this@NotificationsAdapter.handleInvitationAction(context, item.id, false)
            }
        }

    }

    /**
     * Shows the progress bar, then sends service 30 with the group id and the accept choice; both
     * outcomes hide the bar again.
     */
    private fun handleInvitationAction(context: Context, groupId: Int, isAccept: Boolean) {
        progressBar.visibility = View.VISIBLE

        val serviceFactory = ServiceFactory()
        serviceFactory.callServiceWithPredictAuthToken(30, object : RequestListener {
            override fun getUiData(serviceId: Int): Hashtable<String, String> {
                val party = Hashtable<String, String>()

                val inviteRequest: HandleInviteRequest = HandleInviteRequest()
                inviteRequest.groupId = groupId
                inviteRequest.accepted = isAccept

                // The request body travels as JSON under the DATA key.
                party.put("DATA", Gson().toJson(inviteRequest))

                return party
            }

            override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                // The cast throws if the reply is not a GroupDetails.
                data as GroupDetails
                progressBar.visibility = View.GONE

                if (isAccept) {
                    UIManager.startGroupDetailsActivity(context, groupId)
                }
                // Removes the row whose group id matches, if it is still present;
                // notifyDataSetChanged rebinds every row.
                val index = items.indexOfFirst { it.id == groupId }
                if (index >= 0) items.removeAt(index)
                notifyDataSetChanged()
            }

            override fun handleException(statusCode: Int, serviceId: Int) {
                progressBar.visibility = View.GONE
                Toast.makeText(context, R.string.reload_error, Toast.LENGTH_LONG).show()
            }

        })


    }

    /**
     * Every row is treated as an invitation, whatever its content.
     */
    override fun getItemViewType(position: Int): Int {
        return mActionType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == mMessageType) {
            val messageCard = LayoutInflater.from(context).inflate(R.layout.row_notification_message, parent, false)
            return NotificationMessageViewHolder(messageCard)
        } else {
            val messageCard = LayoutInflater.from(context).inflate(R.layout.row_notification_action, parent, false)
            return NotificationActionViewHolder(messageCard)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
