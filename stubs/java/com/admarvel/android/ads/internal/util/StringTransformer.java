// Stand-in for the AdMarvel SDK, which no registry serves: turns an ad's embedded xhtml text back into XML.
package com.admarvel.android.ads.internal.util;

public class StringTransformer {

    /**
     * The XML parser has already decoded one level of entities; markup that was escaped twice
     * ("&amp;lt;adapter ...") still reads "&lt;adapter ...", so that level is decoded here.
     */
    public String transform(String text) {
        if (text == null) return null;
        String result = text.trim();
        if (result.startsWith("&lt;")) {
            result = result.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&apos;", "'").replace("&amp;", "&");
        }
        return result;
    }
}
