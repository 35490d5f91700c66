// Stand-in for the E4A runtime's EventDispatcher: routes a component's event to the window method
// "<componentName>$<eventName>" of the window that registered it.
package com.e4a.runtime.events;

import com.e4a.runtime.components.Component;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {
    /** Registrations of this app run: {form, componentName, eventName}. */
    private static final List<Object[]> registrations = new ArrayList<>();

    private EventDispatcher() {
    }

    /** form handles eventName of the component held in its field componentName (once per triple). */
    public static void registerEvent(Object form, String componentName, String eventName) {
        for (Object[] r : registrations) {
            if (r[0] == form && r[1].equals(componentName) && r[2].equals(eventName)) {
                return;
            }
        }
        registrations.add(new Object[] {form, componentName, eventName});
    }

    /** Forgets every registration; mainActivity calls it when an app run starts. */
    public static void unregisterAllEvents() {
        registrations.clear();
    }

    /**
     * Calls form.componentName$eventName(args) on each registered form whose field componentName
     * (instance or static) holds this very component. Nothing happens when none is registered.
     */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        // a copy: handlers may create windows, which register more events
        for (Object[] r : new ArrayList<>(registrations)) {
            if (!r[2].equals(eventName) || fieldValue(r[0], (String) r[1]) != component) {
                continue;
            }
            Method m = handler(r[0].getClass(), r[1] + "$" + eventName, args.length);
            if (m == null) {
                continue;
            }
            try {
                m.invoke(r[0], args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static Object fieldValue(Object form, String name) {
        for (Class<?> c = form.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(form);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static Method handler(Class<?> type, String name, int arity) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == arity) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }
}
