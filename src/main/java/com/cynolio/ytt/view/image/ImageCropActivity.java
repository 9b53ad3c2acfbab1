/*
 * Loads an image from a content URI or a file path, shows it in a CropImageView set up from intent
 * extras, and returns the crop to the caller. onCreate reads the extras, decodes sourceBitmap at
 * half size (doubling narrow results back up), derives outputUri from the image path and wires the
 * discard, save and rotate buttons. Save runs performSave, which either returns the bitmap inline
 * in the result intent or hands saveBitmapToOutput to CropUtil.runWithProgress to write it to
 * outputUri. The saving flag blocks a second save, and the aspect ratio is carried across instance
 * state restoration.
 */
package com.cynolio.ytt.view.image;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Vlastní image cropper
 *
 *      - aspectRatioX = šířka
 *      - aspectRatioY = výška
 *      - fixedAspectRatio: jestli chceme fixní poměr stran
 *      - scale
 *      - rotate - otáčení se zobrazí jen tehdy, když je setnutá
 *      - guidelines: druh
 */
public class ImageCropActivity extends BaseActivity {

    /**
     * Assigned only when sourceBitmap loaded, so every button handler that uses it exists only in
     * that case.
     */
    private CropImageView cropImageView;

    /**
     * Owned by the activity and recycled in onDestroy.
     */
    private Bitmap sourceBitmap;                // zdrojový bitmapa, kterou cropujeme

    private ContentResolver contentResolver;
    /**
     * Read from "image-path"; always used to build outputUri, even when the pixels come from
     * imageUri.
     */
    private String imagePath;
    /**
     * Read from "image-path-uri"; when present it is chosen as the input source instead of
     * imagePath.
     */
    private Uri imageUri;

    /**
     * Set on the first save and never cleared, so later Save taps do nothing.
     */
    private boolean saving;                     // jestli právě ukládáme

    private boolean fixedAspectRatio;           // jestli chceme fixní poměr stran

    /**
     * Paired with quality 100 when compressing in saveBitmapToOutput.
     */
    private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Created with the activity and passed to CropUtil.runWithProgress.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null when no extras arrive; saveBitmapToOutput then only logs a warning.
     */
    private Uri outputUri = null;
    private int aspectRatioX = 0;
    private int aspectRatioY = 0;
    private int guidelines = 0;
    private boolean scale = true;
    private boolean rotate = true;


    /**
     * Načte bitmapu ze souboru, zmenšenou na polovinu.
     */
    private Bitmap loadBitmap(String path) {

        Bitmap bmp = null;

        try {
            // Options
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills the option dimensions without allocating pixels; the flag is cleared
            // below so the second decode returns a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A sample size of 2 keeps every second pixel each way, e.g. a 4000x3000 file decodes
            // to 2000x1500, a quarter of the memory.
            options.inSampleSize = 2;
            options.inDither = true;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // bitmap
            bmp = BitmapFactory.decodeFile(path, options);

        } catch (Exception e) {
            // Any exception ends here with bmp still null, which makes onCreate finish.
            LogUtil.warn("CropImage", "file " + path + " not found");
        }

        return bmp;
    }

    /**
     * Ořízne obrázek a vrátí ho buď přímo ve výsledku, nebo ho uloží na výstupní URI.
     */
    private void performSave() {

        if (saving) { return; }
        saving = true;

        // crop it
        final Bitmap croppedBitmap = cropImageView.getCroppedImage();

        Bundle myExtras = getIntent().getExtras();
        if (croppedBitmap != null) {

            // Inline mode applies when the caller passed a "data" parcelable or "return-data"
            // true; the bitmap then travels in the intent under "data" and no file is written.
            if ((myExtras != null)
                    && (myExtras.getParcelable("data") != null || myExtras
                    .getBoolean("return-data"))) {

                Bundle extras = new Bundle();
                extras.putParcelable("data", croppedBitmap);
                setResult(
                        RESULT_OK,
                        new Intent().setAction("inline-data").putExtras(extras));
                finish();

            } else {

                // Otherwise the file write runs through CropUtil.runWithProgress with a progress
                // message, using the activity's handler.
                CropUtil.runWithProgress(this,
                        null,
                        (String) getText(R.string.image_select_crop_img),
                        new Runnable() {
                            public void run() {
                                saveBitmapToOutput(croppedBitmap);
                            }
                        },
                        handler);

            }

        } else {

            // A null crop still finishes with RESULT_OK, but with no data or URI.
            setResult(RESULT_OK);
            finish();

        }
    }

    /**
     * Uloží oříznutou bitmapu na výstupní URI.
     *
     * @param croppedBitmap
     */
    private void saveBitmapToOutput(Bitmap croppedBitmap) {

        // resize to at most 2048
        Bitmap toSaveBitmap = BitmapUtils.compressToSize(croppedBitmap, 2048);

        if (outputUri != null) {
            OutputStream outputStream = null;
            try {

                // A null stream skips compression, yet the result below is still set.
                outputStream = contentResolver.openOutputStream(outputUri);
                if (outputStream != null) {
                    toSaveBitmap.compress(outputFormat, 100, outputStream);
                }

            } catch (IOException ex) {
                LogUtil.error("CropImage", "Cannot open file: " + outputUri, ex);
                // Nothing was saved: no result is set, so the caller sees RESULT_CANCELED.
                finish();
                return;
            } finally {
                // Runs on every path, including the early return, so the stream is closed and the
                // scaled bitmap recycled.
                CropUtil.closeSilently(outputStream);
                toSaveBitmap.recycle();
            }
            Bundle extras = new Bundle();
            // The result intent's action is the output URI string, with an empty extras bundle.
            this.setResult(RESULT_OK, new Intent(outputUri.toString()).putExtras(extras));
        } else {
            LogUtil.warn("CropImage", "neni definovana adresa pro ulozeni");
        }

        toSaveBitmap.recycle();
        finish();

    }

    /**
     * Pro android >= N je potřeba používat FileProvider + URI.
     */
    private Uri pathToUri(String sPath) {

        // The authority must match a FileProvider declared in the manifest and the file must lie
        // in its configured paths, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(this,
                            "com.cynolio.ytt.fileprovider",
                            new File(sPath));
        } else {
            return Uri.fromFile(new File(sPath));
        }

    }

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        // Must come before setContentView, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_crop);

        contentResolver = getContentResolver();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // path k obrázku
            imagePath = extras.getString("image-path");
            imageUri = extras.getParcelable("image-path-uri");

            // Content URI input: decode from a stream at half size, with no bounds pass.
            if (imageUri != null) {

                outputUri = pathToUri(imagePath);
                try {

                    // Options
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    LogUtil.debug("inSampleSize");
                    options.inSampleSize = 2;
                    options.inDither = true;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // bitmap
                    InputStream input = contentResolver.openInputStream(imageUri);
                    // decodeStream gives null for undecodable data, leaving sourceBitmap null so
                    // the activity finishes.
                    Bitmap bmp = BitmapFactory.decodeStream(input, null, options);
                    CropUtil.closeSilently(input);
                    if (bmp != null) {
                        LogUtil.debug(bmp.getWidth() + "/" + bmp.getHeight());
                    }
                    // Narrow results are doubled back: a 1200 px wide source decodes to 600, which
                    // is under 700, so it becomes 1200 with filtering; a 1600 px source decodes to
                    // 800 and is kept.
                    if (bmp != null && bmp.getWidth() < 700) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(2.0f, 2.0f);
                        Bitmap tmpBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        // The half-size original is freed once the scaled copy exists.
                        bmp.recycle();
                        bmp = tmpBmp;
                    }
                    sourceBitmap = bmp;

                } catch (FileNotFoundException e) {
                    // An unopenable URI leaves sourceBitmap null, handled by the check below.
                    e.printStackTrace();
                }

            } else {

                outputUri = pathToUri(imagePath);
                sourceBitmap = loadBitmap(imagePath);

            }

            // Missing ratio extras read as 0, which keeps the window square, while fixedAspectRatio
            // defaults to true.
            aspectRatioX = extras.getInt("aspectRatioX");
            aspectRatioY = extras.getInt("aspectRatioY");
            guidelines = extras.getInt("guidelines");
            // Keeps the field's default true when the extra is absent.
            scale = extras.getBoolean("scale", scale);
            rotate = extras.getBoolean("rotate", true); // zda se má zobrazit tlačítko na rotování
            fixedAspectRatio = extras.getBoolean("fixedAspectRatio", true);

        }

        // Finishing without setResult gives the caller RESULT_CANCELED.
        if (sourceBitmap == null) {

            Log.d("CropImage", "finish!!!");
            finish();

        } else {

            // Fullscreen is applied only once there is an image to show.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            cropImageView = (CropImageView) findViewById(R.id.CropImageView);
            // The view receives the ratio settings and guideline mode from the extras before it
            // gets the bitmap.
            cropImageView.setFixedAspectRatio(fixedAspectRatio);
            cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
            cropImageView.setGuidelines(guidelines);
            cropImageView.setImageBitmap(sourceBitmap);

            // tlačítko Cancel
            findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            // tlačítko Save
            findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    performSave();
                }
            });

            // tlačítko na rotaci
            if (rotate) {
                findViewById(R.id.rotate).setVisibility(View.VISIBLE);
                findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Ignores taps arriving after a save or cancel has started finishing the
                        // activity.
                        if (!isFinishing()) {
                            cropImageView.rotateImage(90);
                        }
                    }
                });
            } else {
                findViewById(R.id.rotate).setVisibility(View.GONE);
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when loading failed and the activity finished early.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Called after onCreate, so these restored ratios replace the values just read from the
        // extras; all other settings come again from the intent.
        aspectRatioX = savedState.getInt("ASPECT_RATIO_X");
        aspectRatioY = savedState.getInt("ASPECT_RATIO_Y");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two ratio values are kept across recreation.
        outState.putInt("ASPECT_RATIO_X", aspectRatioX);
        outState.putInt("ASPECT_RATIO_Y", aspectRatioY);
    }


}
