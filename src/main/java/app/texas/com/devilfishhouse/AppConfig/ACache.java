/*
 * Stores string values in app cache files, one file per key, each with an optional expiry. Both
 * put methods pass write a text whose first line is the deadline in epoch milliseconds, followed
 * by the value. getAsString reads the file back with readAll, splits at the first newline and
 * deletes the file once the deadline has passed. Each get call builds a new instance over the same
 * directory, so instances share only the files.
 */
package app.texas.com.devilfishhouse.AppConfig;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 文件缓存：每个 key 一个文件，首行为过期时间（毫秒，0 为永不过期），其后为内容
 */
public class ACache {
    /**
     * Created on construction; mkdirs leaves an existing directory as it is.
     */
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        write(key, "0\n" + value);
    }

    /**
     * @param saveTime 保存时间，单位：秒
     */
    public void put(String key, String value, int saveTime) {
        // The seconds are widened to long before multiplying, so large saveTime values do not
        // overflow int; e.g. saveTime 60 at now = 1,000,000 ms stores deadline 1,060,000.
        write(key, (System.currentTimeMillis() + saveTime * 1000L) + "\n" + value);
    }

    /**
     * 不存在或已过期时返回 null
     */
    public String getAsString(String key) {
        // The file name is the decimal key.hashCode(), so keys with equal hash codes use the same
        // file.
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try {
            String content = new String(readAll(file), StandardCharsets.UTF_8);
            // Only the first newline splits, so values may contain newlines; a file without one
            // makes substring throw, which the catch turns into null.
            int split = content.indexOf('\n');
            long deadline = Long.parseLong(content.substring(0, split));
            if (deadline != 0 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return content.substring(split + 1);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode())))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
