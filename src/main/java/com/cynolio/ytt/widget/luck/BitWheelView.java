/*
 * Draws a prize wheel of count equal sectors in two alternating colours and places each prize's
 * picture in the sector given by its seq. setImgUrl stores the items and loads each non-empty
 * image URL with Picasso; each loaded bitmap is stored by URL and triggers a redraw, so pictures
 * appear as they arrive. Sectors and pictures both take their angles from centerAngle, so they
 * line up.
 */
package com.cynolio.ytt.widget.luck;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cynolio.ytt.bean.LuckItemBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转盘：均分的扇区与各奖品的图片。序号为 seq 的奖品画在指针顺时针转过 (seq+1) 个扇区的位置，
 * 与 BigWheelActivity 转动指针的角度一致
 */
public class BitWheelView extends View {

    /**
     * Eight sectors until setData changes it.
     */
    private int count = 8;
    private final List<LuckItemBean> items = new ArrayList<>();
    /**
     * Keyed by URL, so items sharing a URL share one bitmap; items whose image has not loaded are
     * skipped when drawing.
     */
    private final Map<String, Bitmap> images = new HashMap<>();
    /** Picasso 只弱引用 Target，这里持有它们直到加载完 */
    private final List<Target> targets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public BitWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 扇区数
     */
    public void setData(int count) {
        this.count = count;
        invalidate();
    }

    public void setImgUrl(List<LuckItemBean> list) {
        // The three collections are cleared together so items, bitmaps and targets from a previous
        // list are dropped.
        items.clear();
        images.clear();
        targets.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (final LuckItemBean item : items) {
            // Items without a URL never get a bitmap and leave their sector bare.
            if (TextUtils.isEmpty(item.getImgUrl())) {
                continue;
            }
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    images.put(item.getImgUrl(), bitmap);
                    invalidate();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            targets.add(target);
            Picasso.with(getContext()).load(item.getImgUrl()).into(target);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // With count 8, each sector sweeps 45 degrees.
        float sweep = 360f / count;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < count; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(255, 224, 130) : Color.rgb(255, 179, 0));
            // Sector i is centred on centerAngle(i); for count 8, sector 0 spans -67.5 to -22.5
            // degrees, up and to the right of the centre.
            canvas.drawArc(oval, centerAngle(i, sweep) - sweep / 2, sweep, true, paint);
        }
        // Each picture is a square a third of the radius wide, centred 0.65 of the radius out; at
        // radius 300 that is 100 px wide and 195 px from the centre.
        float half = radius / 6;
        for (int i = 0; i < items.size(); i++) {
            Bitmap bitmap = images.get(items.get(i).getImgUrl());
            if (bitmap == null) {
                continue;
            }
            int seq = i;
            try {
                // A null or non-numeric seq makes parseInt throw, so the list index is used
                // instead.
                seq = Integer.parseInt(items.get(i).getSeq());
            } catch (NumberFormatException e) {
                // 没有序号时按列表顺序
            }
            double angle = Math.toRadians(centerAngle(seq, sweep));
            float x = cx + (float) (Math.cos(angle) * radius * 0.65);
            float y = cy + (float) (Math.sin(angle) * radius * 0.65);
            canvas.drawBitmap(bitmap, null, new RectF(x - half, y - half, x + half, y + half), null);
        }
    }

    /**
     * 第 seq 个扇区中心的画布角度：正上方为 -90 度，顺时针转过 (seq+1) 个扇区
     */
    private static float centerAngle(int seq, float sweep) {
        // Canvas angles grow clockwise from three o'clock, so -90 is straight up; with 8 sectors,
        // seq 0 is centred at -45 and seq 7 at 270, straight up again.
        return -90 + sweep * (seq + 1);
    }
}
