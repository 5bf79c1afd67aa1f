/*
 * Shows a shared file either as a large image preview or as a file row with icon, name and size,
 * choosing by the ending of the file name. Both areas start hidden. Each init call hides them
 * again, then shows just one and loads the image at url into it with Glide.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.hotel.R;

import java.util.regex.Pattern;

public class CommonFileShowView extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_single_show;
    /**
     * With matches(), the whole string must end in one of these lowercase endings, so "photo.png"
     * matches but "photo.PNG" and "photo.png?x=1" don't.
     */
    private static final Pattern IMG_URL =
            Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");

    private RelativeLayout rl_file;
    private ImageView file_image;
    private TextView file_name, file_size;

    public static boolean isImg(String url) {
        // Null, empty or all-blank input counts as not an image.
        if (url == null || url.trim().length() == 0) return false;
        return IMG_URL.matcher(url).matches();
    }
    public CommonFileShowView(Context context) {
        this(context, null);
    }

    public CommonFileShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFileShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        View.inflate(getContext(), R.layout.layout_common_file_item_show, this);
        iv_single_show = (ImageView) findViewById(R.id.iv_single_show);
        rl_file = (RelativeLayout) findViewById(bravivio.imsdk.R.id.rl_file);
        file_image = (ImageView) findViewById(bravivio.imsdk.R.id.file_image);
        file_name = (TextView) findViewById(bravivio.imsdk.R.id.file_name);
        file_size = (TextView) findViewById(bravivio.imsdk.R.id.file_size);
        rl_file.setVisibility(GONE);
        iv_single_show.setVisibility(GONE);
    }

    public void init(String url, String filename, String fileSize) {
        rl_file.setVisibility(GONE);
        iv_single_show.setVisibility(GONE);
        // The choice is made from filename only; url is just the image to load.
        if (isImg(filename)) {
            iv_single_show.setVisibility(VISIBLE);
            loadImage(url, iv_single_show);
        } else {
            rl_file.setVisibility(VISIBLE);
            loadImage(url, file_image);
            file_name.setText(filename);
            file_size.setText(fileSize);
        }
    }

    private void loadImage(String fileUrl, ImageView imageView) {
        // Both kinds of load show the default file drawable while loading and when the load fails,
        // fitted to the centre of the view.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(bravivio.imsdk.R.drawable.file_default)
                .error(bravivio.imsdk.R.drawable.file_default);

        Glide.with(getContext())
                .load(fileUrl)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bravivio.imsdk.R.id.rl_file) {
        }
    }
}
