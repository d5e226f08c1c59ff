/*
 * Stand-in for the pre-AndroidX support-library class android.support.v4.util.ArrayMap, which
 * viewpropertyobjectanimator 1.4.5 calls (new, put, remove, values). Hands on to androidx.collection.ArrayMap.
 */
package android.support.v4.util;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
