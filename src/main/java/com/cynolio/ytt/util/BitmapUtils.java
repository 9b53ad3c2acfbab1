/*
 * Decodes, compresses, saves, uploads and displays bitmaps. The decode helpers cut memory by using
 * RGB_565 or by sampling. compressToLimit and compressToSize encode to JPEG bytes and decode those
 * bytes back, and decodeSampledFile passes its result through compressToLimit. uploadBitmap
 * encodes with toPngBytes, uploads to an OSS bucket in the background and reports the outcome
 * through the caller's Handler. The Picasso helpers load files or URLs into an ImageView, with a
 * fixed or caller-given placeholder.
 */
package com.cynolio.ytt.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class BitmapUtils {
	private static float[] floatBuffer = new float[20];
	/**
	 * Decode bitmap from resource
	 */
	public static Bitmap decodeResource(Context context, int resId) {
		// RGB_565 uses two bytes per pixel instead of four. inPurgeable and inInputShareable only
		// take effect on older Android versions, where they let the system reclaim pixel memory.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		// A close failure is only logged, and the decoded bitmap is still returned; it is null if
		// the stream held no decodable image.
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Decode bitmap from {@link Uri}
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {
		// Stays null when the stream cannot be opened or read, because the IOException is
		// swallowed, and also when the data is not an image.
		Bitmap bitmap = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Sample size 2 halves each dimension, so a 4000x3000 image decodes to 2000x1500, a
			// quarter of the pixels.
			opt.inSampleSize = 2;
			opt.inDither = true;
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			InputStream is = resolver.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * 压缩
	 */
	public static Bitmap compressToLimit(Bitmap bitmap) {
		// Only one extra step is tried: an encoding above 300 KB is re-encoded once at quality 90,
		// with no loop, so the result can still be over the limit. Size is whole KB by integer
		// division, so 300.9 KB counts as 300 and passes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		int size = baos.toByteArray().length / 1024;
		if (size > 300) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			options = 90;
		}
		LogUtil.debug("质量压缩：" + options);
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options bopts = new BitmapFactory.Options();
		bopts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bais, null, bopts);

		options = 1;
		bopts.inJustDecodeBounds = false;
		bopts.inSampleSize = options;
		bopts.inPreferredConfig = Bitmap.Config.RGB_565;// 压缩的重点，采用位深度来进行压缩
		// The bounds pass consumed the first stream, so a new stream over the same bytes is
		// needed. inSampleSize 1 keeps full size, and only the RGB_565 config reduces memory.
		bais = new ByteArrayInputStream(baos.toByteArray());
		// The returned bitmap is a new one decoded from the JPEG bytes, so it carries the JPEG
		// quality loss; the bitmap passed in is not recycled.
		bitmap = BitmapFactory.decodeStream(bais, null, bopts);
		return bitmap;
	}

	/**
	 * 压缩
	 */
	public static Bitmap compressToSize(Bitmap bitmap,int limitsize) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		int size = baos.toByteArray().length / 1024;
		if (size > limitsize) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			options = 90;
		}
		LogUtil.debug("质量压缩：" + options);
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options bopts = new BitmapFactory.Options();
		bopts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bais, null, bopts);

		options = 1;
		bopts.inJustDecodeBounds = false;
		bopts.inSampleSize = options;
		bopts.inPreferredConfig = Bitmap.Config.RGB_565;// 压缩的重点，采用位深度来进行压缩
		bais = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(bais, null, bopts);
		return bitmap;
	}

	/**
	 * The sample size is the source height divided by 1000, rounded to the nearest whole number,
	 * with a minimum of 1. A 3500 px height gives 3 with remainder 0.5, so 4. A 2400 px height
	 * gives 2 with remainder 0.4, so 2. An 800 px height gives 0, then 1. Only height counts, so a
	 * wide but short image is not reduced.
	 */
	public static Bitmap decodeSampledFile(String filePath) {
		BitmapFactory.Options bopts = new BitmapFactory.Options();
		bopts.inJustDecodeBounds = true;
		// The bounds-only decode fills outHeight without allocating pixels. An unreadable path
		// leaves it at 0, which ends as sample size 1 and a null return.
		BitmapFactory.decodeFile(filePath, bopts);
		int srcHeight = bopts.outHeight;
		int destHeight = 1000;
		int value = (int)(srcHeight/(float)destHeight);
		if(srcHeight%destHeight/(float)destHeight >= 0.5){
			value++;
		}
		bopts.inSampleSize = value > 0 ? value : 1;
		bopts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, bopts);
		if (bitmap != null) {
			bitmap = compressToLimit(bitmap);
		}
		return bitmap;
	}

	/**
	 * Writes a quality-100 JPEG to the path from ValidationUtil.getImagePath and returns null if
	 * writing fails. When that path is empty or null, nothing is written and the path is returned
	 * unchanged.
	 */
	public static String saveJpeg(Bitmap bitmap, Context context) {
		String path = ValidationUtil.getImagePath(context);
		if (!TextUtils.isEmpty(path)) {
			try {
				FileOutputStream outputStream = new FileOutputStream(path);
				if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							outputStream);
					outputStream.flush();
					outputStream.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return path;
	}

	/**
	 * Returns the public URL at once while the upload runs in the background, so the object may
	 * not exist yet. A null bitmap means no upload and a null return. Every outcome sends one
	 * Handler message with what set to pFlagCode.
	 */
	public static String uploadBitmap(final Bitmap bitmap,final Handler handler,final String preUrl,final int pFlagCode) {
		String filePath = null;
		if (bitmap != null) {
			byte[] bytes = toPngBytes(bitmap);
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int month = calendar.get(Calendar.MONTH) + 1;
			int year = calendar.get(Calendar.YEAR);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			String bucketName = "daihuo2";
			// Fields are not zero-padded, so the key is year/month/day/deviceId_timestamp.png.
			// Month 1 with day 12 and month 11 with day 2 both give the digits "112" in the
			// timestamp.
			String datePath = String.valueOf(year) + "/"
					+ String.valueOf(month) + "/" + String.valueOf(day) + "/";
			String timestamp = String.valueOf(year) + String.valueOf(month)
					+ String.valueOf(day) + String.valueOf(hour)
					+ String.valueOf(minute) + String.valueOf(second);
			final String fileName = datePath + YttApplication.getInstance().getDeviceId2()
					+ "_" + timestamp + ".png";
			OSSData ossData = YttApplication.getInstance().getOssService()
					.getOssData(YttApplication.getInstance().getOssService().getOssBucket(bucketName),
							fileName);
			ossData.setData(bytes, "image/png");
			ossData.uploadInBackground(new SaveCallback() {

				@Override
				public void onSuccess(String objectKey) {
					LogUtil.info("[onSuccess] - " + objectKey
							+ " upload success!");
					Message msg = handler
							.obtainMessage();
					msg.what = pFlagCode;
					// On success arg1 is 0. obj carries preUrl when one is given, and otherwise
					// the URL built from the new object key.
					if(TextUtils.isEmpty(preUrl)){
						msg.obj = "http://bucket.example/"+fileName;
					}else {
						msg.obj = preUrl;
					}
					msg.arg1 = 0;
					msg.sendToTarget();
				}

				@Override
				public void onProgress(String objectKey, int byteCount,
						int totalSize) {
					LogUtil.info("[onProgress] - current upload "
							+ objectKey + " bytes: " + byteCount
							+ " in total: " + totalSize);
				}

				@Override
				public void onFailure(String objectKey, OSSException ossException) {
					// 请求异常
					LogUtil.info("[onFailure] - upload "
							+ objectKey + " failed!\n"
							+ ossException.toString() + "exception:"+ossException.getMessage());
					// Matches the server's clock-skew message text so the caller can tell a device
					// clock problem (arg1 2) from other failures (arg1 1). Both cases return
					// preUrl in obj.
					if(ossException.getMessage().contains("The difference between the request time and the current time is too large.")){
						// 时间不一致
						Message msg = handler
								.obtainMessage();
						msg.what = pFlagCode;
						msg.obj = preUrl;
						msg.arg1 = 2;
						msg.sendToTarget();
					}else{
						Message msg = handler
								.obtainMessage();
						msg.what = pFlagCode;
						msg.obj = preUrl;
						msg.arg1 = 1;
						msg.sendToTarget();
					}
				}
			});
			filePath = "http://bucket.example/" + fileName;
		}
		return filePath;
	}

	/**
	 * Skips both reading and writing Picasso's memory cache, so loading the same file again shows
	 * its current content rather than a cached image. fit() resizes to the view's bounds and waits
	 * until the view has a size.
	 */
	public static void loadFile(File file,ImageView img) {
		Picasso.with(img.getContext()).load(file).fit()
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.config(Bitmap.Config.RGB_565).into(img);

	}

	/**
	 * Creates the file when it is absent and writes a quality-100 JPEG. A missing directory makes
	 * FileOutputStream throw, and that exception is rethrown; flush or close failures are only
	 * logged.
	 */
	public static void saveBitmapFile(String filePath,Bitmap bitmap) throws IOException {
	  File file=new File(filePath);
	  file.createNewFile();
	  FileOutputStream fos = null;
	  try {
	   fos = new FileOutputStream(file);
	  } catch (FileNotFoundException e) {
	   e.printStackTrace();
	   throw e;
	  }
	  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	  try {
	   fos.flush();
	  } catch (IOException e) {
	   e.printStackTrace();
	  }
	  try {
	   fos.close();
	  } catch (IOException e) {
	   e.printStackTrace();
	  }
	 }

	/**
	 * 加载图片，使用默认占位图
	 */
	public static void loadImage(String url, ImageView img) {
		// An empty or null url shows the drawable at once instead of starting a request. Otherwise
		// the same drawable shows while loading and on error.
		if (TextUtils.isEmpty(url)) {
			img.setImageResource(R.drawable.bg_jz);
		} else {
			Picasso.with(img.getContext()).load(url)
					.placeholder(R.drawable.bg_jz).error(R.drawable.bg_jz).fit()
					.config(Bitmap.Config.RGB_565)
					.into(img);
		}

	}
	/**
	 * 加载图片时不使用默认占位图
	 */
	public static void loadImage(String url, ImageView img,int defaultRes) {
		// Same as the two-argument form, but uses the caller's drawable and has no fade-in
		// animation.
		if (TextUtils.isEmpty(url)) {
			img.setImageResource(defaultRes);
		} else {
			Picasso.with(img.getContext()).load(url)
					.placeholder(defaultRes).error(defaultRes).noFade().fit()
					.config(Bitmap.Config.RGB_565)
					.into(img);
		}

	}

	/**
	 * 按宽度比例缩放bitmap
	 * 
	 * @param w  比较的宽度
	 */
	public static Bitmap scaleToWidth(Bitmap bp, int w) {
		int bpWidth = bp.getWidth();
		int bpHeight = bp.getHeight();
		if (bpWidth == w) {
			return bp;
		}
		// Height keeps the aspect ratio and is truncated. 800x600 scaled to width 400 gives
		// 400x300, and 1000x333 scaled to 500 gives 500x166. An equal width returns the input
		// instance itself.
		int height = (int) ((double) bpHeight / bpWidth * w);
		return Bitmap.createScaledBitmap(bp, w, height, true);
	}

	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 30 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
		return baos.toByteArray();
	}

	/**
	 * When a path is available, the bitmap is recycled in finally even if writing fails, so the
	 * caller must not draw it afterwards. The path is returned whether or not the write succeeded.
	 */
	public static String savePng(Bitmap bitmap, Context context) {
		String path = ValidationUtil.getImagePath(context);
		if (!TextUtils.isEmpty(path)) {
			try {
				FileOutputStream outputStream = new FileOutputStream(path);
				if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 40,
							outputStream);
					outputStream.flush();
					outputStream.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}

		}
		return path;
	}

	public static void loadUrl(String url, ImageView img) {
		// An empty url leaves the view untouched; unlike loadImage, no placeholder is set.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Picasso.with(img.getContext()).load(url).fit()
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.config(Bitmap.Config.RGB_565).into(img);

	}
}
