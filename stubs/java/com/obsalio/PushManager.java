// Stand-in for the Obsalio push SDK, which no registry serves: delivers tokens and pushes to the app.
package com.obsalio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obsalio.callbacks.NMPushActionCallbacks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tokens and received pushes go to the app's ObsalioPushBroadcastReceiver as package broadcasts
 * and to the NMPushActionCallbacks given to Obsalio.init. A push shows a notification whose
 * tap, buttons and dismissal come back to the receiver, which calls the methods below.
 */
public class PushManager {

    static final String KEY_NOTIFICATION_ID = "key.notification.id";
    static final String KEY_SENDER_ID = "key.sender.id";
    static final String KEY_TOKEN = "key.token";
    static final String KEY_BUTTON_INDEX = "key.clicked.button.index";
    private static final String CHANNEL_ID = "obsalio_push";
    private static final AtomicInteger notificationIds = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    private final ObsalioLogger logger = ObsalioKoinJavaComponent.get(ObsalioLogger.class);

    public void handleToken(Context context, String senderId, String token) {
        Obsalio.prefs(context).edit().putString(Obsalio.KEY_TOKEN, token).apply();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SENDER_ID, senderId);
        bundle.putString(KEY_TOKEN, token);
        broadcast(context, ObsalioPushBroadcastReceiver.ACTION_PUSH_REGISTER, bundle);
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (callbacks != null) callbacks.onPushRegister(context, senderId, token);
    }

    /** FCM messages without an Obsalio payload are left alone. */
    public void handleMessage(Context context, String from, Bundle bundle) {
        ObsalioPushObject push = PushMapper.bundleToPushObject(bundle);
        if (push == null) {
            logger.d("Not an Obsalio push, from " + from);
            return;
        }
        bundle.putInt(KEY_NOTIFICATION_ID, notificationIds.incrementAndGet());
        broadcast(context, ObsalioPushBroadcastReceiver.ACTION_PUSH_RECEIVE, bundle);
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (callbacks != null) callbacks.onPushReceive(context, bundle, push);
        notify(context, bundle);
    }

    public void openPush(Context context, ObsalioPushObject push) {
        if (push == null) return;
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (callbacks != null) callbacks.onPushOpen(context, push.bundle, push);
        openDeepLink(context, push.deepLink);
    }

    public void dismissPush(ObsalioPushObject push, int notificationId) {
        Context context = Obsalio.getContext();
        if (context == null) return;
        NotificationManagerCompat.from(context).cancel(notificationId);
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (push != null && callbacks != null) callbacks.onPushDismiss(context, push.bundle, push);
    }

    /** Opens the button's deep link, or the push's when the button has none. */
    public void pushButtonClicked(Context context, ObsalioPushObject push, ObsalioInteractiveAction action, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
        if (push == null) return;
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (callbacks != null) callbacks.onPushButtonClicked(context, push.bundle, push);
        openDeepLink(context, action != null && action.deepLink != null ? action.deepLink : push.deepLink);
    }

    public void openCarouselPush(Context context, ObsalioPushObject push, int notificationId, int index) {
        NotificationManagerCompat.from(context).cancel(notificationId);
        if (push == null) return;
        ObsalioCarouselObject item = index >= 0 && index < push.carouselObjects.size() ? push.carouselObjects.get(index) : null;
        NMPushActionCallbacks callbacks = Obsalio.getPushActionCallbacks();
        if (callbacks != null) callbacks.onCarouselObjectSelected(context, push.bundle, push, index, item);
        openDeepLink(context, item != null && item.deepLink != null ? item.deepLink : push.deepLink);
    }

    /** Shows the push; a carousel push shows the item at the bundle's index, with previous/next. */
    void notify(Context context, Bundle bundle) {
        ObsalioPushObject push = PushMapper.bundleToPushObject(bundle);
        if (push == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(push.title)
                .setContentText(push.text)
                .setSubText(push.contextText)
                .setAutoCancel(true)
                .setDeleteIntent(pending(context, ObsalioPushBroadcastReceiver.ACTION_PUSH_DISMISS, bundle, null, 0));
        String indexKey = NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX;
        int count = push.carouselObjects.size();
        if (count > 0) {
            int index = Math.floorMod(bundle.getInt(indexKey), count);
            ObsalioCarouselObject item = push.carouselObjects.get(index);
            if (item.title != null) builder.setContentTitle(item.title);
            if (item.text != null) builder.setContentText(item.text);
            builder.setContentIntent(pending(context, ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_OPEN, bundle, indexKey, index))
                    .addAction(0, "<", pending(context, ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_PREV, bundle, indexKey, index - 1))
                    .addAction(0, ">", pending(context, ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_NEXT, bundle, indexKey, index + 1));
        } else {
            builder.setContentIntent(pending(context, ObsalioPushBroadcastReceiver.ACTION_PUSH_OPEN, bundle, null, 0));
            for (int i = 0; i < push.interactiveActions.size(); i++) {
                builder.addAction(0, push.interactiveActions.get(i).title,
                        pending(context, ObsalioPushBroadcastReceiver.ACTION_PUSH_BUTTON_CLICKED, bundle, KEY_BUTTON_INDEX, i));
            }
        }
        NotificationManagerCompat.from(context).notify(bundle.getInt(KEY_NOTIFICATION_ID), builder.build());
    }

    private PendingIntent pending(Context context, String action, Bundle bundle, String key, int value) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtras(bundle);
        if (key != null) intent.putExtra(key, value);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Extras do not tell pending intents apart, so the request code does.
        int requestCode = (action + bundle.getInt(KEY_NOTIFICATION_ID) + "/" + key + "/" + value).hashCode();
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    private void broadcast(Context context, String action, Bundle bundle) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(bundle));
    }

    /** In-app first (DeepLinkHandler), then any app; without a link the app is just brought up. */
    private void openDeepLink(Context context, String link) {
        String pkg = context.getPackageName();
        Intent intent = link != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(pkg)
                : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (link == null) return;
            try {
                context.startActivity(intent.setPackage(null));
            } catch (ActivityNotFoundException e2) {
                logger.e("No activity opens " + link);
            }
        }
    }
}
