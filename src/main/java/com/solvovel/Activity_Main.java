package com.solvovel;

/** The printer's paper setting shared by the print screens. */
public class Activity_Main {
    /** "1": label paper, so a printed picture is followed by a feed to the next label (Form). */
    public static String paper = "0";
}
