// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Files on external storage. */
public class ACUtils {
    public static File createSDDir(String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        dir.mkdirs();
        return dir;
    }

    public static File createSDFile(String fileName) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        file.createNewFile();
        return file;
    }
}
