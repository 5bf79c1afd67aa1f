package com.duke.dfileselector.helper;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for DFileSelector's ImageEngine: loads the thumbnail of an image or video file.
 */
public interface ImageEngine {

    void loadImage(Context context, String filePath, ImageView imageView);
}
