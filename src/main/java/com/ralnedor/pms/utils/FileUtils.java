/*
 * Makes sure a directory path exists, creating missing parent directories, and reports whether it
 * now exists.
 */
package com.ralnedor.pms.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 目录不存在时创建，返回目录是否存在
     */
    public static boolean isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }
}
