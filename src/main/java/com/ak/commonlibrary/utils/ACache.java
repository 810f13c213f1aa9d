/*
 * Saves each Serializable value with Java serialization in its own file under the cache folder;
 * each get() returns a fresh handle on that folder, so instances share only the files.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects as files in the app's cache folder, one file per key.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        File file = fileOf(key);
        // If writing fails, for instance on a member that is not serializable, the partial file is
        // deleted so a later read finds nothing rather than a broken object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * The stored object, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // Reading back needs the same class; a changed or missing class throws here and the call
        // returns null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeCache(Context context, String key) {
        get(context).fileOf(key).delete();
    }

    private File fileOf(String key) {
        // The file name is the key's hash code in decimal, e.g. key "a" becomes file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
