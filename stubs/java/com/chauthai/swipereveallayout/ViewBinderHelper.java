// Stand-in for the SwipeRevealLayout library, which no registry serves: keeps each row's open state across recycling.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Binds a SwipeRevealLayout to an item id in an adapter's onBindViewHolder: the layout takes the
 * id's open state, and with openOnlyOne opening one row closes the others.
 */
public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Also unlocks dragging, which a recycled layout may still have locked. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout drops the id it was bound to before.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        // Always unlocked here; this stub has no lockSwipe, while the library keeps ids locked
        // through it.
        layout.setLockDrag(false);
        layout.stateListener = null;
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
        layout.stateListener = opened -> {
            if (!opened) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                for (String other : new HashSet<>(openIds)) closeLayout(other);
            }
            openIds.add(id);
        };
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
