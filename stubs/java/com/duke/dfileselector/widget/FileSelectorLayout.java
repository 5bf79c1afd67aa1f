package com.duke.dfileselector.widget;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duke.dfileselector.helper.FileSelector;
import com.duke.dfileselector.provide.icon.FileIconProvideDefault;
import com.duke.dfileselector.util.FileUtils;
import com.duke.dfileselector.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for DFileSelector's FileSelectorLayout: browses the device storage from the
 * FileSelector's start folder, folders first, then files, each by name; hidden entries are left
 * out. A click on a folder opens it (onBackPressed goes back up until the start folder); a click
 * on a file checks or unchecks it in multiple choice (reported to OnFileCheckListener, within the
 * limit on the number chosen), or picks it at once in single choice (OnFileSelectListener). With
 * the submit button shown, it reports the chosen paths to the OnFileSelectListener.
 */
public class FileSelectorLayout extends LinearLayout {

    private FileSelector selector;
    private File rootDir;
    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private final TextView pathView;
    private final TextView emptyView;
    private final RecyclerView recyclerView;
    private final Button submitButton;
    private final FileAdapter adapter = new FileAdapter();
    private final FileIconProvideDefault iconProvide = new FileIconProvideDefault();

    public FileSelectorLayout(Context context) {
        this(context, null);
    }

    public FileSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = SizeUtils.dp2px(context, 12);
        pathView = new TextView(context);
        pathView.setPadding(pad, pad / 2, pad, pad / 2);
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(pathView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无文件");
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setPadding(pad, pad * 4, pad, pad);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        submitButton = new Button(context);
        submitButton.setText("确定");
        submitButton.setVisibility(GONE);
        submitButton.setOnClickListener(v -> {
            if (selector != null && selector.getFileSelectListener() != null) {
                selector.getFileSelectListener().onSelected(new ArrayList<>(chosen().keySet()));
            }
        });
        addView(submitButton, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called by FileSelector.setup().
     */
    public void setup(FileSelector selector) {
        this.selector = selector;
        rootDir = selector.getDefaultFile() != null ? selector.getDefaultFile() : Environment.getExternalStorageDirectory();
        pathView.setVisibility(selector.isShowPath() ? VISIBLE : GONE);
        submitButton.setVisibility(selector.isMultiSelection() && selector.isShowSubmitButton() ? VISIBLE : GONE);
        if (selector.getEmptyImage() != null) {
            selector.getEmptyImage().setBounds(0, 0, SizeUtils.dp2px(getContext(), selector.getEmptyImageWidthDp()),
                    SizeUtils.dp2px(getContext(), selector.getEmptyImageHeightDp()));
            emptyView.setCompoundDrawables(null, selector.getEmptyImage(), null, null);
        }
        open(rootDir);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public boolean checkIsRootPath() {
        return currentDir == null || rootDir == null || currentDir.getAbsolutePath().equals(rootDir.getAbsolutePath());
    }

    /**
     * Goes up one folder, not above the start folder.
     */
    public void onBackPressed() {
        if (!checkIsRootPath() && currentDir.getParentFile() != null) {
            open(currentDir.getParentFile());
        }
    }

    private void open(File dir) {
        currentDir = dir;
        entries.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            List<File> folders = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (File child : children) {
                if (child.isHidden()) {
                    continue;
                }
                (child.isDirectory() ? folders : files).add(child);
            }
            Collections.sort(folders, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            entries.addAll(folders);
            entries.addAll(files);
        }
        pathView.setText(dir.getAbsolutePath());
        emptyView.setVisibility(entries.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    private Map<String, File> chosen() {
        Map<String, File> map = selector != null && selector.getChooseMapListener() != null
                ? selector.getChooseMapListener().onChooseMap() : null;
        return map != null ? map : Collections.emptyMap();
    }

    private void onFileClick(File file) {
        if (selector == null) {
            return;
        }
        if (!selector.isMultiSelection()) {
            if (selector.getFileSelectListener() != null) {
                selector.getFileSelectListener().onSelected(new ArrayList<>(Arrays.asList(file.getAbsolutePath())));
            }
            return;
        }
        boolean checked = chosen().containsKey(file.getAbsolutePath());
        if (!checked && chosen().size() >= selector.getMaxCount()) {
            Toast.makeText(getContext(), selector.getMaxCountToast(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (selector.getFileCheckListener() != null) {
            selector.getFileCheckListener().onCheck(!checked, file);
        }
        adapter.notifyDataSetChanged();
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;
        final CheckBox check;

        Row(LinearLayout itemView, ImageView icon, TextView name, TextView info, CheckBox check) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.info = info;
            this.check = check;
        }
    }

    private final class FileAdapter extends RecyclerView.Adapter<Row> {

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = SizeUtils.dp2px(context, 12);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = SizeUtils.dp2px(context, 40);
            row.addView(icon, new LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            TextView name = new TextView(context);
            name.setSingleLine(true);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            TextView info = new TextView(context);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            texts.addView(name);
            texts.addView(info);
            row.addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            CheckBox check = new CheckBox(context);
            check.setClickable(false);
            check.setFocusable(false);
            row.addView(check);
            return new Row(row, icon, name, info, check);
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            File file = entries.get(position);
            Context context = holder.itemView.getContext();
            holder.name.setText(file.getName());
            String date = DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()).toString();
            if (file.isDirectory()) {
                String[] children = file.list();
                holder.info.setText(String.format(Locale.getDefault(), "%d项  %s", children == null ? 0 : children.length, date));
                holder.check.setVisibility(GONE);
            } else {
                holder.info.setText(Formatter.formatFileSize(context, file.length()) + "  " + date);
                holder.check.setVisibility(selector != null && selector.isMultiSelection() ? VISIBLE : GONE);
                holder.check.setChecked(chosen().containsKey(file.getAbsolutePath()));
            }
            int iconRes = iconProvide.getFileDrawableResId(context, file);
            holder.icon.setImageResource(iconRes);
            String suffix = FileUtils.getFileSuffixWithOutPoint(file);
            boolean media = suffix.matches("png|jpe?g|gif|bmp|webp|mp4|3gp|avi|mkv|mov");
            if (!file.isDirectory() && media && selector != null && selector.getImageEngine() != null) {
                selector.getImageEngine().loadImage(context, file.getAbsolutePath(), holder.icon);
            }
            holder.itemView.setOnClickListener(v -> {
                if (file.isDirectory()) {
                    open(file);
                } else {
                    onFileClick(file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
