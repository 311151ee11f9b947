/*
 * Runtime-permission helpers that check a permission and, if it is missing, ask the system for it.
 * Most return true when access is already available, or when the API level has no runtime grant
 * for it. They return false after starting a request. The real answer arrives later: through the
 * activity's onRequestPermissionsResult with the request code used, or through the given
 * ActivityResultLauncher for notifications. The notification helpers also turn on push delivery
 * once the permission is granted.
 */
package com.renvodex.predictions.ui.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.obsalio.Obsalio

object PermissionsUtils {




    /** Check if this app has been granted these permissions  */
    fun hasPermissions(activity: Activity?, vararg permissions: String?): Boolean {
        if (activity == null) {
            return true
        }

        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission!!) !=
                PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * An empty array yields true, since no entry in it is denied.
     */
    fun permissionsGranted(grantResults: IntArray): Boolean {
        // Verify that each required permission has been granted, otherwise return false.
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * From Marshmallow on, if any one of the four permissions is missing, all four are requested
     * together with code 1 and false is returned. True means all four are already granted, or the
     * release is older and grants them at install.
     */
    fun requestAllPermissions(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity!!,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Returns false whenever RECORD_AUDIO is missing. Both rationale branches send the same
     * request with the caller's code, and there is no SDK-level check here, unlike
     * requestRecordPermission.
     */
    fun checkMicPermission(activity: Activity?, REQUEST_CODE: Int): Boolean {
        var flag = true
        if (ContextCompat.checkSelfPermission(activity!!,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            flag = false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECORD_AUDIO)
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.RECORD_AUDIO),
                    REQUEST_CODE)
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.RECORD_AUDIO),
                    REQUEST_CODE)
            }
        }
        return flag
    }

    /**
     * Same pattern as checkMicPermission, for WRITE_EXTERNAL_STORAGE: the request is sent and
     * false is returned if it is not granted.
     */
    fun requestStoragePermission(activity: Activity?, REQUEST_CODE: Int): Boolean {
        var flag = true
        if (ContextCompat.checkSelfPermission(activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE)
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE)
            }
            flag = false
        }
        return flag
    }

    /**
     * Uses fixed request code 100, so the result handler must match on 100 for read-storage
     * results.
     */
    fun requestReadPermission(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.READ_EXTERNAL_STORAGE),
                    100)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Uses fixed request code 200 for microphone results, separate from the caller-chosen code in
     * checkMicPermission.
     */
    fun requestRecordPermission(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity!!,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.RECORD_AUDIO),
                    200)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Uses code 400, the same code as requestLocationPermission, so a result handler cannot tell
     * the two apart by code alone.
     */
    fun requestCameraPermission(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity!!,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf<String?>(Manifest.permission.CAMERA),
                    400)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Requests both location permissions only when neither is granted, so holding coarse alone
     * counts as enough. It returns nothing, and callers learn the outcome only from the callback
     * with code 400.
     */
    fun requestLocationPermission(activity: Activity?) {
        val fineLocationsPermissions =
            ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationsPermissions =
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fineLocationsPermissions != PackageManager.PERMISSION_GRANTED && coarseLocationsPermissions != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                arrayOf<String?>(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION), 400)
            return
        }
    }

    /**
     * On API 33 and above, a missing POST_NOTIFICATIONS grant starts the launcher and returns
     * false. Earlier releases need no runtime grant for notifications, so they return true.
     */
    fun requestNotificationsPermissionOld(activity: Activity?, requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isPermissionEnabled = ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!isPermissionEnabled) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    fun requestNotificationsPermissionAPI33(activity: Activity, context: Context, view: View, requestPermissionLauncher: ActivityResultLauncher<String>) {
        // S_V2 is API 32, so this test means API 33 and above. If the user has already denied once
        // and a rationale is due, this method does nothing; checkNotificationsPermissionWithSnack
        // covers that case.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                Log.e("TAG", "onCreate: PERMISSION GRANTED")
                // Push is enabled in Obsalio only once the permission is confirmed granted.
                Obsalio.enablePush()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

            }
        }
    }

    /**
     * Returns true only when notifications are granted, and enables push in that case. After an
     * earlier denial it shows a long snackbar with a settings action. On a first ask, with no
     * rationale due, it shows nothing, sends no request and returns false.
     */
    fun checkNotificationsPermissionWithSnack(activity: Activity, context: Context, view: View):Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                Log.e("TAG", "onCreate: PERMISSION GRANTED")
                Obsalio.enablePush()
                return true
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // Offer a shortcut to the app's system settings page
                val snackbar: Snackbar = Snackbar.make(
                    view,"تم إيقاف الإشعارات",Snackbar.LENGTH_LONG)
                    .setAction("الإعدادات"
                    ) { view2: View? ->
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // NEW_TASK is needed because startActivity is called on the given Context,
                        // which need not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The package-scheme URI built from this app's package name points the
                        // details screen at this app.
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                    }
                // Forces right-to-left layout to suit the snackbar's message and action text.
                snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                snackbar.show()

            }
        }
        return false
    }
}
