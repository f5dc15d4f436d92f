/*
 * Reads Android system properties by reflection through one instance that is created on first use.
 * The nested holder builds that instance, and its constructor resolves android.os.SystemProperties
 * and its get(String) method a single time. get returns the trimmed property value, or an empty
 * string for a null key or when the lookup or the call failed.
 */
package com.dq.base.utils;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;
import java.util.Objects;

public class SystemProperties {

    /**
     * The holder's static field is set during class initialization, which the JVM runs once, so
     * only one SystemProperties is ever built, on the first getInstance call.
     */
    public static class NewInstance {
        private final static SystemProperties instance = new SystemProperties();

        private NewInstance() {
        }

        public static SystemProperties getInstance() {
            return instance;
        }
    }

    private static final String CLASS_NAME = "android.os.SystemProperties";

    private final Method getStringProperty;

    private SystemProperties() {
        getStringProperty = getMethod(findClass());
    }

    @SuppressLint("PrivateApi")
    private Class<?> findClass() {
        Class<?> clazz = null;

        // Class.forName is tried first and the system class loader second; if both fail, clazz
        // stays null.
        try {
            clazz = Class.forName(CLASS_NAME);
        } catch (ClassNotFoundException e) {
            try {
                clazz = ClassLoader.getSystemClassLoader().loadClass(CLASS_NAME);
            } catch (ClassNotFoundException ignored) {
            }
        }

        return clazz;
    }

    public static SystemProperties getInstance() {
        return NewInstance.getInstance();
    }

    /**
     * A null class makes getMethod throw NullPointerException, which is caught here, so
     * getStringProperty becomes null.
     */
    private Method getMethod(Class<?> systemPropsClass) {
        try {
            return systemPropsClass.getMethod("get", String.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String get(String key) {
        String result = "";

        if (key != null) {
            try {
                // A null method or a null result throws inside the try and is swallowed, leaving
                // the empty default.
                result = Objects.requireNonNull(getStringProperty.invoke(null, key)).toString()
                        .trim();
            } catch (Exception ignored) {
            }
        }

        return result;
    }
}
