/*
 * Stores strings and byte arrays as files in an "ACache" folder inside the app cache directory.
 * Each key maps to a file named by the key's String.hashCode in decimal. put overwrites that file,
 * and getAsString reads all of it back as UTF-8. Failures are logged rather than thrown: a failed
 * put leaves no exception, and a failed read returns null.
 */
package com.valvito.reader.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Disk cache of strings and bytes, one file per key in the app's cache dir.
 */
public class ACache {

    /**
     * UTF-8 is used both ways, so a stored string reads back as the same text.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // mkdirs returns false when the folder already exists. The result is not checked.
        mDir.mkdirs();
    }

    public static ACache get(Context context) {
        // Each call builds a new instance over the same folder. Instances keep no data in memory,
        // so the files are the only shared state.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // A null value throws a NullPointerException here.
        put(key, value.getBytes(UTF_8));
    }

    public void put(String key, byte[] value) {
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so each put replaces the value stored
            // earlier.
            out = new FileOutputStream(file(key));
            out.write(value);
        } catch (IOException e) {
            LogUtils.e("ACache", "put " + key, e);
        } finally {
            close(out);
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getAsString(String key) {
        File file = file(key);
        // No file means the key was never stored. The caller gets null, the same as after a read
        // error.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length at the time of reading.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or the stream ends. If the file shrank, only the bytes read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            LogUtils.e("ACache", "get " + key, e);
            return null;
        } finally {
            close(in);
        }
    }

    private File file(String key) {
        // Keys map through hashCode, so keys with equal hashes share one file. For example "Aa"
        // and "BB" both hash to 2112. A negative hash gives a name such as "-5".
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private static void close(Closeable closeable) {
        // Streams that failed to open are null and are skipped. Errors on close are ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
