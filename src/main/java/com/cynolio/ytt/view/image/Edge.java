package com.cynolio.ytt.view.image;

import android.graphics.Rect;

/**
 * The four edges of the crop window, in view coordinates. There is one crop window on the screen, so the
 * edges hold its state; CropImageView and the edge handlers move them.
 */
enum Edge {
    /**
     * The order matters: opposite() adds 2 to the ordinal, and isNewRectangleOutOfBounds reads its
     * array by ordinal as left, top, right, bottom.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    /** The crop window is never made narrower or lower than this, in pixels. */
    static final float MIN_LENGTH = 40;

    /**
     * Enum constants are single instances, so this is the one window's state, shared by every
     * CropImageView.
     */
    private float coordinate;

    float getCoordinate() {
        return coordinate;
    }

    void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    void offset(float distance) {
        coordinate += distance;
    }

    /**
     * Moves the edge onto the image's side; returns where it was less where it is now, so that moving the
     * opposite edge by the negated value slides the window without changing its size.
     */
    float snapToRect(Rect imageRect) {
        float old = coordinate;
        coordinate = sideOf(imageRect);
        // For example, left at 30 with the image's left at 50 moves to 50 and returns -20.
        return old - coordinate;
    }

    /**
     * Whether the edge lies outside the image, or inside it but nearer to its side than margin.
     */
    boolean isOutsideMargin(Rect imageRect, float margin) {
        // For LEFT at 52 with the image's side at 50 and a margin of 3, 2 < 3 gives true. For
        // RIGHT, inward is -1, so an edge beyond the image's right gives a negative value and also
        // true.
        return (coordinate - sideOf(imageRect)) * inward() < margin;
    }

    /**
     * Whether the window would leave the image if the given edge were snapped onto the image's side (the
     * opposite edge sliding along) and this edge then set for the aspect ratio.
     */
    boolean isNewRectangleOutOfBounds(Edge edge, Rect imageRect, float aspectRatio) {
        float[] c = {LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
        float shift = edge.sideOf(imageRect) - edge.coordinate;
        c[edge.ordinal()] += shift;
        c[edge.opposite().ordinal()] += shift;
        // This edge is placed from its opposite at the length the ratio needs for the shifted
        // window.
        c[ordinal()] = c[opposite().ordinal()] - inward() * lengthFor(c[0], c[1], c[2], c[3], aspectRatio);
        return c[0] < imageRect.left || c[1] < imageRect.top || c[2] > imageRect.right || c[3] > imageRect.bottom;
    }

    /**
     * Moves the edge to the touch point (x for the left and right edges, y for the top and bottom ones),
     * onto the image's side when within snapMargin of it or past it, and no nearer than MIN_LENGTH to the
     * opposite edge. With an aspect ratio (width / height, 0 when the ratio is free) the window is kept no
     * longer than the length whose other side at that ratio still fits in the image.
     */
    void adjustCoordinate(float x, float y, Rect imageRect, float snapMargin, float aspectRatio) {
        float position = this == LEFT || this == RIGHT ? x : y;
        // Snaps when within snapMargin of the image's side or past it.
        if ((position - sideOf(imageRect)) * inward() < snapMargin) {
            position = sideOf(imageRect);
        }
        float opposite = opposite().coordinate;
        // For example, LEFT with right at 500 and a touch at 480 gives 20, which is raised to 40,
        // putting left at 460.
        float length = Math.max(MIN_LENGTH, (opposite - position) * inward());
        if (aspectRatio > 0) {
            // The left and right edges are limited by the image's height times the ratio; the top
            // and bottom by its width over the ratio.
            length = Math.min(length, this == LEFT || this == RIGHT ? imageRect.height() * aspectRatio
                    : imageRect.width() / aspectRatio);
        }
        coordinate = opposite - inward() * length;
    }

    /**
     * Sets the edge so that the window has the aspect ratio, the other three edges staying.
     */
    void adjustCoordinate(float aspectRatio) {
        coordinate = opposite().coordinate - inward() * lengthFor(LEFT.coordinate, TOP.coordinate,
                RIGHT.coordinate, BOTTOM.coordinate, aspectRatio);
    }

    /** The distance from the opposite edge that this edge needs for the ratio, given the window. */
    private float lengthFor(float left, float top, float right, float bottom, float aspectRatio) {
        return this == LEFT || this == RIGHT ? (bottom - top) * aspectRatio
                : EdgeMath.calculateHeight(left, right, aspectRatio);
    }

    private float sideOf(Rect rect) {
        switch (this) {
            case LEFT:
                return rect.left;
            case TOP:
                return rect.top;
            case RIGHT:
                return rect.right;
            default:
                return rect.bottom;
        }
    }

    /** 1 for the left and top edges, whose inside is towards larger coordinates, -1 for the others. */
    private float inward() {
        return this == LEFT || this == TOP ? 1 : -1;
    }

    private Edge opposite() {
        // LEFT pairs with RIGHT and TOP with BOTTOM.
        return values()[(ordinal() + 2) % 4];
    }
}
