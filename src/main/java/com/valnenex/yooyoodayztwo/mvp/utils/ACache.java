/*
 * Stores Serializable values in files under the app's private files directory. There is one file
 * per key and one shared ACache instance per directory. get caches instances in a static map keyed
 * by the directory's absolute path. put serializes a value, or deletes the file when the value is
 * null, and getAsObject deserializes it. Both are synchronized on the instance, so reads and
 * writes through the same ACache do not interleave.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 以文件保存的键值缓存 (每个键一个文件, 值为序列化对象), 放在 app 私有目录下.
 */
public class ACache {
    private static final String TAG = "ACache";
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Failure is only logged; later puts then fail and are logged there too.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.e(TAG, "can't make dirs in " + cacheDir.getAbsolutePath());
        }
    }

    /**
     * Synchronized on the class so two threads cannot both miss the map and create two instances
     * for one directory.
     */
    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getApplicationContext().getFilesDir(), "ACache");
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存 value; value 为 null 时删除该键.
     */
    public synchronized void put(String key, Serializable value) {
        File file = newFile(key);
        if (value == null) {
            // The delete result is ignored; a missing file already means "no value".
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.e(TAG, "put " + key + " e=" + e);
        }
    }

    /**
     * 读出保存的对象, 没有或读失败时返回 null.
     */
    public synchronized Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Log.e(TAG, "getAsObject " + key + " e=" + e);
            return null;
        }
    }

    private File newFile(String key) {
        // The file name is the key's hash code in decimal, e.g. "a" gives "97" and some keys give
        // names like "-123". Keys with equal hash codes share one file, so the later put replaces
        // the earlier; a null key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
