// Stand-in for SVGAPlayer 2.5's com.opensource.svgaplayer.utils.SVGARect (the library is not served
// here): a rectangle in the movie's coordinates, with the library's (Kotlin property) getters.
package com.opensource.svgaplayer.utils;

public class SVGARect {

    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public SVGARect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
