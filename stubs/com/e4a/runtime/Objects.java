// Stand-in for the E4A runtime's Objects helper: gives declared text properties their E4A default "".
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleDataElement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Objects {
    private Objects() {
    }

    /** E4A text variables start as "", never null: sets every null String data element of the object to "". */
    public static void initializeProperties(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != String.class || !f.isAnnotationPresent(SimpleDataElement.class)
                        || Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    if (f.get(object) == null) {
                        f.set(object, "");
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // an inaccessible field keeps its value
                }
            }
        }
    }
}
