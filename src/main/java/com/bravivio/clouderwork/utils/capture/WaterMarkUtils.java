/*
 * Stamps staggered rows of repeated, rotated, faint text over an image. The path-based entry point
 * decodes the file and passes the bitmap to the Bitmap overload with the fixed colour, size and
 * angle constants. It then overwrites the same file with the result as a JPEG. The Bitmap overload
 * draws on a mutable copy, so the bitmap passed in is left untouched.
 */
package com.bravivio.clouderwork.utils.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WaterMarkUtils {

    private final static int MARK_TEXT_SIZE = 14;
    /**
     * An ARGB string with alpha 0x14 out of 0xFF, so the marks are black at roughly 8% opacity.
     */
    private final static String MARK_COLOR = "#14000000";
    /**
     * Canvas rotation is clockwise for positive angles, so -30 tilts the text 30 degrees
     * counter-clockwise.
     */
    private final static float MARK_DEGREES = -30;


    public static Bitmap drawTextMarkToBitmap(Context context, String filePath, List<String> markStrings) {
        // A file that cannot be decoded yields null, and nothing is written.
        Bitmap oriBitmap = BitmapFactory.decodeFile(filePath);
        if (oriBitmap == null)
            return null;

        Bitmap returnBitmap = drawTextMarkToBitmap(oriBitmap, Color.parseColor(MARK_COLOR), sp2px(context, MARK_TEXT_SIZE), MARK_DEGREES, markStrings);
        // Overwrites the source image in place with JPEG data, whatever format the file had
        // before, so the watermark becomes permanent on disk.
        saveBitmap2File(context, returnBitmap, filePath);

        return returnBitmap;
    }


    private static void saveBitmap2File(Context context, Bitmap bmp, String capturePath) {
        BufferedOutputStream bos;
        File mCaptureFile;
        mCaptureFile = new File(capturePath);
        try {
            File parentFile = mCaptureFile.getParentFile();
            if (!parentFile.exists())
                parentFile.mkdirs();
            if (!mCaptureFile.exists())
                mCaptureFile.createNewFile();

            // Saves at JPEG quality 90. The finally block closes the stream even if compress or
            // flush throws. An IOException is only printed, so the caller cannot tell that the
            // write failed.
            bos = new BufferedOutputStream(new FileOutputStream(mCaptureFile));
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the file into the media store, broadcasts a scan of its path, and deletes the file
     * only after both steps when asked. A FileNotFoundException from the insert is printed, and
     * the scan and delete still run.
     */
    private static void addPic2SystemPhotoAlbum(Context context, String pictureAbsolutePath, boolean isDeleteOriginalFile) {
        File file = new File(pictureAbsolutePath);
        try {
            //保存至相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file2 = new File(pictureAbsolutePath);
        Uri contentUri = Uri.fromFile(file2);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

        if (isDeleteOriginalFile)
            file.delete();
    }

    private static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 14 sp at a scaledDensity of 3.0 gives 42 + 0.5 = 42.5,
        // which the cast turns into 42.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 图片上绘制文字
     *
     * @param bitmap     原始图片,
     *                   需要绘制文字的bmp
     * @param color      字体颜色
     * @param size       字体尺寸（大小）
     * @param degree     旋转角度
     * @param markString 水印文字列表，按行循环使用
     * @return 绘制水印后的新图片
     */
    public static Bitmap drawTextMarkToBitmap(Bitmap bitmap, int color, int size, float degree, List<String> markString) {

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null for some bitmap formats, so ARGB_8888 is used for the copy in
        // that case.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // A Canvas can only draw on a mutable bitmap, so a mutable copy is made.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        int BMPwidth = bitmap.getWidth();
        int BMPheight = bitmap.getHeight();

        //新建绘图管理器
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);

        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(size);


        canvas.save();
        // Rotation is about the top-left origin, which is why each row starts at -width: this
        // keeps the tilted bands covering the whole image.
        canvas.rotate(degree);

        int i = 0, j = 0;
        // Spaces the rows an eighth of the height apart. An 800 px tall image gives offsetY 100
        // and rows at 100 through 800. Images under 8 px tall get a row every pixel through max(1,
        // ...).
        int offsetY = Math.max(1, BMPheight / 8);
        for (int h = offsetY; h <= BMPheight; h += offsetY) {
            // The lines are used in turn and wrap back to the first one. An empty list throws on
            // get(0).
            String s = markString.get(i);
            i++;
            if (i > markString.size() - 1)
                i = 0;
            float specialOne = mPaint.measureText(s);
            float singalOne = specialOne * 2;
            // odd rows are shifted by one text width
            float start = -BMPwidth + (j++ % 2) * specialOne;
            // The singalOne > 0 check stops an endless loop when an empty string measures zero
            // width.
            for (float w = start; singalOne > 0 && w < BMPwidth; w = w + singalOne) {
                canvas.drawText(s, w, h, mPaint);
            }
        }
        canvas.restore();
        return bitmap;
    }


}
