/*
 * Shows a stored chat image full screen. The file name comes from the intent and is resolved to a
 * path by FileUtil.getFilePath. decodeSampledBitmap downsamples the image to about the display
 * size and turns it by its EXIF orientation. A tap on the root view closes the screen.
 */
package com.cynolio.ytt.view.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.chat.FileUtil;

import java.io.IOException;

public class ImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);

        // Any tap on the root view closes the viewer.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String filename = getIntent().getStringExtra("filename");
        ImageView imageView = (ImageView) findViewById(R.id.image);
        // A null result (decode failure or EXIF read error) leaves the image view empty.
        Bitmap bitmap = decodeSampledBitmap(FileUtil.getFilePath(filename));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 加载指定大小的图片
     *
     * @param imagePath 图片路径
     * @return
     */
    private Bitmap decodeSampledBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 不去真正解析图片，只是获取图片的大小信息
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without decoding pixels.
        BitmapFactory.decodeFile(imagePath, options);

        // 图片宽高
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // 计算预览区域大小
        int previewWidth;
        int previewHeight;
        // Same fit rule as the preview screen: landscape uses the display width, otherwise the
        // display height. A 3000x4000 image on a 1920-high display gives previewWidth
        // 3000*1920/4000=1440.
        if (imageWidth > imageHeight) {
            previewWidth = getWindowManager().getDefaultDisplay().getWidth();
            previewHeight = imageHeight * previewWidth / imageWidth;
        } else {
            previewHeight = getWindowManager().getDefaultDisplay().getHeight();
            previewWidth = imageWidth * previewHeight / imageHeight;
        }

        // Sampling doubles while both half-dimensions divided by it exceed the preview. For
        // 3000x4000 against 1440x1920: at 1, 2000>1920 and 1500>1440, so it becomes 2; at 2, 1000
        // is not above 1920, so it stops.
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
        Bitmap b = null;
        try {
            // 解析图片
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            // 矩阵放大或缩小图片
            Matrix m = new Matrix();

            // 生成bitmap
            Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
            // Returns null after the toast, so onCreate skips setImageBitmap.
            if (decoded == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            }

            // If reading EXIF throws IOException, the empty catch leaves b null and no toast is
            // shown.
            ExifInterface exif = new ExifInterface(imagePath);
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
            // Only ORIENTATION_ROTATE_90, ORIENTATION_ROTATE_180 and ORIENTATION_ROTATE_270 change
            // the matrix. Other tags keep the decoded orientation.
            b = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
        } catch (IOException e) {
        }
        // Null on either failure path; otherwise the rotated copy of the decoded bitmap.
        return b;
    }
}
