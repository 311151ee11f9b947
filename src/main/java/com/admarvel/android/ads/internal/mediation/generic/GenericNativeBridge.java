/*
 * Relays a native ad request to an adapter class named in the ad's XML and called through
 * reflection. loadAdapterData must run first to fill className and adnetworkData. requestAd then
 * creates the adapter, invokes its request method with this object as the native listener, and
 * starts a ten-second Handler timer. The requestPending flag is shared between that timer and the
 * callbacks, so only one of them reports the outcome. Failure or timeout drops the listener and
 * the adapter, after which registerView and handleClick do nothing.
 */
package com.admarvel.android.ads.internal.mediation.generic;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.admarvel.android.ads.internal.AdMarvelXMLElement;
import com.admarvel.android.ads.internal.AdMarvelXMLReader;
import com.admarvel.android.ads.internal.AdapterErrorMessages;
import com.admarvel.android.ads.internal.mediation.AdMarvelAdapterListener;
import com.admarvel.android.ads.internal.util.Logging;
import com.admarvel.android.ads.internal.util.StringTransformer;
import com.admarvel.android.ads.nativeads.AdMarvelNativeAd;
import com.admarvel.android.ads.omwsdkconnector.OMWCustomNativeAd;
import com.admarvel.android.ads.omwsdkconnector.OMWCustomNativeListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The adapter reports back through the native listener interface; view registration and click
 * handling go the other way, by reflection.
 */
public class GenericNativeBridge extends BannerAdapterBase implements OMWCustomNativeListener {

    Context context;
    AdMarvelAdapterListener listener;
    AdMarvelNativeAd ad;
    /**
     * Filled by loadAdapterData; while it is null, requestAd reports failure 304.
     */
    String className = null;
    String adnetworkData = null;
    final String requestMethodName = "requestNativeAd";
    final String destroyMethodName = "onDestroy";
    final String pauseMethodName = "onPause";
    final String resumeMethodName = "onResume";
    /**
     * These names are resolved with getDeclaredMethod, so the adapter class must declare each one
     * itself.
     */
    final String registerViewMethodName = "registerView";
    final String deregisterViewMethodName = "deregisterView";
    final String handleClickMethodName = "handleClick";
    final String handleImpressionMethodName = "handleImpression";
    private OMWCustomNativeListener nativeListener;
    Class<?> adapterClass = null;

    /**
     * Set by requestAd and set back to null on failure or timeout.
     */
    Object adapter = null;
    /**
     * True from just before the request is invoked until a callback or the timer clears it.
     */
    boolean requestPending = false;

    public GenericNativeBridge(Context context, AdMarvelNativeAd aAdmarvelAd, AdMarvelAdapterListener aListener) {
        this.context = context;
        this.ad = aAdmarvelAd;
        this.listener = aListener;
    }

    /**
     * A missing class, an abstract class or an inaccessible constructor gives null. Exceptions
     * thrown inside the constructor go on to requestAd's Throwable catch.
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
     * Hands the view to the adapter's registerView(View). This does nothing while there is no
     * adapter, that is before requestAd or after a failure or timeout.
     */
    public void registerView(View aView) {
        Logging.log("AdMarvelNativeGenericAdapterBridge : registerView");
        try {
            if (adapter != null) {
                if (adapterClass == null)
                    adapterClass = Class.forName(className);
                Object[] args = {aView};
                Class[] paramTypes = {View.class};
                Method m = adapterClass.getDeclaredMethod(registerViewMethodName, paramTypes);
                m.invoke(adapter, args);
            }
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }

    }

    /**
     * Parses the ad XML, and then the transformed text of its first xhtml child, with the same
     * reader. It returns true only if both className and adnetworkData are non-empty.
     */
    public boolean loadAdapterData() {

        boolean isAdReceieved = false;
        if (ad != null) {
            try {
                AdMarvelXMLReader xmlReader = new AdMarvelXMLReader();
                xmlReader.parseXMLString(ad.getXml());
                AdMarvelXMLElement aParsedXmlData = xmlReader.getParsedXMLData();
                if (aParsedXmlData == null) {
                    return isAdReceieved;
                }
                if (aParsedXmlData.getChildren().containsKey("xhtml")) {
                    AdMarvelXMLElement xmlElement = aParsedXmlData.getChildren().get("xhtml").get(0);
                    if (xmlElement != null) {
                        String xhtmlResponse = xmlElement.getData();
                        StringTransformer transformer = new StringTransformer();
                        String xmlAdapterElement = transformer.transform(xhtmlResponse);
                        xmlReader.parseXMLString(xmlAdapterElement);
                        AdMarvelXMLElement aDapterElements = xmlReader.getParsedXMLData();
                        className = aDapterElements.getAttributes().get("className");
                        // Both values stay stored even when the check below fails.
                        adnetworkData = aDapterElements.getAttributes().get("adnetworkData");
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

    public void requestAd() {
        try {
            adapter = instantiateAdapter();
            // Covers loadAdapterData not having run or having failed, a missing context, and a
            // class that could not be created.
            if (adapter == null || context == null || adnetworkData == null) {
                Logging.log("requestGenericAdapterAd CustomAdapterClassName: " + className
                        + "  CustomAdapterNetworkData:" + adnetworkData);
                onNativeAdFailedToReceived(304);
                return;
            }
            Map<String, Object> targetParams = new HashMap<String, Object>();
            // Target params default to an empty map, so the adapter never receives null there.
            if (ad != null && ad.getTargetParams() != null) {
                targetParams = ad.getTargetParams();
            }
            Map<String, String> adNetworkData = parseAdNetworkData(adnetworkData);
            nativeListener = this;
            Object[] args = {context, nativeListener, adNetworkData, targetParams};
            Class[] paramTypes = new Class[4];
            // The exact declared types are needed: a HashMap is looked up as Map, and this bridge
            // as the native listener interface.
            for (int i = 0; i < 4; i++) {
                if (args[i] instanceof Context) {
                    paramTypes[i] = Context.class;
                } else if (args[i] instanceof OMWCustomNativeListener) {
                    paramTypes[i] = OMWCustomNativeListener.class;
                } else if (args[i] instanceof Map) {
                    paramTypes[i] = Map.class;
                }
            }
            // Set before the invoke, so a synchronous callback from inside the adapter still
            // clears it and silences the timer.
            requestPending = true;
            startRequestTimer();
            adapterClass = Class.forName(className);
            Method m = adapterClass.getDeclaredMethod(requestMethodName, paramTypes);
            m.invoke(adapter, args);
        } catch (Throwable thrown) {
            Logging.log("AdMarvelNativeGenericAdapterBridge : requestAd failed - " + thrown);
            onNativeAdFailedToReceived(304);
        }
    }

    /**
     * Calls the adapter's no-argument handleClick; this does nothing once the adapter has been
     * dropped.
     */
    public void handleClick() {
        Logging.log("AdMarvelNativeGenericAdapterBridge : handleClick");
        try {
            if (adapter != null) {
                if (adapterClass == null) {
                    adapterClass = Class.forName(className);
                }
                Object[] args = {};
                Class[] paramTypes = {};
                Method m = adapterClass.getDeclaredMethod(handleClickMethodName, paramTypes);
                m.invoke(adapter, args);
            }
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }

    }

    // Reports a failure if the adapter has not answered the request within ten seconds.
    void startRequestTimer() {
        Logging.log("AdMarvelNativeGenericAdapterBridge : checkIsRequestTimerExpired");
        // The Handler binds to the calling thread's Looper; without one, the constructor throws
        // and requestAd reports failure.
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Silent when a receive or fail callback has already answered.
                if (requestPending) {
                    requestPending = false;
                    if (listener != null) {
                        Logging.log("AdMarvelNativeGenericAdapterBridge : Request Time Expired");
                        listener.onFailedToReceiveAd(205,
                                AdapterErrorMessages
                                        .getErrorReason(205));
                        // Clearing both makes later callbacks only log, and turns registerView and
                        // handleClick into no-ops.
                        listener = null;
                        adapter = null;
                    } else {
                        Logging.log("AdMarvelNativeGenericAdapterBridge : Request Time Expired - No listener found");
                    }
                }
                h.removeCallbacks(this);
            }
        }, 10000);

    }

    @Override
    public void onNativeAdClicked() {
        if (listener != null) {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdClicked");
            listener.onClickAd("");
        } else {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdClicked - No listener found");
        }
        if (ad != null && context != null) {
            ad.firePixelOfCustomAdEvents("open", context, null);
        }

    }

    @Override
    public void onNativeAdFailedToReceived(int aMarvelErrorCode) {
        requestPending = false;
        if (listener != null) {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdFailedToReceived");
            listener.onFailedToReceiveAd(205,
                    AdapterErrorMessages.getErrorReason(205));
            listener = null;
            adapter = null;
        } else {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdFailedToReceived - No listener found");
        }

    }

    @Override
    public void onNativeAdReceived(OMWCustomNativeAd aNativeAd) {
        requestPending = false;
        if (listener != null) {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdReceived");
            listener.onReceiveNativeAd(aNativeAd);
        } else {
            Logging.log("AdMarvelNativeGenericAdapterBridge : onNativeAdReceived - No listener found");
        }

    }

}
