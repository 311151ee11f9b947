/*
 * Connects a banner ad whose XML names a custom adapter class to that adapter, entirely through
 * reflection. parseAdXml must run first: it takes the class name and network data from a nested
 * xhtml element. requestAd then creates the adapter, calls its requestBannerAd with this bridge as
 * the callback and starts a timeout. The adapter's OMWCustomBannerListener callbacks are passed on
 * to the AdMarvelAdapterListener, and pause, resume and destroy are forwarded to same-named
 * adapter methods. The loadPending flag is shared between the timeout and the load callbacks, so
 * the timeout only reports when no result has arrived.
 */
package com.admarvel.android.ads.internal.mediation.generic;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.internal.AdMarvelXMLElement;
import com.admarvel.android.ads.internal.AdMarvelXMLReader;
import com.admarvel.android.ads.internal.AdapterErrorMessages;
import com.admarvel.android.ads.internal.mediation.AdMarvelAdapterListener;
import com.admarvel.android.ads.internal.util.Logging;
import com.admarvel.android.ads.internal.util.StringTransformer;
import com.admarvel.android.ads.omwsdkconnector.OMWCustomBannerListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class BannerGenericAdapterBridge extends BannerAdapterBase implements OMWCustomBannerListener {

    /**
     * Ad, context and listener are held weakly, so the bridge does not keep them alive; every use
     * re-reads each one and handles null.
     */
    WeakReference<AdMarvelAd> adRef = null;
    WeakReference<Context> contextRef = null;
    WeakReference<AdMarvelAdapterListener> listenerRef = null;

    String className = null;
    String adNetworkData = null;
    /**
     * Set by requestAd and cleared after a failure or timeout is reported; while it is null,
     * pause, resume and destroy do nothing.
     */
    Object adapterInstance = null;

    final String requestMethodName = "requestBannerAd";
    final String destroyMethodName = "onDestroy";
    final String pauseMethodName = "onPause";
    final String resumeMethodName = "onResume";

    /**
     * Cached by requestAd; the lifecycle methods load it again from className if it is still null.
     */
    Class<?> adapterClass = null;

    /**
     * True from just before the adapter is invoked until a received or failed callback arrives or
     * the timeout fires.
     */
    boolean loadPending = false;

    public BannerGenericAdapterBridge(Context context, AdMarvelAd ad, AdMarvelAdapterListener listener) {
        contextRef = new WeakReference<Context>(context);
        adRef = new WeakReference<AdMarvelAd>(ad);
        listenerRef = new WeakReference<AdMarvelAdapterListener>(listener);
    }

    /**
     * Uses the public no-argument constructor; any of the three reflection failures gives null,
     * which requestAd treats as a failed request.
     */
    @Override
    protected Object newAdapterInstance() {
        try {
            if (className != null)
                return Class.forName(className).newInstance();
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassNotFoundException e) {
        }
        return null;
    }

    /**
     * Returns true only when both className and adNetworkData are present and non-empty; the
     * fields may still be partly set when it returns false, for example a className with an empty
     * adnetworkData.
     */
    public boolean parseAdXml() {
        AdMarvelAd ad;
        if (adRef != null) {
            ad = adRef.get();
        } else {
            ad = null;
        }
        boolean parsed = false;

        if (ad != null) {
            try {
                AdMarvelXMLReader localXMLReader = new AdMarvelXMLReader();
                // First pass parses the whole ad XML; the same reader is reused below for the
                // inner document.
                localXMLReader.parseXMLString(ad.getXml());
                AdMarvelXMLElement adxml = localXMLReader.getParsedXMLData();

                if (adxml != null) {
                    // find if there is an xhtml element
                    if (adxml.getChildren().containsKey("xhtml")) {
                        // Only the first xhtml child is used if there are several.
                        AdMarvelXMLElement xhtml = adxml.getChildren().get("xhtml").get(0);

                        if (xhtml != null) {
                            String xhtmlData = xhtml.getData();

                            // The xhtml text is run through StringTransformer before the second
                            // parse, and the attributes are read from the root of that inner
                            // document.
                            localXMLReader.parseXMLString((new StringTransformer()).transform(xhtmlData));
                            AdMarvelXMLElement xmlelement = localXMLReader.getParsedXMLData();

                            className = xmlelement.getAttributes().get("className");
                            adNetworkData = xmlelement.getAttributes().get("adnetworkData");

                            if (className != null && !"".equals(className) && adNetworkData != null && !"".equals(adNetworkData)) {
                                parsed = true;
                            }
                        }
                    }
                }
            } catch (SAXException e) {
            } catch (IOException e) {
            } catch (ParserConfigurationException e) {
            } catch (NullPointerException e) {
            }
        }
        return parsed;
    }

    public void requestAd() {
        adapterInstance = newAdapterInstance();
        Context context = null;
        // Defaults to an empty map so the adapter receives a map even when the ad has no target
        // params.
        Map<String, Object> targetParams = new HashMap<String, Object>();
        AdMarvelAd ad;

        if (contextRef != null) {
            context = contextRef.get();
        }

        // A null adapter (no or unloadable className), a collected context or missing network data
        // all end in the failure path with 304.
        if ((adapterInstance != null) && context != null && adNetworkData != null) {
            if (adRef != null) {
                ad = adRef.get();
            } else {
                ad = null;
            }

            if (ad != null && ad.getTargetParams() != null) {
                targetParams = ad.getTargetParams();
            }

            Map<String, String> adData = parseAdConfig(adNetworkData);
            Object args[] = { context, this, adData, targetParams };
            // Parameter types come from the arguments' runtime types but are widened to the
            // interfaces, so a HashMap argument still matches a declared Map parameter. The
            // expected signature is requestBannerAd(Context, OMWCustomBannerListener, Map, Map).
            Class<?> mArgTypes[] = new Class[args.length];
            for (int i = 0; i < mArgTypes.length; i++) {
                if (args[i] instanceof Context) {
                    mArgTypes[i] = Context.class;
                } else if (args[i] instanceof OMWCustomBannerListener) {
                    mArgTypes[i] = OMWCustomBannerListener.class;
                } else if (args[i] instanceof java.util.Map) {
                    mArgTypes[i] = java.util.Map.class;
                }
            }
            // The flag is set and the timeout started before the invocation, so an adapter that
            // calls back synchronously inside invoke clears the flag and the timeout then stays
            // silent.
            loadPending = true;
            startRequestTimeout();
            // the custom adapter is looked up by the class name from the ad XML
            try {
                adapterClass = Class.forName(className);
                Method method = null;
                // getDeclaredMethod finds only methods declared on the adapter class itself, not
                // inherited ones.
                method = adapterClass.getDeclaredMethod(requestMethodName, mArgTypes);
                method.invoke(adapterInstance, args);
            } catch (Exception e) {
                Logging.log("AdMarvelBannerGenericAdapterBridge : requestAd failed - " + e);
                onBannerAdFailedToLoad(304);
            }
        } else {
            Logging.log("requestGenericAdapterAd CustomAdapterClassName: " + className + "  CustomAdapterNetworkData:" + adNetworkData);
            onBannerAdFailedToLoad(304);
        }
    }

    /**
     * Calls the adapter's no-argument onDestroy; every reflection failure is ignored, so an
     * adapter without this method is allowed.
     */
    public void destroyAdapter() {
        try {
            if (adapterInstance != null) {
                if (adapterClass == null) {
                    adapterClass = Class.forName(className);
                }
                Object args[] = {};
                Class<?> mArgTypes[] = {};
                Method method = null;
                method = adapterClass.getDeclaredMethod(destroyMethodName, mArgTypes);
                method.invoke(adapterInstance, args);
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Same pattern as destroyAdapter, calling onPause.
     */
    public void pauseAdapter() {
        try {
            if (adapterInstance != null) {
                if (adapterClass == null) {
                    adapterClass = Class.forName(className);
                }
                Object args[] = {};
                Class<?> mArgTypes[] = {};
                Method method = null;
                method = adapterClass.getDeclaredMethod(pauseMethodName, mArgTypes);
                method.invoke(adapterInstance, args);
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Same pattern as destroyAdapter, calling onResume.
     */
    public void resumeAdapter() {
        try {
            if (adapterInstance != null) {
                if (adapterClass == null) {
                    adapterClass = Class.forName(className);
                }
                Object args[] = {};
                Class<?> mArgTypes[] = {};
                Method method = null;
                method = adapterClass.getDeclaredMethod(resumeMethodName, mArgTypes);
                method.invoke(adapterInstance, args);
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    // fails the request if the adapter has not answered within 10 seconds
    void startRequestTimeout() {
        // Handler() binds to the calling thread's Looper, so requestAd must run on a thread that
        // has one; the runnable later runs on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skipped when a received or failed callback has already cleared the flag.
                if (loadPending) {
                    loadPending = false;
                    AdMarvelAdapterListener listener;
                    if (listenerRef != null) {
                        listener = listenerRef.get();
                    } else {
                        listener = null;
                    }
                    if (listener != null) {
                        Logging.log("AdMarvelBannerGenericAdapterBridge : Request Time Expired");
                        listener.onFailedToReceiveAd(205, AdapterErrorMessages.getMessage(205));
                        // Dropping listener and adapter makes later adapter callbacks only log and
                        // turns the lifecycle methods into no-ops.
                        listenerRef = null;
                        adapterInstance = null;
                    } else {
                        Logging.log("AdMarvelBannerGenericAdapterBridge : Request Time Expired - No listener found");
                    }
                }
                handler.removeCallbacks(this);
            }
        }, 10000l);

    }

    /**
     * Passes the click on with an empty string. The "open" tracking pixel is fired afterwards
     * whenever ad and context are still alive, even if the listener is gone.
     */
    @Override
    public void onBannerAdClicked() {
        AdMarvelAdapterListener listener;
        if (listenerRef != null) {
            listener = listenerRef.get();
        } else {
            listener = null;
        }
        if (listener != null) {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdClicked");
            listener.onClickAd("");
        } else {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdClicked - No listener found");
        }

        AdMarvelAd ad;
        if (adRef != null) {
            ad = adRef.get();
        } else {
            ad = null;
        }
        Context context;
        if (contextRef != null) {
            context = contextRef.get();
        } else {
            context = null;
        }
        if (ad != null && context != null) {
            ad.firePixelOfCustomAdEvents("open", context, null);
        }
    }

    /**
     * Passes the close on to the listener, or only logs when it has been released.
     */
    @Override
    public void onBannerAdClosed() {
        AdMarvelAdapterListener listener;
        if (listenerRef != null) {
            listener = listenerRef.get();
        } else {
            listener = null;
        }
        if (listener != null) {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdClosed");
            listener.onClose();
        } else {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdClosed - No listener found");
        }
    }

    /**
     * Expand events are accepted but not passed on.
     */
    @Override
    public void onBannerAdExpand() {
    }

    /**
     * The given errorCode is not passed on: the listener always receives 205 with its message,
     * whether the call came from the adapter or from requestAd with 304.
     */
    @Override
    public void onBannerAdFailedToLoad(int errorCode) {
        loadPending = false;
        AdMarvelAdapterListener listener;
        if (listenerRef != null) {
            listener = listenerRef.get();
        } else {
            listener = null;
        }
        if (listener != null) {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdFailedToLoad");
            listener.onFailedToReceiveAd(205, AdapterErrorMessages.getMessage(205));
            // After the first reported failure the listener is released, so a later failure or
            // timeout only logs.
            listenerRef = null;
            adapterInstance = null;
        } else {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdFailedToLoad - No listener found");
        }
    }

    /**
     * Unlike a failure, receiving an ad keeps the listener, so later click and close callbacks
     * still reach it.
     */
    @Override
    public void onBannerAdReceived(View bannerView) {
        loadPending = false;
        AdMarvelAdapterListener listener;
        if (listenerRef != null) {
            listener = listenerRef.get();
        } else {
            listener = null;
        }
        if (listener != null) {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdReceived");
            listener.onReceiveAd(bannerView);
        } else {
            Logging.log("AdMarvelBannerGenericAdapterBridge : onBannerAdReceived - No listener found");
        }
    }

}
