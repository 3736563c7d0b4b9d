/*
 * Process-wide two-level cache of GifDrawable objects, created lazily through getInstance. init
 * must run first; before it, getMemoryDrawable builds a new drawable on every call and caches
 * nothing, and clearCaches cannot run. A lookup checks the 30-entry LRU memory cache, then the
 * soft-reference map, and only then creates and stores a new drawable. Entries that leave the LRU
 * cache move into the soft map, which keeps at most 100 entries.
 */
package pl.droidsonroids.gif;

import android.support.v4.util.LruCache;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class DrawableCache {
    private static DrawableCache instance = null;

    private LruCache mMemoryCache = null;
    LinkedHashMap sSoftDrawableCache = null;

    private static final int MEMORY_CACHE_CAPACITY = 30;
    private static final int SOFT_CACHE_CAPACITY = 100;

    private static final String TAG = "DrawableCache";

    private DrawableCache() {
    }

    private GifDrawable createGifDrawable(String path, int sampleSize,int coverSide) {
        return new GifDrawable(path, sampleSize, coverSide);
    }

    public static DrawableCache getInstance() {
        synchronized (DrawableCache.class) {
            if (instance == null) {
                instance = new DrawableCache();
            }
            return instance;
        }
    }

    /**
     * An existing entry for the key is never replaced.
     */
    public void addGifDrawableToCache(Object key, GifDrawable gif) {
        if (key != null && gif != null) {
            if (mMemoryCache != null) {
                Object g = mMemoryCache.get(key);
                if (g == null) {
                    mMemoryCache.put(key, gif);
                }
            }
        }
    }

    /**
     * evictAll removes every entry through entryRemoved, so the drawables move into the soft map
     * rather than being dropped.
     */
    public void clearCaches() {
        mMemoryCache.evictAll();
    }

    public GifDrawable getMemoryDrawable(String path, int sampleSize,int coverSize) {

        // For example, path "a.gif", sample size 2 and cover size 100 give the key "a.gif&2&100".
        String key = path + "&" + String.valueOf(sampleSize) + "&" + coverSize;

        if (mMemoryCache != null) {
            GifDrawable wrapperDrawable = (GifDrawable) mMemoryCache.get(key);
            if (wrapperDrawable != null) {
                return wrapperDrawable;
            }
        }

        if (sSoftDrawableCache != null) {
            SoftReference<GifDrawable> softWrapperDrawable = (SoftReference<GifDrawable>) sSoftDrawableCache.get(key);
            if (softWrapperDrawable != null) {
                GifDrawable softWrapperDrawableReference = softWrapperDrawable.get();
                if (softWrapperDrawableReference != null) {
                    // A soft hit is returned without being put back into the memory cache.
                    return softWrapperDrawableReference;
                }
            }
        }


        GifDrawable gif = createGifDrawable(path, sampleSize,coverSize);
        addGifDrawableToCache(key, gif);
        return gif;
    }

    public void init() {
        // 初始化内存缓存和软引用缓存。
        mMemoryCache = new LruCache<Object, GifDrawable>(MEMORY_CACHE_CAPACITY) {

            @Override
            protected int sizeOf(Object key, GifDrawable value) {
                // Each drawable counts as one, so the capacity is an entry count of 30, not a byte
                // size.
                return 1;
            }

            @Override
            protected void entryRemoved(boolean evicted, Object key, GifDrawable oldValue, GifDrawable newValue) {
                sSoftDrawableCache.put(key, new SoftReference<GifDrawable>(oldValue));

            }
        };

        // Access order (true) makes the eldest entry the least recently read one.
        sSoftDrawableCache = new LinkedHashMap<Object, SoftReference<GifDrawable>>(SOFT_CACHE_CAPACITY, 0.75f, true) {

            private static final long serialVersionUID = 1L;

            @Override
            public SoftReference<GifDrawable> put(Object key, SoftReference<GifDrawable> value) {
                return super.put(key, value);
            }

            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, SoftReference<GifDrawable>> eldest) {
                // Once the 101st entry is inserted, the least recently accessed entry is removed.
                if (size() > SOFT_CACHE_CAPACITY) {
                    Log.v(TAG, "Soft Reference limit , purge one");
                    return true;
                }
                return false;
            }
        };
    }
}
