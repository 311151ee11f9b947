// Stand-in for Huawei HiAnalytics, which no registry serves: events are dropped.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {

    HiAnalyticsInstance() { }

    public void onEvent(String eventId, Bundle params) { }
}
