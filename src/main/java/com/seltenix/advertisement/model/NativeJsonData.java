package com.seltenix.advertisement.model;

// Position, size and colours of one native ad element in a layout the game sends as JSON.
public class NativeJsonData {
    public int width;
    public int height;
    public int x;
    public int y;
    public String color;
    public String bgColor;

}
