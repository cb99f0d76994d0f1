package com.ixvera.lawyeruser.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class GetFilePathFromUri {
    /**
     * The absolute path of a file: or content: Uri; a content Uri that has no file path is copied
     * to the app's cache first. Null when the Uri can't be read.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
