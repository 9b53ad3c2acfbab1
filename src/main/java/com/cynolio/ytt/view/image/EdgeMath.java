package com.cynolio.ytt.view.image;

/**
 * Sizes of the crop window at an aspect ratio (width / height).
 */
class EdgeMath {

    /** The height that a window between left and right needs at the aspect ratio. */
    static float calculateHeight(float left, float right, float aspectRatio) {
        // Example: left 100, right 400, ratio 1.5 gives a height of 300 / 1.5 = 200. A free ratio
        // of 0 gives Infinity, or NaN when right equals left.
        return (right - left) / aspectRatio;
    }
}
