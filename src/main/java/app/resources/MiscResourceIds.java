/*
 * Holds two static int identifiers that other code reads by field name.
 */
package app.resources;

/**
 * Application miscellaneous resource IDs definitions.
 */
public abstract class MiscResourceIds {
    public static int miscResIdFirst = 0x7f0803f1;
    public static int miscResIdSecond = 0x7f0803f2;
}
