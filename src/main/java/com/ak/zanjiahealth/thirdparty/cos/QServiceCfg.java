/*
 * Builds a Tencent COS client and uploads local files under generated object keys, reporting
 * results through EventBus events or the returned task. The constructor starts from built-in
 * defaults and overrides each one that is non-blank in the JSON from AppConfig.CANSHUFENFA_COS. It
 * then creates cosXmlService and transferConfig, which every upload method reuses through its own
 * TransferManager. Each upload method builds a key shaped as business/real/menu folder/item
 * folder/timestamp plus six random digits and an optional extension, starts the upload and returns
 * the task. Both sendfile variants also attach a listener that posts the full URL on success and
 * dismisses the activity's progress dialog on failure.
 */
package com.ak.zanjiahealth.thirdparty.cos;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.github.lazylibrary.util.StringUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.common.Region;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class QServiceCfg {

    private Context context;
    /**
     * These defaults apply only when the distributed JSON is blank or leaves the matching field
     * blank, and the constructor settles them before the client is built.
     */
    private String appid = "YOUR_COS_APP_ID";//用户的账户ID
    private String secretId = "";//秘钥ID
    private String secretKey = "";//秘钥
    private String RemotePath = "https://cos-bucket.example/";//远程地址
    private String region = Region.AP_Beijing.getRegion();//地址
    private String curbucket = "YOUR_COS_BUCKET";//存储仓库


    private QServiceCfg(Context context) {
        // Parsing happens only for a non-blank config string; otherwise every default stands.
        if (!StringUtils.isBlank(AppConfig.CANSHUFENFA_COS)) {
            COSBean mCOSBean = new COSBean();
            try {
                // If parsing throws, mCOSBean keeps the freshly created COSBean whose fields are
                // all empty, so each check below fails and the defaults remain.
                mCOSBean = GsonUtils.getGson().fromJson(AppConfig.CANSHUFENFA_COS, COSBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtils.isBlank(mCOSBean.AppId)) {
                appid = mCOSBean.AppId;
            }
            if (!StringUtils.isBlank(mCOSBean.SecretId)) {
                secretId = mCOSBean.SecretId;
            }
            if (!StringUtils.isBlank(mCOSBean.SecretKey)) {
                secretKey = mCOSBean.SecretKey;
            }
            if (!StringUtils.isBlank(mCOSBean.Region)) {
                region = mCOSBean.Region;
            }
            if (!StringUtils.isBlank(mCOSBean.RemotePath)) {
                // A slash is appended because the upload methods join RemotePath directly to a key
                // with no leading slash; for example, a base of abc becomes abc/ and then
                // abc/business/real/...
                RemotePath = mCOSBean.RemotePath+"/";
            }
            if (!StringUtils.isBlank(mCOSBean.Bucket)) {
                curbucket = mCOSBean.Bucket;
            }
        }


        this.context = context;
        // The client config is built after the overrides above, so appid and region come from the
        // JSON whenever it supplied them.
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .isHttps(true)  // 使用 HTTPS 请求
                .setAppidAndRegion(appid, region)  // 设置项目 appid 和存储桶地址区域
                .setDebuggable(true)
                .builder();
        //短期密钥凭证，有效时间
        QCloudCredentialProvider qCloudCredentialProvider = new ShortTimeCredentialProvider(secretId, secretKey, 300L);
        // cosXmlService and transferConfig are assigned here and read by every upload method. The
        // credential provider above is given a key duration of 300.
        this.cosXmlService = new CosXmlSimpleService(context, cosXmlServiceConfig, qCloudCredentialProvider);
        this.transferConfig = new TransferConfig.Builder().build();
    }

    /**
     * Each call builds a new object, so AppConfig is re-read and a new client is created. Earlier
     * instances keep their old settings.
     */
    public static QServiceCfg instance(Context context) {
        return new QServiceCfg(context);
    }

    /**
     * Uploads an authentication image and, on success, posts an event chosen by itemtype that
     * carries the full URL.
     */
    public COSXMLUploadTask sendfile(File mFile, final int itemtype, String filetype) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String business = "business/";
        String BuildVersion = "real/";
        String Itemtype = "";
        String Menutype = "authentication/";
        // itemtype 0, 3 and 4 share face/, 1 goes to id_card/ and 2 to sin_card/; any other value
        // leaves the folder empty, so the file lands directly under authentication/.
        if (itemtype == 0 || itemtype == 3 || itemtype == 4) {
            Itemtype = "face/";
        } else if (itemtype == 1) {
            Itemtype = "id_card/";
        } else if (itemtype == 2) {
            Itemtype = "sin_card/";
        }
        String cosPath = "";
        cosPath += business;
        cosPath += BuildVersion;
        cosPath += Menutype;
        cosPath += Itemtype;
        // The file name is the DateUtils.getTimecos text followed by six random digits. For
        // example, itemtype 1 with filetype "1" gives business/real/authentication/id_card/, then
        // the timestamp, digits such as 004217, and .jpg.
        cosPath += DateUtils.getTimecos(DateUtils.getCurrentTimeInLong()) + getrandom();
        // Only filetype "1" adds .jpg, so other values upload with no extension. filetype must be
        // non-null because equals is called on it.
        if (filetype.equals("1")) {
            cosPath += ".jpg";
        }
        String srcPath = mFile.getAbsolutePath();
        // A null uploadId makes TransferManager start a new upload instead of resuming one.
        String uploadId = null;
        //设置目标地址
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
        // RemotePath ends in a slash, so joining it to the key gives the full address that the
        // success events carry.
        final String finalCosPath = RemotePath + cosPath;
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if ("ZJ_HB_ADR".equals("SD_HB_ADR")) {
                    if (itemtype == 0) {//0 用户上传人脸
                        EventBus.getDefault().post(new Event.H5Usergetfacetoh5(finalCosPath));
                    } else if (itemtype == 1) {//1 用户上传身份证

                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    } else if (itemtype == 2) {//2 用户上传医保卡
                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    }

                }


                // itemtype picks the event that carries the URL: 0 posts H5Doctorgetfaceok, 1 and
                // 2 post ImUrl, 3 posts H5Doctorcheckfacemaintoother and 4 posts
                // Doctorsetuserface.
                if ("SD_HB_ADR".equals("SD_HB_ADR")) {
                    if (itemtype == 0) {//0 H5跳转医生该面部识别
                        EventBus.getDefault().post(new Event.H5Doctorgetfaceok(finalCosPath));
                    }
                    else if (itemtype == 1) {//1 用户上传身份证

                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    }
                    else if (itemtype == 2) {//2 用户上传医保卡
                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    }
                    else if (itemtype == 3) {//3 健康处方上传面部识别
                        EventBus.getDefault().post(new Event.H5Doctorcheckfacemaintoother(finalCosPath));
                    }

                    else if (itemtype == 4) {//4 用户自己点的 设置头像
                        EventBus.getDefault().post(new Event.Doctorsetuserface(finalCosPath));
                    }

                }

            }

            // The constructor's context is cast to CommonAppCompatActivity here, so this path
            // needs that activity type. No event is posted, so the dismissed dialog is the only
            // sign of failure.
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                //失败了走这里
                ((CommonAppCompatActivity) context).dismissProgressDialog();
            }
        });
        return cosxmlUploadTask;
    }
    /**
     * Uses the same key rules as the int-based sendfile but attaches no listener and builds no
     * URL, so the caller must register its own callbacks on the returned task.
     */
    public COSXMLUploadTask sendfilenew(File mFile, final int itemtype, String filetype) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String business = "business/";
        String BuildVersion = "real/";
        String Itemtype = "";
        String Menutype = "authentication/";
        if (itemtype == 0 || itemtype == 3 || itemtype == 4) {
            Itemtype = "face/";
        } else if (itemtype == 1) {
            Itemtype = "id_card/";
        } else if (itemtype == 2) {
            Itemtype = "sin_card/";
        }
        String cosPath = "";
        cosPath += business;
        cosPath += BuildVersion;
        cosPath += Menutype;
        cosPath += Itemtype;
        cosPath += DateUtils.getTimecos(DateUtils.getCurrentTimeInLong()) + getrandom();
        if (filetype.equals("1")) {
            cosPath += ".jpg";
        }
        String srcPath = mFile.getAbsolutePath();
        String uploadId = null;
        //设置目标地址
        return transferManager.upload(bucket, cosPath, srcPath, uploadId);
    }

    /**
     * Uploads under a caller-chosen menu folder and item folder, both used exactly as given, so
     * each should end in a slash to keep path segments apart.
     */
    public COSXMLUploadTask sendfile(File mFile, String menutypefinal, String itemtype, String filetype, String name) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String business = "business/";
        String BuildVersion = "real/";
        String Menutype = menutypefinal;
        String Itemtype = itemtype;
        // Only sign/ with signature/ appends name as a further path part; team/ and any other menu
        // keep the item folder unchanged. For example, sign/, signature/ and a name of abc/ give
        // business/real/sign/signature/abc/ followed by the timestamp and digits. A null
        // menutypefinal throws NullPointerException at this switch.
        switch (menutypefinal) {//就为了添加子目录
            case "sign/":
                if ("signature/".equals(itemtype)) {
                    Itemtype = Itemtype + name;
                }
                break;
            case "team/":
                break;

        }
        String cosPath = "";
        cosPath += business;
        cosPath += BuildVersion;
        cosPath += Menutype;
        cosPath += Itemtype;
        cosPath += DateUtils.getTimecos(DateUtils.getCurrentTimeInLong()) + getrandom();
        if (filetype.equals("1")) {
            cosPath += ".jpg";
        }
        String srcPath = mFile.getAbsolutePath();
        String uploadId = null;
        //设置目标地址
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
        final String finalCosPath = RemotePath + cosPath;
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                if ("ZJ_HB_ADR".equals("SD_HB_ADR")) {
                    if ("sign/".equals(menutypefinal)) {//签名
                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    }
                }

                // On success, team/ posts upTeamImg and sign/ posts ImUrl, each with the full URL,
                // and any other menu posts nothing.
                if ("SD_HB_ADR".equals("SD_HB_ADR")) {
                    if ("team/".equals(menutypefinal)) {//部门图
                        EventBus.getDefault().post(new Event.upTeamImg(finalCosPath));
                    }
                    if ("sign/".equals(menutypefinal)) {//签名
                        EventBus.getDefault().post(new Event.ImUrl(finalCosPath));
                    }
                }

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                //失败了走这里
                ((CommonAppCompatActivity) context).dismissProgressDialog();
                // runOnUiThread keeps the toast on the UI thread whichever thread delivers the
                // failure callback, and the try catches anything thrown while scheduling it.
                try {
                    ((CommonAppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastCenterUtils.toastCentershow(context,"上传失败,请检查网络环境！");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return cosxmlUploadTask;
    }

    /*传聊天图片*/
    public COSXMLUploadTask sendimfile(File mFile, String filetype) {
        // Chat media go under IM/, and the comparison below is between two different literals, so
        // the item folder is doctor/.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String business = "business/";
        String BuildVersion = "real/";
        String Menutype = "IM/";
        String Itemtype = "SD_HB_ADR".equals("ZJ_HB_ADR") ? "public/" : "doctor/";
        String cosPath = "";
        cosPath += business;
        cosPath += BuildVersion;
        cosPath += Menutype;
        cosPath += Itemtype;
        cosPath += DateUtils.getTimecos(DateUtils.getCurrentTimeInLong()) + getrandom();
        // filetype "2" adds .jpg and "3" adds .amr, and other values get no extension. For
        // example, "3" gives business/real/IM/doctor/ followed by the timestamp, six digits and
        // .amr.
        if (filetype.equals("2")) {//图片
            cosPath += ".jpg";
        }
        if (filetype.equals("3")) {//音频
            cosPath += ".amr";
        }

        String srcPath = mFile.getAbsolutePath();
        String uploadId = null;
        //设置目标地址
        return transferManager.upload(bucket, cosPath, srcPath, uploadId);
    }


    /*处方照片管理我的签名上传*/
    public COSXMLUploadTask sendSffile(File mFile, final int itemtype) {
        // Always adds .jpg. itemtype 0 selects id_card/, and any other value puts the file
        // directly under authentication/. No listener is attached, so completion handling is up to
        // the caller.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String business = "business/";
        String BuildVersion = "real/";
        String Itemtype = "";
        String Menutype = "authentication/";
        if (itemtype == 0) {
            Itemtype = "id_card/";
        }

        String cosPath = "";
        cosPath += business;
        cosPath += BuildVersion;
        cosPath += Menutype;
        cosPath += Itemtype;
        cosPath += DateUtils.getTimecos(DateUtils.getCurrentTimeInLong()) + getrandom();
        cosPath += ".jpg";
        String srcPath = mFile.getAbsolutePath();
        String uploadId = null;
        //设置目标地址
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
        final String finalCosPath = RemotePath + cosPath;
        return cosxmlUploadTask;
    }

    /**
     * Built once in the constructor and shared by every TransferManager this instance creates.
     */
    TransferConfig transferConfig;
    //上传服务
    public CosXmlSimpleService cosXmlService;


    /**
     * 功能描述：获取随机数的算法.<br>
     *
     * @return 六位补零的随机数字符串
     */
    public String getrandom() {

        // nextInt(999999) returns 0 to 999998, and %06d pads the result to six characters, so 4217
        // becomes 004217 and the suffix length stays fixed.
        Random random = new Random();
        int num = random.nextInt(999999);

        return String.format("%06d", num);
    }


}
