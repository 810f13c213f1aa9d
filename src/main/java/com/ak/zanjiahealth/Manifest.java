/*
 * Holds custom permission names as string constants under the doctor application ID, grouped in a
 * nested permission class so code can refer to them instead of repeating the literal strings.
 */
package com.ak.zanjiahealth;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ak.zanjiadoctor.permission.C2D_MESSAGE";
    public static final String INCOMING_CALL = "com.ak.zanjiadoctor.permission.INCOMING_CALL";
    public static final String MESSAGE = "com.ak.zanjiadoctor.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ak.zanjiadoctor.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.ak.zanjiadoctor.permission.RECEIVE_MSG";
    public static final String XGPUSH_RECEIVE = "com.ak.zanjiadoctor.permission.XGPUSH_RECEIVE";
  }
}
