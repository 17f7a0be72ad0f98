/*
 * Keeps one process-wide LRU cache of Parse objects keyed by string, which the chat, item and user
 * repositories share so that repeated lookups skip the network. getInstance builds the instance
 * and its cache together on first use, and clear drops both so the next getInstance starts empty.
 */
package data;

import android.support.v4.util.LruCache;

import com.parse.ParseObject;

public class CacheParseObjectProvider {
    private static CacheParseObjectProvider instance;

    private LruCache cache;

    private static void createCache() {
        // sizeOf is not overridden, so this limit counts entries, not bytes.
        instance.cache = new LruCache(1048576);
    }

    public static CacheParseObjectProvider getInstance() {
        if (instance == null) {
            instance = new CacheParseObjectProvider();
            createCache();
        }
        return instance;
    }

    public void clear() {
        cache.evictAll();
        cache = null;
        getInstance();
        instance = null;
    }

    public ParseObject getParseObjectWithId(String objectId) {
        return (ParseObject) cache.get(objectId);

    }

    public boolean hasParseObjectWithId(String objectId) {
        return !(cache.get(objectId) == null);
    }

    public void putParseObject(ParseObject object) {
        cache.put(object.getObjectId(), object);
    }

    public void putParseObjectAndId(String objectId, ParseObject object) {
        cache.put(objectId, object);
    }


}
