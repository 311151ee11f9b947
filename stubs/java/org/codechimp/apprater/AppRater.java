// Stand-in for the AppRater library, which no registry serves: only the members the app calls.
package org.codechimp.apprater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** No rating prompt is shown; rateNow opens the app's store page. */
public class AppRater {

    /** The prompt's theme; there is no prompt here. */
    public static void setDarkTheme() { }

    /** The launch count that would trigger the prompt is not kept. */
    public static void app_launched(Context context) { }

    public static void rateNow(Context context) {
        if (context == null) return;
        String pkg = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
