package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Lazy;

/**
 * Dispatches SDK push broadcasts by action and then calls the protected hooks, which do nothing
 * here and are meant for subclasses.
 */
public class ObsalioPushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_REGISTER = "com.obsalio.push.intent.REGISTER";
    public static final String ACTION_PUSH_RECEIVE = "com.obsalio.push.intent.RECEIVE";
    public static final String ACTION_PUSH_OPEN = "com.obsalio.push.intent.OPEN";
    public static final String ACTION_PUSH_DISMISS = "com.obsalio.push.intent.DISMISS";
    public static final String ACTION_PUSH_BUTTON_CLICKED = "com.obsalio.push.intent.BUTTON";
    public static final String ACTION_CAROUSEL_PUSH_ITEM = "com.obsalio.push.intent.carousel.ITEM";
    public static final String ACTION_CAROUSEL_PUSH_OPEN = "com.obsalio.push.intent.carousel.OPEN";
    public static final String ACTION_CAROUSEL_PUSH_PREV = "com.obsalio.push.intent.carousel.PREV";
    public static final String ACTION_CAROUSEL_PUSH_NEXT = "com.obsalio.push.intent.carousel.NEXT";

    private final Lazy<PushManager> pushManager;
    private final Lazy<NMCarouselManager> carouselManager;
    private final Lazy<ObsalioLogger> logger;

    public ObsalioPushBroadcastReceiver() {
        this.pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
        this.carouselManager = ObsalioKoinJavaComponent.inject(NMCarouselManager.class);
        this.logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // Every action reads its data from the extras, so a broadcast with no extras is logged and
        // dropped.
        final Bundle bundle = intent.getExtras();

        if (bundle == null) {
            logger.getValue().e("Bundle was null!! - OnReceive!!");
            return;
        }
        
        // getInt returns 0 when the key is absent, so actions sent without an id use notification
        // id 0.
        final int notificationId = bundle.getInt("key.notification.id");

        // Dispatch the broadcast by its action and call the callbacks
        switch (action) {
            case ACTION_PUSH_REGISTER:
                final String senderId = bundle.getString("key.sender.id");
                final String pushToken = bundle.getString("key.token");

                onPushRegister(context, senderId, pushToken);
                break;

            case ACTION_PUSH_RECEIVE:
                final ObsalioPushObject receivedRemoteMessage = PushMapper.bundleToPushObject(bundle);

                onPushReceive(context, bundle, receivedRemoteMessage);
                break;

            case ACTION_PUSH_OPEN:
                final ObsalioPushObject pushObject = PushMapper.bundleToPushObject(bundle);

                // The SDK handles the open before the subclass hook runs.
                pushManager.getValue().openPush(context, pushObject);
                onPushOpen(context, bundle, pushObject);
                break;

            case ACTION_PUSH_DISMISS:
                final ObsalioPushObject dismissedPush = PushMapper.bundleToPushObject(bundle);

                pushManager.getValue().dismissPush(dismissedPush, notificationId);

                onPushDismiss(context, bundle, dismissedPush);
                break;

            case ACTION_PUSH_BUTTON_CLICKED:
                final ObsalioPushObject clickedPush = PushMapper.bundleToPushObject(bundle);
                ObsalioInteractiveAction clickedAction = null;

                // When the push cannot be mapped, the button action stays null and both the
                // manager and the hook receive nulls.
                if (clickedPush != null) {
                    // The index defaults to 0 when absent, and an index outside the list range
                    // throws.
                    clickedAction = clickedPush
                            .getInteractiveActions()
                            .get(bundle.getInt("key.clicked.button.index"));
                    // Copies the clicked button's custom JSON and id onto the push, so later
                    // handlers see the button's values instead of the push's own.
                    clickedPush.setCustomJson(clickedAction.getCustomJson());
                    clickedPush.setActionId(clickedAction.getId());
                }

                pushManager.getValue().pushButtonClicked(context, clickedPush, clickedAction, notificationId);

                onPushButtonClicked(context, bundle, clickedPush);
                break;

            // Item, previous and next all rebuild the carousel notification from the same bundle.
            case ACTION_CAROUSEL_PUSH_ITEM:
            case ACTION_CAROUSEL_PUSH_PREV:
            case ACTION_CAROUSEL_PUSH_NEXT:
                carouselManager.getValue().build(bundle);
                break;

            case ACTION_CAROUSEL_PUSH_OPEN:
                final ObsalioPushObject carouselPush = PushMapper.bundleToPushObject(bundle);
                // Defaults to 0 when the start index is missing.
                final int startPushIndex = bundle.getInt(NMCarouselManager.getKEY_CAROUSEL_PUSH_START_INDEX());

                pushManager.getValue().openCarouselPush(context, carouselPush, notificationId, startPushIndex);
                // Opening a carousel goes through the same onPushOpen hook as a normal push.
                onPushOpen(context, bundle, carouselPush);
                break;

            default:
                logger.getValue().d("Unknown action has been received!");
                break;
        }
    }

    // region << Callback Methods >>

    /**
     * Callback that is called when a push token is registered.
     *
     * @param context neccesary context
     * @param senderId sender id that token is retrieved from
     * @param pushToken push token itself
     */
    protected void onPushRegister(final Context context, final String senderId, final String pushToken) { }

    /**
     * Callback that is called when a push message is received.
     *
     * @param context necessary context
     * @param bundle intent bundle that should be passed by the {@link android.content.Intent}
     * @param receivedRemoteMessage push object that is included into the {@code bundle}'s key-values
     */
    protected void onPushReceive(final Context context, final Bundle bundle, final ObsalioPushObject receivedRemoteMessage) { }

    /**
     * Callback that is called when a message is opened via clicking the notification.
     *
     * @param context necessary context
     * @param bundle intent bundle that should passed by the {@link android.content.Intent}
     * @param openedPush push object that is opened
     */
    protected void onPushOpen(final Context context, final Bundle bundle, final ObsalioPushObject openedPush) { }

    /**
     * Callback that is called when a message is dismissed.
     *
     * @param context neccesary context
     * @param bundle intent bundle that should be passed by {@link android.content.Intent}
     * @param dismissedPush push object that is dismissed
     */
    protected void onPushDismiss(final Context context, final Bundle bundle, final ObsalioPushObject dismissedPush) { }

    /**
     * Callback that is called when a message's interactive buttons are clicked.
     *
     * @param context necessary context
     * @param bundle intent bundle that should be passed by {@link android.content.Intent}
     * @param clickedPush push object whose button is clicked
     */
    protected void onPushButtonClicked(final Context context, final Bundle bundle, final ObsalioPushObject clickedPush) { }

    // endregion

}
