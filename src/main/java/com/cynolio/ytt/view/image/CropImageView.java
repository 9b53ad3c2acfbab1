package com.cynolio.ytt.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the image to crop (fitted in the view) with the crop window over it. The user moves the window by
 * dragging inside it and resizes it by dragging its edges; with a fixed aspect ratio (square unless
 * setAspectRatio gives another) only the left and right edges are handles, and the top and bottom follow
 * them, centred.
 */
public class CropImageView extends ImageView {

    /** width / height of the window when its ratio is fixed */
    private float aspectRatio = 1f;

    /**
     * Values of guidelines. 0 is also valid and draws none.
     */
    private static final int GUIDELINES_ON_TOUCH = 1;
    private static final int GUIDELINES_ON = 2;

    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int guidelines;
    /** where the image is drawn in the view */
    private final Rect imageRect = new Rect();
    private final Paint paint = new Paint();
    private final float touchMargin;
    private final float snapMargin;

    /** the handle being dragged; null when the window is moved or not touched */
    private EdgeHandler handler;
    private boolean moving;
    private boolean touching;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Both margins are in dp: at density 2, a touch within 48 px picks an edge and snapping
        // starts 6 px from the image's side.
        touchMargin = 24 * density;
        snapMargin = 3 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        initCropWindow();
    }

    /**
     * The fixed ratio as width x to height y; without both (0) the window stays square.
     */
    public void setAspectRatio(int x, int y) {
        // A zero or negative x or y keeps the current ratio. For example, 16 and 9 give 1.78.
        if (x > 0 && y > 0) {
            aspectRatio = x / (float) y;
        }
        initCropWindow();
    }

    /**
     * 0: no guidelines, 1: while the window is touched, 2: always.
     */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        initCropWindow();
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Replaces the bitmap with a rotated copy, and setImageBitmap then resets the crop window.
        // A bitmap must already be set.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The part of the image inside the crop window, at the image's own size.
     */
    public Bitmap getCroppedImage() {
        // Image pixels per view pixel. For example, a 2000 px wide bitmap drawn 500 px wide gives
        // 4, so a window 100 px right of the image's left starts at x = 400. The clamps keep the
        // rectangle inside the bitmap.
        float scale = bitmap.getWidth() / (float) imageRect.width();
        int x = Math.max(0, Math.round((Edge.LEFT.getCoordinate() - imageRect.left) * scale));
        int y = Math.max(0, Math.round((Edge.TOP.getCoordinate() - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - x, Math.round((Edge.RIGHT.getCoordinate() - Edge.LEFT.getCoordinate()) * scale));
        int height = Math.min(bitmap.getHeight() - y, Math.round((Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate()) * scale));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initCropWindow();
    }

    /**
     * Places the image as the view draws it (fit centre) and the crop window centred on it, as large as the
     * image allows: the whole image, or the largest window of the fixed ratio.
     */
    private void initCropWindow() {
        // Needs both a bitmap and a laid-out size. Since setImageBitmap, onSizeChanged and the
        // ratio setters all call this, the last of them places the window, and any earlier window
        // is reset.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit centre. For example, a 1080x1500 view and a 2000x1000 bitmap give min(0.54, 1.5) =
        // 0.54, so the image is 1080x540 with its top at (1500 - 540) / 2 = 480.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        int imageWidth = Math.round(bitmap.getWidth() * scale);
        int imageHeight = Math.round(bitmap.getHeight() * scale);
        imageRect.set((getWidth() - imageWidth) / 2, (getHeight() - imageHeight) / 2,
                (getWidth() + imageWidth) / 2, (getHeight() + imageHeight) / 2);
        float width = imageRect.width();
        float height = imageRect.height();
        if (fixedAspectRatio) {
            // Width is capped so that the height at the ratio still fits. A 1080x540 image at
            // ratio 1 gives a 540x540 window.
            width = Math.min(width, height * aspectRatio);
            height = EdgeMath.calculateHeight(0, width, aspectRatio);
        }
        Edge.LEFT.setCoordinate(imageRect.exactCenterX() - width / 2);
        Edge.RIGHT.setCoordinate(imageRect.exactCenterX() + width / 2);
        Edge.TOP.setCoordinate(imageRect.exactCenterY() - height / 2);
        Edge.BOTTOM.setCoordinate(imageRect.exactCenterY() + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        canvas.drawRect(left, top, right, bottom, paint);
        // Two lines each way, dividing the window into thirds.
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = left + (right - left) * i / 3;
                float y = top + (bottom - top) * i / 3;
                canvas.drawLine(x, top, x, bottom, paint);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A handle takes priority over moving. A touch outside both the window and the
                // handles does neither, yet it is still consumed.
                handler = pickHandler(x, y);
                moving = handler == null && x > Edge.LEFT.getCoordinate() && x < Edge.RIGHT.getCoordinate()
                        && y > Edge.TOP.getCoordinate() && y < Edge.BOTTOM.getCoordinate();
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handler != null) {
                    handler.adjustVertical(x, y, fixedAspectRatio ? aspectRatio : 0, imageRect, snapMargin);
                } else if (moving) {
                    // Moves by the distance since the previous handled event, which is why lastX
                    // and lastY are updated after every case.
                    moveWindow(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler = null;
                moving = false;
                touching = false;
                break;
            // Other actions are not consumed and leave lastX and lastY as they were.
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * The handle of the edge under the touch point. The left and right edges keep a fixed ratio through
     * VerticalCenterAdjuster; the top and bottom ones are handles only when the ratio is free.
     */
    private EdgeHandler pickHandler(float x, float y) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // A handle is hit within touchMargin of an edge, along that edge's length extended by the
        // margin at both ends.
        boolean alongSides = y > top - touchMargin && y < bottom + touchMargin;
        boolean alongEnds = x > left - touchMargin && x < right + touchMargin;
        // Left is tested before right, so when the window is narrower than twice the margin, the
        // left edge wins.
        if (alongSides && Math.abs(x - left) < touchMargin) {
            return fixedAspectRatio ? new VerticalCenterAdjuster(Edge.LEFT) : new EdgeHandler(null, Edge.LEFT);
        }
        if (alongSides && Math.abs(x - right) < touchMargin) {
            return fixedAspectRatio ? new VerticalCenterAdjuster(Edge.RIGHT) : new EdgeHandler(null, Edge.RIGHT);
        }
        if (!fixedAspectRatio && alongEnds && Math.abs(y - top) < touchMargin) {
            return new EdgeHandler(Edge.TOP, null);
        }
        if (!fixedAspectRatio && alongEnds && Math.abs(y - bottom) < touchMargin) {
            return new EdgeHandler(Edge.BOTTOM, null);
        }
        return null;
    }

    /**
     * Slides the window by (dx, dy), no farther than the image's sides.
     */
    private void moveWindow(float dx, float dy) {
        // Clamped so that neither side leaves the image. With the left edge 10 px inside the
        // image, a dx of -30 becomes -10.
        dx = Math.max(imageRect.left - Edge.LEFT.getCoordinate(), Math.min(imageRect.right - Edge.RIGHT.getCoordinate(), dx));
        dy = Math.max(imageRect.top - Edge.TOP.getCoordinate(), Math.min(imageRect.bottom - Edge.BOTTOM.getCoordinate(), dy));
        Edge.LEFT.offset(dx);
        Edge.RIGHT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.BOTTOM.offset(dy);
    }
}
