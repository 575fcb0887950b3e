/*
 * Plain holder of an element's width, height, x, y and text colour string.
 */
package com.engine.helper.loading;

public class PosJsonData {
    public int width;
    public int height;
    public int x;
    public int y;
    public String textColor;
}
