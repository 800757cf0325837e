/*
 * Reports a file's length in bytes, or 0 when the file does not exist.
 */
package com.ralnedor.pms.utils;

import java.io.File;

/**
 * 文件大小
 */
public class GetFileSize {

    /**
     * 文件大小（字节），文件不存在时为0
     */
    public long getFileSizes(File file) {
        return file.exists() ? file.length() : 0;
    }
}
