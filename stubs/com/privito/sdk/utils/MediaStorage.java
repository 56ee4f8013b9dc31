// Stand-in for the privito SDK's media cache (com.privito.sdk.utils.MediaStorage), which the tree lacks: it saves a downloaded ad medium in the
// app's cache under a name from its URL, drops files older than its time to live, and hands back the file's path.
package com.privito.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStorage {
    private final File dir;
    private final long ttlMillis;

    public MediaStorage(Context context, long ttlMillis) {
        this.dir = new File(context.getCacheDir(), "privito_media");
        this.ttlMillis = ttlMillis;
    }

    public synchronized String save(InputStream stream, String url) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        long now = System.currentTimeMillis();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File old : files) {
                if (now - old.lastModified() > ttlMillis) {
                    old.delete();
                }
            }
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }
}
