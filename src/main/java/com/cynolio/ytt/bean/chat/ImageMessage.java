/*
 * Image message. It either wraps a received message or builds an outgoing one from a local path,
 * with a choice of original or level 1. Rendering decodes a downscaled thumbnail from element 0's
 * path into the bubble. Tapping copies the file into the cache path and opens the full-screen
 * viewer, and download() copies it into the public Downloads folder.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.util.chat.FileUtil;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.cynolio.ytt.view.chat.ImageViewActivity;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * 图片消息：气泡里显示缩略图，点开全屏查看
 */
public class ImageMessage extends ChatMessage {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * isOri 为 true 时发送原图
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Level 0 sends the original image; otherwise level 1 is requested.
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    private String getPath() {
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, final Context context) {
        clearView(holder);
        // The thumbnail limit is 120dp in pixels; on a screen with density 3 that is 360.
        int size = DeviceUtil.dp2px(context, 120);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getPath(), options);
        // The first decode read only the dimensions. For a 4000x3000 image and size 360, 4000/360
        // = 11 is the sample size, which the decoder may round down to a power of two such as 8. A
        // 200x100 image gives 0, raised to 1. If the file cannot be read, outWidth is -1, the
        // result is also 1 and thumb ends up null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        Bitmap thumb = BitmapFactory.decodeFile(getPath(), options);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(size);
        imageView.setMaxHeight(size);
        imageView.setImageBitmap(thumb);
        getBubbleView(holder).addView(imageView);
        // 原图放入缓存目录后全屏查看
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the file name is carried in the extra, not the full path, and the viewer
                // starts only if the copy into the cache path succeeded; otherwise the tap does
                // nothing.
                String fileName = new File(getPath()).getName();
                if (FileUtil.copyFile(getPath(), FileUtil.getFilePath(fileName))) {
                    Intent intent = new Intent(context, ImageViewActivity.class);
                    intent.putExtra("filename", fileName);
                    context.startActivity(intent);
                }
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return YttApplication.getInstance().getString(R.string.summary_image);
    }

    /**
     * 保存到下载目录
     */
    @Override
    public void download() {
        // The target keeps the source's file name inside the public Downloads directory.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                new File(getPath()).getName());
        Context context = YttApplication.getInstance();
        boolean saved = FileUtil.copyFile(getPath(), target.getPath());
        // The application context is used for the toast, because download() has no screen context
        // of its own.
        Toast.makeText(context, context.getString(saved ? R.string.save_succ : R.string.save_fail), Toast.LENGTH_SHORT).show();
    }
}
