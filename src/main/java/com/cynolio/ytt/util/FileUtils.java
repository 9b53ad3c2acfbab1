/*
 * Small file helpers: create a file under external storage, read a text asset, delete a file and
 * launch APK installation. createFile builds on getExternalStoragePath; the other helpers stand
 * alone.
 */
package com.cynolio.ytt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.cynolio.ytt.YttApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

	public static File createFile(String path, String name) throws IOException {
		// path is appended to a root that already ends in '/', so it should be relative, such as
		// "dir/sub". An existing file is returned as is, because createNewFile leaves it alone.
		File dir = new File(getExternalStoragePath() + path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir + "/" + name);
		file.createNewFile();
		return file;
	}

	/**
	 * 获取外部存储目录,即 SDCard
	 */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory() + "/";
	}

	public static String readAssetFile(Context context, String fileName) {
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		StringBuffer buffer = new StringBuffer();
		try {
			inputReader = new InputStreamReader(context.getResources()
					.getAssets().open(fileName), "UTF-8");

			bufReader = new BufferedReader(inputReader);
			String line = "";
			// Lines are joined with no separator, so line breaks are lost. On any error the text
			// read so far is returned, which may be empty.
			while ((line = bufReader.readLine()) != null)
				buffer.append(line);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputReader != null) {
					inputReader.close();
				}
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
			}
		}
		return buffer.toString().trim();
	}

    /**
     * 删除指定文件
     */
    public static void deleteFile(String saveAddress) {
        File file = new File(saveAddress);
        if (file.exists()) {
            file.delete();
        }
    }

	/**
	 * 安装程序
     */
	public static void installApk(Context mContext, String path) {
		if (path == null)
			return;
		// Paths that do not end in .apk are ignored, and nothing is started.
		if (path.endsWith(".apk")) {
			if (Build.VERSION.SDK_INT >= 24) {
				Uri uri = FileProvider.getUriForFile(mContext, "com.cynolio.ytt.fileprovider",
						new File(path));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				mContext.startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(path)),
						"application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		// Only reached for .apk paths, and only after the installer activity has been started.
		YttApplication.getInstance().clearActivities();
		}

	}

}
