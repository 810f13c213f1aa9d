package com.solvovel;

/** The ticket printer's settings, read by each print. */
public class AppStart {
    /** Paper width in dots (384: 58 mm paper). */
    public static int nPrintWidth = 384;
    /** Cut the paper after each ticket. */
    public static boolean bCutter = false;
    /** Open the cash drawer after printing. */
    public static boolean bDrawer = false;
    /** Beep after printing. */
    public static boolean bBeeper = false;
    /** Copies of the ticket. */
    public static int nPrintCount = 1;
    /** 0: the ticket as text lines; 1: the ticket drawn as one picture. */
    public static int nPrintContent = 0;
    /** Compression of a printed picture (0: none). */
    public static int nCompressMethod = 0;
    /** Ask the printer for its status after printing and report that as the result. */
    public static boolean bCheckReturn = false;
}
