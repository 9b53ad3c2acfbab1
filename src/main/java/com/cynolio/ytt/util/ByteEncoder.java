/*
 * Encodes bytes as one Base64 line; NO_WRAP leaves out line breaks.
 */
package com.cynolio.ytt.util;

import android.util.Base64;

/**
 * Base64 编码
 */
public class ByteEncoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
