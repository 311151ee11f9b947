// Stand-in for the AdMarvel SDK, which no registry serves: one parsed XML element.
package com.admarvel.android.ads.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdMarvelXMLElement {

    final String name;
    final StringBuilder data = new StringBuilder();
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, List<AdMarvelXMLElement>> children = new LinkedHashMap<>();

    AdMarvelXMLElement(String name) {
        this.name = name;
    }

    void addChild(AdMarvelXMLElement child) {
        List<AdMarvelXMLElement> list = children.get(child.name);
        if (list == null) {
            list = new ArrayList<>();
            children.put(child.name, list);
        }
        list.add(child);
    }

    public Map<String, String> getAttributes() { return attributes; }

    /** Child elements by tag name, in document order. */
    public Map<String, List<AdMarvelXMLElement>> getChildren() { return children; }

    /** The element's own text, CDATA included. */
    public String getData() { return data.toString(); }
}
