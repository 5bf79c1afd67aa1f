package com.lucksiege.picture_selector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's LocalMediaFolder: the media of one folder (or of all
 * folders) and whether it is the one chosen.
 */
public class LocalMediaFolder {

    private final List<LocalMedia> images = new ArrayList<>();
    private boolean checked;

    public List<LocalMedia> getImages() {
        return images;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
