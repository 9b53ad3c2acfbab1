package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Alibaba OSS 1.x SDK's OSSData (stubs/): an upload writes the bytes to the bucket's folder
 * under the object key, on a background thread, and reports the outcome to the callback from there.
 */
public class OSSData {

    private final OSSBucket bucket;
    private final String objectKey;
    private byte[] data;

    public OSSData(OSSBucket bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setData(byte[] data, String contentType) {
        this.data = data;
    }

    public void uploadInBackground(final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(bucket.folder, objectKey);
                try {
                    File folder = file.getParentFile();
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    callback.onFailure(objectKey, new OSSException(String.valueOf(e.getMessage())));
                    return;
                }
                callback.onProgress(objectKey, data.length, data.length);
                callback.onSuccess(objectKey);
            }
        }).start();
    }
}
