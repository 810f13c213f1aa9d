/*
 * Holds upload-client settings parsed from JSON. Every field defaults to an empty string, so keys
 * that are absent stay blank instead of null.
 */
package com.ak.zanjiahealth.thirdparty.cos;

public class COSBean {

    public String Bucket="";
    public String Region="";
    public String SecretId="";
    public String SecretKey="";
    public String NormalUrl="";
    public String SecretUrl="";
    public String RemotePath="";
    public String AppId="";
    public String CosType = ""; // 是minio COS 可留空
    public Object Minio = ""; // 是minio参数对象
}
