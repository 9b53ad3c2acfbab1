/*
 * Static file helpers for chat: resolving a Uri to a file path, naming files in the app cache
 * directory, writing bytes into a public storage folder and copying one file to another. The write
 * and copy helpers report success as a boolean and return false on IOException.
 */
package com.cynolio.ytt.util.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cynolio.ytt.YttApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天用到的文件：选中内容的路径、缓存目录中的文件、保存到公共目录
 */
public class FileUtil {

    /**
     * file: 或媒体库 content: 地址对应的文件路径；无法得到时为 null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file: Uri already holds the path, so no query is needed.
            return uri.getPath();
        }
        String path = null;
        // Other Uris are queried for the DATA column; a null cursor or an empty result leaves the
        // path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 缓存目录中的文件
     */
    public static String getFilePath(String fileName) {
        // Only builds the path in the application's cache directory; the file is not created.
        return new File(YttApplication.getInstance().getCacheDir(), fileName).getPath();
    }

    /**
     * 写入公共目录（如 Environment.DIRECTORY_DOWNLOADS）
     */
    public static boolean writeFile(byte[] data, String fileName, String dirType) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        try {
            // The mkdirs result is not checked; if the folder is missing, FileOutputStream throws
            // and false is returned.
            dir.mkdirs();
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        try {
            new File(to).getParentFile().mkdirs();
            InputStream in = new FileInputStream(from);
            OutputStream out = new FileOutputStream(to);
            byte[] chunk = new byte[8192];
            int n;
            // Copies in 8 KB chunks and writes only the n bytes read, since the last chunk is
            // usually partial.
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            in.close();
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
