/*
 * Gives any implementer typed reads of a Bundle that tolerate a null bundle. Every default method
 * first calls getBundle, the only method an implementer must supply, and returns a default when
 * that yields null. The primitive getters fall back to the supplied default, or to zero or false,
 * while the object getters fall back to null. A key missing from a non-null bundle also yields the
 * default, as Bundle's own getters do.
 */
package com.example.xlw.rxmanage;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundle参数读取封装
 */
public interface BundleAction {

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * defaultValue is declared int and widened to long before it reaches Bundle.getLong, so a
     * caller cannot pass a default outside the int range.
     */
    default long getLong(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    /**
     * This default is also typed int and is widened to float; getFloat(key) passes 0, which gives
     * 0.0f when the value is absent.
     */
    default float getFloat(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getBoolean(key, defaultValue);
    }

    /**
     * Unlike the numeric getters there is no overload with a default: a null bundle and a missing
     * key both return null.
     */
    default String getString(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    /**
     * 获取 {@link Parcelable} 对象 {@link Object}
     */
    default<P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelable(key);
    }

    /**
     * 获取 {@link Serializable} 对象 {@link Object}
     */
    default<S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        // The cast is unchecked, so the stored value's type is not compared with S here; a value
        // of another Serializable type throws ClassCastException only where the caller assigns it
        // as S.
        return (S) bundle.getSerializable(key);
    }

    /**
     * 获取 {@link String} 对象集合
     */
    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    /**
     * 获取 {@link Integer} 对象集合
     */
    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getIntegerArrayList(key);
    }

    /**
     * 获取 {@link Bundle} 对象
     */
    Bundle getBundle();
}
