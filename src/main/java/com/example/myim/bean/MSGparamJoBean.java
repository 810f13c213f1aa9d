package com.example.myim.bean;

import java.io.Serializable;

/**
 * paramJo of a system message: what its tap needs (customData for the SDK's action page, roleCode,
 * doctorId) and, for an SOS, who called for help, from where, and how it was handled.
 * Serializable so it can travel in an Intent.
 */
public class MSGparamJoBean implements Serializable {
    public String customData;
    public String roleCode;
    public String doctorId;
    /** SOS: the caller's name and the phone of the relative to call. */
    public String name;
    public String relativesPhone;
    /** SOS: where the call came from. */
    public String address;
    public String latitude;
    public String longitude;
    /** SOS: the result written back after handling, and "1" once processed. */
    public String result;
    public String processed;
}
