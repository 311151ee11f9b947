// Stand-in for the Opera Mediaworks adapter, which no registry serves: named only as a key for custom-event extras.
package com.operamediaworks.android.googleplayadapter;

public class OperaMediaworksGooglePlayAdapter {
}
