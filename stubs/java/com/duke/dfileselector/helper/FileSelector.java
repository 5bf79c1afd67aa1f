package com.duke.dfileselector.helper;

import android.graphics.drawable.Drawable;

import com.duke.dfileselector.widget.FileSelectorLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for DFileSelector's FileSelector: sets up a FileSelectorLayout (start folder,
 * single or multiple choice, the limit on the number chosen, listeners) and starts it with setup().
 */
public class FileSelector {

    public interface OnFileCheckListener {
        void onCheck(boolean isChecked, File file);
    }

    public interface OnGetChooseMapListener {
        Map<String, File> onChooseMap();
    }

    public interface OnFileSelectListener {
        void onSelected(ArrayList<String> list);
    }

    private final FileSelectorLayout layout;
    private OnFileCheckListener fileCheckListener;
    private OnGetChooseMapListener chooseMapListener;
    private OnFileSelectListener fileSelectListener;
    private boolean multiSelection;
    private int maxCount = Integer.MAX_VALUE;
    private boolean defaultToast = true;
    private String maxCountToast;
    private boolean showSubmitButton = true;
    private boolean showPath = true;
    private Drawable emptyImage;
    private int emptyImageWidthDp;
    private int emptyImageHeightDp;
    private File defaultFile;
    private ImageEngine imageEngine;

    private FileSelector(FileSelectorLayout layout) {
        this.layout = layout;
    }

    public static FileSelector with(FileSelectorLayout layout) {
        return new FileSelector(layout);
    }

    public FileSelector listen(OnFileCheckListener listener) {
        this.fileCheckListener = listener;
        return this;
    }

    public FileSelector listen(OnGetChooseMapListener listener) {
        this.chooseMapListener = listener;
        return this;
    }

    public FileSelector listen(OnFileSelectListener listener) {
        this.fileSelectListener = listener;
        return this;
    }

    /**
     * The toast shown when the limit stops a file being chosen: a default text when
     * isDefaultToast is true, else the text given.
     */
    public FileSelector setMultiModelToast(boolean isDefaultToast, String toast) {
        this.defaultToast = isDefaultToast;
        this.maxCountToast = toast;
        return this;
    }

    public FileSelector setMultiSelectionModel(boolean multiSelection) {
        this.multiSelection = multiSelection;
        return this;
    }

    public FileSelector setMultiModelMaxSize(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FileSelector setMultiModelIsShowSubmitButton(boolean show) {
        this.showSubmitButton = show;
        return this;
    }

    public FileSelector setIsShowPath(boolean showPath) {
        this.showPath = showPath;
        return this;
    }

    public FileSelector setEmptyTopImageDP(Drawable drawable, int widthDp, int heightDp) {
        this.emptyImage = drawable;
        this.emptyImageWidthDp = widthDp;
        this.emptyImageHeightDp = heightDp;
        return this;
    }

    public FileSelector setDefaultFile(File file) {
        this.defaultFile = file;
        return this;
    }

    public FileSelector setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public OnFileCheckListener getFileCheckListener() {
        return fileCheckListener;
    }

    public OnGetChooseMapListener getChooseMapListener() {
        return chooseMapListener;
    }

    public OnFileSelectListener getFileSelectListener() {
        return fileSelectListener;
    }

    public boolean isMultiSelection() {
        return multiSelection;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getMaxCountToast() {
        return defaultToast || maxCountToast == null ? "最多只能选择" + maxCount + "个文件" : maxCountToast;
    }

    public boolean isShowSubmitButton() {
        return showSubmitButton;
    }

    public boolean isShowPath() {
        return showPath;
    }

    public Drawable getEmptyImage() {
        return emptyImage;
    }

    public int getEmptyImageWidthDp() {
        return emptyImageWidthDp;
    }

    public int getEmptyImageHeightDp() {
        return emptyImageHeightDp;
    }

    public File getDefaultFile() {
        return defaultFile;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }

    public void setup() {
        layout.setup(this);
    }
}
