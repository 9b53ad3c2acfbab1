package com.cynolio.ytt.view.image;

import android.graphics.Rect;

/**
 * A handle of the crop window: while the user drags it, the edges it holds follow the touch. Subclasses
 * that keep an aspect ratio move the other edges too.
 */
class EdgeHandler {

    /** TOP or BOTTOM, or null */
    private final Edge horizontalEdge;
    /** LEFT or RIGHT, or null */
    private final Edge verticalEdge;

    EdgeHandler(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * Moves the held edges to the touch point (x, y); aspectRatio is 0 when the ratio is free.
     */
    void adjustVertical(float x, float y, float aspectRatio, Rect imageRect, float snapMargin) {
        // A corner handle holds one edge of each kind and moves both; a side handle leaves the
        // other edge null, so only its own edge follows the touch.
        if (horizontalEdge != null) {
            horizontalEdge.adjustCoordinate(x, y, imageRect, snapMargin, aspectRatio);
        }
        if (verticalEdge != null) {
            verticalEdge.adjustCoordinate(x, y, imageRect, snapMargin, aspectRatio);
        }
    }
}
