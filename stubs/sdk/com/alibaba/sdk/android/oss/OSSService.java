package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;

import java.io.File;

/**
 * Stand-in for the Alibaba OSS 1.x SDK's OSSService (stubs/: the SDK cannot be had here). Instead of the
 * cloud it keeps each bucket as a folder under a local root; only the members that the app calls.
 */
public class OSSService {

    private final File root;

    public OSSService(File root) {
        this.root = root;
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(new File(root, bucketName));
    }

    public OSSData getOssData(OSSBucket bucket, String objectKey) {
        return new OSSData(bucket, objectKey);
    }
}
