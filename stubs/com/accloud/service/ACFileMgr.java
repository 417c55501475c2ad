// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.ProgressCallback;
import com.accloud.cloudservice.VoidCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The cloud file store: buckets are folders under the app's files dir, URLs are file:// URLs. */
public class ACFileMgr {
    private static File stored(ACFileInfo info) {
        return new File(new File(ACCloud.context.getFilesDir(), "accloud-files/" + info.bucket), info.name);
    }

    private static void progress(final ProgressCallback p) {
        if (p != null) {
            ACCloud.post(new Runnable() {
                @Override
                public void run() {
                    p.progress(100);
                }
            });
        }
    }

    public void uploadFile(final ACFileInfo info, ProgressCallback progress, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            if (info.file == null || !info.file.isFile()) {
                throw ACCloud.err(1991, "no file to upload");
            }
            File to = stored(info);
            try {
                to.getParentFile().mkdirs();
                Files.copy(info.file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw ACCloud.err(1998, "upload failed: " + e.getMessage());
            }
            progress(progress);
            return null;
        });
    }

    public void getDownloadUrl(final ACFileInfo info, long expireTime, PayloadCallback<String> callback) {
        ACCloud.call(callback, () -> {
            File f = stored(info);
            if (!f.isFile()) {
                throw ACCloud.err(6007, "file not exist");
            }
            return "file://" + f.getAbsolutePath();
        });
    }

    /**
     * checksum is ignored in this stub, so the downloaded bytes are never checked against it.
     */
    public void downloadFile(final File target, final String url, int checksum, ProgressCallback progress,
            VoidCallback callback) {
        ACCloud.call(callback, () -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                throw ACCloud.err(1998, "download failed: " + e);
            }
            progress(progress);
            return null;
        });
    }
}
