/*
 * Gathers thirty-six static int view identifiers under numbered field names, so callers can refer
 * to a view by field instead of by literal value. The class is abstract and declares nothing else,
 * so it serves only as a holder for these values.
 */
package app.resources;

/**
 * Application Views resource IDs definitions.
 */
public abstract class ViewResourceIds {
    /**
     * Values rise from viewId01 through viewId10, but the numbering is not sorted overall, so no
     * code should assume that field order matches value order.
     */
    public static int viewId01 = 0x7f0a062d;
    public static int viewId02 = 0x7f0a062e;
    public static int viewId03 = 0x7f0a062f;
    public static int viewId04 = 0x7f0a0631;
    public static int viewId05 = 0x7f0a0634;
    public static int viewId06 = 0x7f0a0636;
    public static int viewId07 = 0x7f0a0645;
    public static int viewId08 = 0x7f0a065e;
    public static int viewId09 = 0x7f0a0768;
    public static int viewId10 = 0x7f0a078c;
    /**
     * From here the values start again lower than viewId01, and viewId36 sits just below viewId01.
     */
    public static int viewId11 = 0x7f0a0045;
    public static int viewId12 = 0x7f0a0046;
    public static int viewId13 = 0x7f0a004b;
    public static int viewId14 = 0x7f0a004c;
    public static int viewId15 = 0x7f0a004f;
    public static int viewId16 = 0x7f0a0050;
    public static int viewId17 = 0x7f0a0051;
    public static int viewId18 = 0x7f0a0052;
    public static int viewId19 = 0x7f0a005c;
    public static int viewId20 = 0x7f0a025b;
    public static int viewId21 = 0x7f0a025d;
    public static int viewId22 = 0x7f0a0286;
    public static int viewId23 = 0x7f0a029c;
    public static int viewId24 = 0x7f0a029d;
    public static int viewId25 = 0x7f0a0315;
    public static int viewId26 = 0x7f0a0318;
    public static int viewId27 = 0x7f0a0326;
    public static int viewId28 = 0x7f0a0327;
    public static int viewId29 = 0x7f0a03a7;
    public static int viewId30 = 0x7f0a03b1;
    public static int viewId31 = 0x7f0a03b2;
    public static int viewId32 = 0x7f0a0404;
    public static int viewId33 = 0x7f0a040a;
    public static int viewId34 = 0x7f0a0410;
    public static int viewId35 = 0x7f0a0541;
    public static int viewId36 = 0x7f0a062c;
}
