/*
 * Declares ten int constants, each named after its own value; the code here ties them to nothing
 * beyond the number.
 */
package brideRel.placementMe.attributeAs.borderCo;

/**
 * 整型代码常量类。
 */
public class RequestCodes {
    public static final int CODE_7 = 7;
    public static final int CODE_5 = 5;
    public static final int CODE_11 = 11;
    public static final int CODE_1 = 1;
    public static final int CODE_10 = 10;
    public static final int CODE_3 = 3;
    public static final int CODE_2 = 2;
    public static final int CODE_4 = 4;
    public static final int CODE_20 = 20;
    public static final int CODE_6 = 6;
}
