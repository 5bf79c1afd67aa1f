package com.duke.dfileselector.provide.icon;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for DFileSelector's FileIconProvide: the drawable that stands for a file.
 */
public interface FileIconProvide {

    int getFileDrawableResId(Context context, File file);
}
