// Stand-in for the Obsalio push SDK, which no registry serves: its service lookup, one instance per class.
package com.obsalio;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ObsalioKoinJavaComponent {

    private static final Map<Class<?>, Object> instances = new HashMap<>();

    public static <T> Lazy<T> inject(Class<T> type) {
        return LazyKt.lazy(() -> get(type));
    }

    /** Every SDK service has a no-argument constructor. */
    static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No Obsalio service " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
