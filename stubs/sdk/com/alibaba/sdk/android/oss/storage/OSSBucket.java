package com.alibaba.sdk.android.oss.storage;

import java.io.File;

/**
 * Stand-in for the Alibaba OSS 1.x SDK's OSSBucket (stubs/): a bucket is a local folder.
 */
public class OSSBucket {

    final File folder;

    public OSSBucket(File folder) {
        this.folder = folder;
    }
}
