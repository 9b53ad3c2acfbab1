package com.cynolio.ytt.view.image;

import android.graphics.Rect;

/**
 * Vertical center edge adjuster - adjusts both top and
 * bottom edges simultaneously to keep the crop rectangle centered
 * vertically.
 */
class VerticalCenterAdjuster extends EdgeHandler {

    private Edge edge;

    // Constructor ////////////////////////////////////////////////////////////

    VerticalCenterAdjuster(Edge edge) {
        // The parent is given a null first edge, so this handler's behaviour comes from the
        // adjustVertical override below and not from a second edge.
        super(null, edge);
        this.edge = edge;
    }

    // EdgeHandler Methods ////////////////////////////////////////////////////

    @Override
    void adjustVertical(float x, float y, float aspectRatio, Rect imageRect,
                                  float snapMargin) {
        // Move the dragged edge first; the centering below reads the updated coordinates and would
        // recenter on the old position otherwise.
        edge.adjustCoordinate(x, y, imageRect,
                snapMargin,
                aspectRatio);

        // Vertically center the crop rectangle by expanding / contracting top and
        // bottom edges from vertical center equally.
        final float left = Edge.LEFT.getCoordinate();
        final float top = Edge.TOP.getCoordinate();
        final float right = Edge.RIGHT.getCoordinate();
        final float bottom = Edge.BOTTOM.getCoordinate();
        // Half the gap between the height the aspect ratio requires for the current width and the
        // actual height. Example: width 200 at ratio 2 needs height 100; if top=50 and bottom=130
        // (height 80), the delta is 10, giving top 40 and bottom 140.
        final float newTopDelta = (EdgeMath.calculateHeight(left, right, aspectRatio) - (bottom - top)) / 2f;
        Edge.TOP.setCoordinate(top - newTopDelta);
        Edge.BOTTOM.setCoordinate(bottom + newTopDelta);

        // If the top edge is outside the bounds, slide the coordinates
        if (Edge.TOP.isOutsideMargin(imageRect,
                snapMargin)
                && !edge.isNewRectangleOutOfBounds(Edge.TOP,
                imageRect, aspectRatio)) {
            // snapToRect returns how far the top edge moved, and bottom is shifted by the negated
            // amount so the rectangle slides without changing height.
            final float offset = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(-offset);
            // Also adjust the coordinate for the aspect ratio
            edge.adjustCoordinate(aspectRatio);
        }

        // If the bottom edge is outside the bounds, slide the coordinates
        if (Edge.BOTTOM.isOutsideMargin(imageRect,
                snapMargin)
                && !edge.isNewRectangleOutOfBounds(Edge.BOTTOM,
                imageRect, aspectRatio)) {
            // Mirror of the top case: bottom snaps inside and top moves by the negated offset,
            // keeping the height.
            final float offset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(-offset);
            // Also adjust the coordinate for the aspect ratio
            edge.adjustCoordinate(aspectRatio);
        }
    }
}
