/*
 * Relays an interstitial, plain or rewarded, to an adapter class that is chosen at run time by
 * name. loadAdapterData must run first. It pulls a class name and a network data string out of the
 * ad's XML into fields. requestAd then uses those fields to create the adapter, find its request
 * method by reflection and invoke it, with this object as the callback target. A ten-second
 * Handler timer guards the request, and the requestPending flag is shared between that timer and
 * the adapter callbacks, so whichever answers first decides the outcome. A failure from either
 * side reports code 205 and drops both the listener and the adapter, so later calls reach neither.
 */
package com.admarvel.android.ads.internal.mediation.generic;

import android.content.Context;
import android.os.Handler;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.internal.AdMarvelXMLElement;
import com.admarvel.android.ads.internal.AdMarvelXMLReader;
import com.admarvel.android.ads.internal.AdapterErrorMessages;
import com.admarvel.android.ads.internal.mediation.AdapterInterstitialListener;
import com.admarvel.android.ads.internal.util.Logging;
import com.admarvel.android.ads.internal.util.StringTransformer;
import com.admarvel.android.ads.omwsdkconnector.OMWCustomInterstitialListener;
import com.admarvel.android.ads.omwsdkconnector.OMWCustomRewardInterstitialListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Serves as the callback target for both interstitial kinds, because it implements the plain and
 * the reward listener interfaces.
 */
public class GenericInterstitialBridge extends BannerAdapterBase implements OMWCustomInterstitialListener, OMWCustomRewardInterstitialListener {

    Context context;
    AdapterInterstitialListener listener;
    AdMarvelAd ad;
    /**
     * Set by loadAdapterData from the className attribute. While it is null, instantiateAdapter
     * returns null and requestAd reports failure 304.
     */
    String className = null;
    /**
     * Raw network data string from the adnetworkData attribute; requestAd turns it into a string
     * map with parseAdNetworkData before passing it on.
     */
    String adnetworkData = null;
    /**
     * The reflective lookups use getDeclaredMethod, so the adapter class must declare each of
     * these methods itself; an inherited method is not found.
     */
    final String requestMethodName = "requestInterstitialAd";
    final String requestRewardMethodName = "requestRewardInterstitialAd";
    final String destroyMethodName = "onDestroy";
    final String pauseMethodName = "onPause";
    final String resumeMethodName = "onResume";
    final String displayMethodName = "displayInterstitial";
    final String displayRewardMethodName = "displayRewardInterstitial";
    private OMWCustomInterstitialListener interstitialListener;
    private OMWCustomRewardInterstitialListener rewardListener;
    /**
     * Cached by requestAd after a successful class load; displayAd loads the class again by name
     * while this is null.
     */
    Class<?> adapterClass = null;
    /**
     * Set by requestAd and set back to null by a failure or a timeout, which makes displayAd
     * return false from then on.
     */
    Object adapter = null;
    /**
     * True from just before the adapter's request method is invoked until a receive callback, a
     * fail callback or the timer clears it.
     */
    boolean requestPending = false;

    public GenericInterstitialBridge(Context context, AdMarvelAd aAdmarvelAd, AdapterInterstitialListener aListener) {
        this.context = context;
        this.ad = aAdmarvelAd;
        this.listener = aListener;
    }

    /**
     * Uses the public no-argument constructor. A missing class, an abstract class or an
     * inaccessible constructor leaves the result null. An exception thrown by the constructor
     * itself is not caught here and ends up in requestAd's Throwable catch.
     */
    @Override
    protected Object instantiateAdapter() {
        Object aAdapter = null;
        if (className != null) {
            try {
                aAdapter = (Object)Class.forName(className).newInstance();
            } catch (InstantiationException e) {

            } catch (IllegalAccessException e) {

            } catch (ClassNotFoundException e) {

            }
        }
        return aAdapter;
    }

    /**
     * Returns true only when both adapter attributes were found and non-empty. Any parse error or
     * null along the way is caught and yields false.
     */
    public boolean loadAdapterData() {
        Logging.log("AdMarvelInterstitalGenericAdapterBridge : loadGenericAdapterAdData");
        boolean isAdReceieved = false;
        if (ad != null) {
            try {
                AdMarvelXMLReader xmlReader = new AdMarvelXMLReader();
                xmlReader.parseXMLString(ad.getXml());
                AdMarvelXMLElement aParsedXmlData = xmlReader.getParsedXMLData();
                if (aParsedXmlData == null) {
                    return isAdReceieved;
                }
                // Only the first xhtml child is read; any further ones are ignored.
                if (aParsedXmlData.getChildren().containsKey("xhtml")) {
                    AdMarvelXMLElement xmlElement = aParsedXmlData.getChildren().get("xhtml").get(0);
                    if (xmlElement != null) {
                        String xhtmlResponse = xmlElement.getData();
                        StringTransformer transformer = new StringTransformer();
                        String xmlAdapterElement = transformer.transform(xhtmlResponse);
                        // The transformed text is parsed with the same reader, so getParsedXMLData
                        // now yields the adapter element rather than the outer ad document.
                        xmlReader.parseXMLString(xmlAdapterElement);
                        AdMarvelXMLElement aDapterElements = xmlReader.getParsedXMLData();
                        className = aDapterElements.getAttributes().get("className");
                        adnetworkData = aDapterElements.getAttributes().get("adnetworkData");
                        // For example, className "x" with adnetworkData "" returns false, yet
                        // className stays stored, so a later requestAd still fails, because
                        // adnetworkData is empty rather than null and reaches the adapter as that
                        // string parsed.
                        if (className != null && !"".equals(className) && adnetworkData != null
                                && !"".equals(adnetworkData)) {
                            isAdReceieved = true;
                        }
                    }
                }
            } catch (SAXException e) {

            } catch (IOException e) {

            } catch (ParserConfigurationException e) {

            } catch (NullPointerException e) {

            }
        }

        return isAdReceieved;
    }

    /**
     * Needs loadAdapterData to have filled className and adnetworkData. The method does not throw:
     * every error is turned into the failure callback.
     */
    public void requestAd() {
        try {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : requestGenericAdapterAd");
            adapter = instantiateAdapter();
            // Catches the cases where loadAdapterData never ran or failed, where no context was
            // given, or where the class could not be created.
            if (adapter == null || context == null || adnetworkData == null) {
                Logging.log("requestGenericAdapterAd CustomAdapterClassName: " + className
                        + "  CustomAdapterNetworkData:" + adnetworkData);
                onInterstitialAdFailedToReceieve(304);
                return;
            }
            Map<String, Object> targetParams = new HashMap<String, Object>();
            // Target params default to an empty map, so the adapter is never handed null in that
            // slot.
            if (ad != null && ad.getTargetParams() != null) {
                targetParams = ad.getTargetParams();
            }
            Map<String, String> adNetworkData = parseAdNetworkData(adnetworkData);
            if (ad != null && ad.isRewardInterstitial()) {
                // Falls back to an empty string, so the argument is still a String and matches
                // String.class in the type lookup below.
                String userID = "";
                if (AdMarvelUtils.getUserId() != null) {
                    userID = AdMarvelUtils.getUserId();
                } else {
                    userID = "";
                }
                rewardListener = this;
                Object[] args = {context, rewardListener, adNetworkData, targetParams, userID};
                // The parameter types come from the actual arguments. getDeclaredMethod needs the
                // exact declared types, so a HashMap argument is looked up as Map, and this bridge
                // as the reward listener interface rather than its own class.
                Class[] paramTypes = new Class[5];
                for (int i = 0; i < 5; i++) {
                    if (args[i] instanceof Context) {
                        paramTypes[i] = Context.class;
                    } else if (args[i] instanceof OMWCustomRewardInterstitialListener) {
                        paramTypes[i] = OMWCustomRewardInterstitialListener.class;
                    } else if (args[i] instanceof Map) {
                        paramTypes[i] = Map.class;
                    } else if (args[i] instanceof String) {
                        paramTypes[i] = String.class;
                    }
                }
                // The flag and the timer are set before the invoke. A callback fired synchronously
                // inside the invoke therefore still clears the flag, and the timer then stays
                // silent.
                requestPending = true;
                startRequestTimer();
                adapterClass = Class.forName(className);
                Method m = adapterClass.getDeclaredMethod(requestRewardMethodName,
                        paramTypes);
                // Calls the reward request with context, this bridge, the parsed network map, the
                // target params and the user id, in that order.
                m.invoke(adapter, args);
            } else {
                interstitialListener = this;
                // The plain request takes four arguments: the reward call's list without the user
                // id, with this bridge typed as the plain interstitial listener.
                Object[] args = {context, interstitialListener, adNetworkData, targetParams};
                Class[] paramTypes = new Class[4];
                for (int i = 0; i < 4; i++) {
                    if (args[i] instanceof Context) {
                        paramTypes[i] = Context.class;
                    } else if (args[i] instanceof OMWCustomInterstitialListener) {
                        paramTypes[i] = OMWCustomInterstitialListener.class;
                    } else if (args[i] instanceof Map) {
                        paramTypes[i] = Map.class;
                    }
                }
                requestPending = true;
                startRequestTimer();
                adapterClass = Class.forName(className);
                Method m = adapterClass.getDeclaredMethod(requestMethodName,
                        paramTypes);
                m.invoke(adapter, args);
            }
        } catch (Throwable thrown) {
            // An exception thrown by the adapter's own request method arrives wrapped in an
            // InvocationTargetException and is reported like any other failure. Clearing
            // requestPending there also keeps the pending timer silent.
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : requestAd failed - " + thrown);
            onInterstitialAdFailedToReceieve(304);
        }

    }

    /**
     * Calls the adapter's no-argument display method, choosing the reward variant from the ad's
     * flag. It returns true only when that call completed without one of the caught exceptions.
     */
    public boolean displayAd() {
        Logging.log("AdMarvelInterstitalGenericAdapterBridge : displayInterstitial");
        try {
            if (ad != null && ad.isRewardInterstitial()) {
                if (adapter != null) {
                    // Falls back to loading the class by name when requestAd did not get as far as
                    // caching it.
                    if (adapterClass == null) {
                        adapterClass = Class.forName(className);
                    }
                    Object[] args = {};
                    Class[] paramTypes = {};
                    Method m = adapterClass.getDeclaredMethod(
                            displayRewardMethodName, paramTypes);
                    m.invoke(adapter, args);
                    return true;
                }
            } else {
                if (adapter != null) {
                    if (adapterClass == null) {
                        adapterClass = Class.forName(className);
                    }
                    Object[] args = {};
                    Class[] paramTypes = {};
                    Method m = adapterClass.getDeclaredMethod(displayMethodName,
                            paramTypes);
                    m.invoke(adapter, args);
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
        return false;

    }

    // Reports a failure if the adapter has not answered the request within ten seconds.
    void startRequestTimer() {

        // A Handler created this way binds to the calling thread's Looper, so requestAd must run
        // on a thread that has one, and the timeout runs on that same thread.
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is reported if a receive or fail callback has already cleared the flag.
                if (requestPending) {
                    requestPending = false;
                    if (listener != null) {
                        Logging.log("AdMarvelInterstitalGenericAdapterBridge : Request Time Expired");
                        if (ad != null) {
                            listener
                                    .onFailedToReceiveInterstitialAd(
                                            ad.getSdkAdNetwork(),
                                            null,
                                            205,
                                            AdapterErrorMessages
                                                    .getErrorReason(205),
                                            ad);
                        } else {
                            listener
                                    .onFailedToReceiveInterstitialAd(
                                            null,
                                            null,
                                            205,
                                            AdapterErrorMessages
                                                    .getErrorReason(205),
                                            null);
                        }
                        // Dropping both references makes a late adapter answer only log, and makes
                        // displayAd return false.
                        listener = null;
                        adapter = null;

                    } else {
                        Logging.log("AdMarvelInterstitalGenericAdapterBridge : Request Time Expired - No listener found");
                    }

                }
                h.removeCallbacks(this);
            }

        }, 10000);
    }

    /**
     * Forwards the click with an empty string, and fires the open pixel even when no listener
     * remains.
     */
    @Override
    public void onInterstitialAdClicked() {
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdClicked");
            listener.onClickInterstitialAd("");
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdClicked - No listener found");
        }
        if (ad != null && context != null) {
            ad.firePixelOfCustomAdEvents("open", context, null);
        }

    }

    @Override
    public void onInterstitialAdClosed() {
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdClosed");
            listener.onCloseInterstitialAd();
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdClosed - No listener found");
        }

    }

    @Override
    public void onInterstitialAdDisplayed() {
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdDisplayed");
            listener.onInterstitialDisplayed();
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdDisplayed - No listener found");
        }

    }

    @Override
    public void onInterstitialAdFailedToReceieve(int aMarvelErrorCode) {
        // Cleared first, so the timer cannot report a second failure for the same request.
        requestPending = false;
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdFailedToReceieve");
            if (ad != null) {
                listener
                        .onFailedToReceiveInterstitialAd(
                                ad.getSdkAdNetwork(),
                                null,
                                205,
                                AdapterErrorMessages
                                        .getErrorReason(205),
                                ad);
            } else {
                listener
                        .onFailedToReceiveInterstitialAd(
                                null,
                                null,
                                205,
                                AdapterErrorMessages
                                        .getErrorReason(205),
                                null);
            }
            // After this, every later callback finds no listener, and displayAd returns false.
            listener = null;
            adapter = null;
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdFailedToReceieve - No listener found");
        }

    }

    @Override
    public void onInterstitialAdReceieved() {
        requestPending = false;
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdReceieved");
            if (ad != null) {
                listener.onReceiveInterstitialAd(ad.getSdkAdNetwork(), null, ad);
            } else {
                listener.onReceiveInterstitialAd(null, null, null);
            }
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onInterstitialAdReceieved - No listener found");
        }

    }

    @Override
    public void onReward(boolean isRewarded, String rewardName, int rewardValue) {
        if (listener != null) {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onReward");
            if (ad != null) {
                listener.onReward(isRewarded, ad.getSdkAdNetwork(), "complete");
            } else {
                listener.onReward(isRewarded, null, "complete");
            }
        } else {
            Logging.log("AdMarvelInterstitalGenericAdapterBridge : onReward - No listener found");
        }

    }

}
