/*
 * Shows a picture from the path passed in the intent, scaled to fit the display and turned to
 * match its EXIF orientation. A checkbox is labelled with the file size. onCreate stores the path,
 * wires the title bar's action and then calls loadPreview, which uses formatSize for the checkbox
 * label. The title action returns the path and the checkbox state to the caller and closes. A
 * missing or zero-length file closes the activity at once.
 */
package com.cynolio.ytt.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.chat.TemplateTitle;

import java.io.File;
import java.io.IOException;

/**
 * 图片预览Activity
 */
public class ImagePreviewActivity extends Activity {
    /**
     * 图片路径
     */
    private String imagePath;
    /**
     * 原图checkbox
     */
    private CheckBox oriCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        // Read from the "path" extra; loadPreview decodes this path and the title action returns
        // it unchanged.
        imagePath = getIntent().getStringExtra("path");

        oriCheckBox = (CheckBox) findViewById(R.id.isOri);

        TemplateTitle imagePreviewTitle = (TemplateTitle) findViewById(R.id.imagePreviewTitle);
        // The caller receives RESULT_OK with two extras: "path" and "isOri", which carries the
        // checkbox state at the moment of the tap.
        imagePreviewTitle.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回图片路径
                Intent intent = new Intent();
                intent.putExtra("path", imagePath);
                intent.putExtra("isOri", oriCheckBox.isChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Must run after oriCheckBox is found, because loadPreview writes the size label into it.
        loadPreview();
    }

    /**
     * 格式化文件大小
     *
     * @param size 大小
     * @return
     */
    private String formatSize(long size) {
        // Integer division truncates: 1023 gives "1023B", 1536 gives "1K", and 5,500,000 gives
        // 5,500,000/1024=5371, then /1024=5, so "5M".
        StringBuilder sb = new StringBuilder();
        if (size < 1024) {
            sb.append(size).append("B");
        } else if (size < 1024 * 1024) {
            sb.append(size / 1024).append("K");
        } else {
            sb.append(size / 1024 / 1024).append("M");
        }
        return sb.toString();
    }

    /**
     * 加载图片预览
     */
    private void loadPreview() {
        // An empty path leaves the screen blank without finishing.
        if (!imagePath.equals("")) {
            File file = new File(imagePath);
            // A missing or empty file falls through to the else branch, which finishes without
            // setResult, so the caller gets the default RESULT_CANCELED.
            if (file.exists() && file.length() > 0) {
                if (file.length() > 0) {
                    // 原图大小（单位B）
                    oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "(" + formatSize(file.length()) + ")");
                }

                // 加载指定大小的图片
                BitmapFactory.Options options = new BitmapFactory.Options();

                // 不去真正解析图片，只是获取图片的大小信息
                options.inJustDecodeBounds = true;
                // This bounds-only pass fills outWidth and outHeight without allocating pixels.
                BitmapFactory.decodeFile(imagePath, options);

                // 图片宽高
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;

                // 计算预览区域大小
                int previewWidth;
                int previewHeight;
                // Landscape images fit the display width; portrait and square images fit the
                // display height, and the other side keeps the aspect ratio. For example, a
                // 4000x3000 image on a 1080-wide display gives previewHeight 3000*1080/4000=810.
                if (imageWidth > imageHeight) {
                    previewWidth = getWindowManager().getDefaultDisplay().getWidth();
                    previewHeight = imageHeight * previewWidth / imageWidth;
                } else {
                    previewHeight = getWindowManager().getDefaultDisplay().getHeight();
                    previewWidth = imageWidth * previewHeight / imageHeight;
                }

                // inSampleSize doubles while half of both dimensions, divided by it, still exceed
                // the preview size, so it stops as soon as either side fits. With 4000x3000 and
                // 1080x810: at 1, 2000>1080 and 1500>810, so it becomes 2; at 2, 1000 is not above
                // 1080, so it stays 2.
                int inSampleSize = 1;
                // 如果图片大小超过预览区域大小，则进行压缩
                if (imageHeight > previewHeight || imageWidth > previewWidth) {
                    int heightRatio = imageHeight / 2;
                    int widthRadio = imageWidth / 2;

                    // 计算inSampleSize
                    while ((heightRatio / inSampleSize > previewHeight)
                            && (widthRadio / inSampleSize > previewWidth)) {
                        inSampleSize *= 2;
                    }
                }

                try {
                    // 解析图片
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;

                    // 计算预览缩放比例
                    float scaleWidth = (float) previewWidth / (imageWidth / inSampleSize);
                    float scaleHeight = (float) previewHeight / (imageHeight / inSampleSize);

                    // 矩阵放大或缩小图片
                    Matrix m = new Matrix();
                    // Scaling is set first; any rotation added below is post-multiplied, so it
                    // applies after the scale.
                    m.postScale(scaleWidth, scaleHeight);

                    // 生成bitmap
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                    // A failed decode shows the error toast and leaves the image view empty; the
                    // activity stays open.
                    if (bitmap == null) {
                        Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The ExifInterface constructor may throw IOException, which the catch below
                    // reports with the same toast.
                    ExifInterface exif = new ExifInterface(imagePath);
                    // Only tags 90, 180 and 270 add a rotation. Any other value leaves the matrix as
                    // a pure scale.
                    switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        case ExifInterface.ORIENTATION_NORMAL:
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            m.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            m.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            m.postRotate(270);
                            break;
                    }
                    // With filter true, this builds a new, smoothed bitmap through the matrix; for
                    // 90 and 270 degrees the output width and height swap.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

                    ((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                }
            } else {
                finish();
            }
        }
    }
}
