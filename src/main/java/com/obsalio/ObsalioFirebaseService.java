/*
 * Receives cloud messages and token refreshes and forwards them to the push manager. Both
 * callbacks first pass the ContextChecks.isEnabled test. A message is converted to a Bundle by
 * PushMapper before it is handed on. For a new token, a FirebaseMessaging instance stored in the
 * state manager's firebase apps map takes precedence: its token is fetched asynchronously and
 * forwarded. Only when no such instance exists is the token given to the callback used directly.
 */
package com.obsalio;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Lazy;

public class ObsalioFirebaseService extends FirebaseMessagingService {

  /**
   * Each dependency is a Lazy holder, so the real object is resolved only on its first getValue()
   * call, not in the constructor.
   */
  private final Lazy<PushManager> pushManager;
  private final Lazy<StateManager> stateManager;
  private final Lazy<RequestSender> requestSender;
  private final Lazy<ObsalioLogger> logger;

  public ObsalioFirebaseService() {
    this.pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
    this.stateManager = ObsalioKoinJavaComponent.inject(StateManager.class);
    this.requestSender = ObsalioKoinJavaComponent.inject(RequestSender.class);
    this.logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The service stops itself when the check fails. Each callback still repeats the check before
    // doing any work.
    if (!ContextChecks.isEnabled(this)) {
      this.stopSelf();
    }
  }

  @Override
  public void onMessageReceived(final RemoteMessage message) {
    super.onMessageReceived(message);
    // A null data map is logged and dropped before the enabled check runs.
    if (message.getData() == null) {
      logger.getValue().d("Received push data is null!");
      return;
    }
    if (!ContextChecks.isEnabled(this)) { return; }

    final Bundle bundle = PushMapper.messageToBundle(message);

    pushManager.getValue().handleMessage(this.getApplicationContext(), message.getFrom(), bundle);
  }

  @Override
  public void onNewToken(final String token) {
    super.onNewToken(token);
    if (!ContextChecks.isEnabled(this)) { return; }
    logger.getValue().i("ObsalioFirebaseService - onNewToken");

    // The sender id is read once, here, so the asynchronous listener below uses the value current
    // at refresh time.
    final String senderId = stateManager.getValue().getSenderId();

    if (
        stateManager.getValue().getFirebaseApps() != null &&
        stateManager.getValue().getFirebaseApps().get(FirebaseMessaging.class) != null
    ) {
      // The token passed to this method is ignored on this branch. The secondary app's token is
      // forwarded only after its task succeeds.
      stateManager.getValue().getFirebaseApps().get(FirebaseMessaging.class).getToken().addOnCompleteListener(new OnCompleteListener<String>() {
        @Override
        public void onComplete(Task<String> task) {
          if (task.isSuccessful()) {
            pushManager.getValue().handleToken(ObsalioFirebaseService.this.getBaseContext(), senderId, task.getResult());
          } else {
            String logmessage = "ObsalioFirebaseService - Retrieve token from secondary firebase app failed!.";
            // The reason is appended only when the exception carries a non-empty message. A failed
            // fetch produces a log event and no token handling.
            if (task.getException() != null && !TextUtils.isEmpty(task.getException().getMessage()))
              logmessage += " Reason :: " + task.getException().getMessage();
            requestSender.getValue().sendLogEvent(new ObsalioLogEvent("token", logmessage));
          }
        }
      });
    } else {
      pushManager.getValue().handleToken(this.getBaseContext(), senderId, token);
    }
  }

}
