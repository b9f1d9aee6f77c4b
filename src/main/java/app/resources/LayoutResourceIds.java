/*
 * Gathers twenty-five static int layout identifiers under numbered field names for callers that
 * pick a layout by field. The fields are not final, so Java treats them as ordinary statics rather
 * than compile-time constants. Readers fetch the stored value when they run, and any assignment
 * elsewhere would change what they see.
 */
package app.resources;

/**
 * Application Layouts resource IDs definitions.
 */
public abstract class LayoutResourceIds {
    /**
     * Unlike the view identifiers, these values rise strictly with the field number, with gaps
     * between some of them.
     */
    public static int layoutId01 = 0x7f0d0000;
    public static int layoutId02 = 0x7f0d00bf;
    public static int layoutId03 = 0x7f0d00c0;
    public static int layoutId04 = 0x7f0d0170;
    public static int layoutId05 = 0x7f0d0264;
    public static int layoutId06 = 0x7f0d0265;
    public static int layoutId07 = 0x7f0d0266;
    public static int layoutId08 = 0x7f0d0267;
    public static int layoutId09 = 0x7f0d026a;
    public static int layoutId10 = 0x7f0d026b;
    public static int layoutId11 = 0x7f0d026e;
    public static int layoutId12 = 0x7f0d026f;
    public static int layoutId13 = 0x7f0d0270;
    public static int layoutId14 = 0x7f0d0271;
    public static int layoutId15 = 0x7f0d0272;
    public static int layoutId16 = 0x7f0d0273;
    public static int layoutId17 = 0x7f0d0274;
    public static int layoutId18 = 0x7f0d0275;
    public static int layoutId19 = 0x7f0d0277;
    public static int layoutId20 = 0x7f0d02a1;
    public static int layoutId21 = 0x7f0d02a2;
    public static int layoutId22 = 0x7f0d02d0;
    public static int layoutId23 = 0x7f0d02d1;
    public static int layoutId24 = 0x7f0d02d2;
    public static int layoutId25 = 0x7f0d02d3;
}
