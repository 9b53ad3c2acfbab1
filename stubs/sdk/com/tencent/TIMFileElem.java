package com.tencent;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Tencent IM SDK (stubs/): a file element. The file stays where it is on this device; getFile
 * hands its bytes over.
 */
public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads the bytes from the local file at path, where the SDK downloads them; an unreadable
     * file ends in onError with 6004.
     */
    public void getFile(final TIMValueCallBack<byte[]> callBack) {
        byte[] data = null;
        try {
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            data = buffer.toByteArray();
        } catch (IOException e) {
            // reported below
        }
        final byte[] result = data;
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callBack.onError(6004, "file not found: " + path);
                } else {
                    callBack.onSuccess(result);
                }
            }
        });
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
