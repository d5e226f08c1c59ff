/*
 * Process-wide singleton that forwards put, read, remove and clear to the default CacheDiskUtils
 * instance, so values persist on disk as serialized objects under string keys.
 */
package ru.lanvelin.app.util;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.Serializable;

public class CacheStorage
{
    private static final CacheStorage instance = new CacheStorage();

    public static CacheStorage instance()
    {
        return instance;
    }

    private CacheStorage()
    {
    }

    public void put(String key, Serializable value)
    {
        CacheDiskUtils.getInstance().put(key, value);
    }

    /**
     * Returns a plain Object, so callers must cast it. A key with no entry gives null.
     */
    public Object getSerializable(String key)
    {
        return CacheDiskUtils.getInstance().getSerializable(key);
    }

    public boolean remove(final String key)
    {
        return CacheDiskUtils.getInstance().remove(key);
    }

    public void clear()
    {
        CacheDiskUtils.getInstance().clear();
    }
}
