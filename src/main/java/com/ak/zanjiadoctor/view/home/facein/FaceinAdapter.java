/*
 * Fills one resident row per GetSignFaceListBean.ListBean with name, age, address, sex and avatar,
 * and sets the row's action button from the resident's data and the hosting activity's type.
 */
package com.ak.zanjiadoctor.view.home.facein;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.doctorbean.face.GetSignFaceListBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class FaceinAdapter extends AutoQuickAdapter<GetSignFaceListBean.ListBean, AutoViewHolder> {

    public Activity activity;
    public static final String PATIENTLIST = "patientlist";

    /**
     * The activity must be a FaceinActivity, because each row reads its type field through a cast.
     */
    public FaceinAdapter(List<GetSignFaceListBean.ListBean> data, Activity activity) {
        super(R.layout.fragment_patient_facein_item,data);
        this.activity = activity;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, GetSignFaceListBean.ListBean patientListBean) {
        if (patientListBean != null) {
            String typeStr = ((FaceinActivity)activity).type;

           String name = StringUtils.isBlank(patientListBean.getResidentName())?"":patientListBean.getResidentName();
            String age = patientListBean.getResidentAge()+"岁";

            baseViewHolder.setText(R.id.tv_signpatient_name, name);
            baseViewHolder.setText(R.id.tv_patient_age, age);
            baseViewHolder.setText(R.id.juweihui, patientListBean.getResidentAddress());
            // Only the string "1" selects the male icon and label; any other value, including
            // null, falls through to the female branch.
            if (patientListBean.getResidentSex() != null && ("1").equals(patientListBean.getResidentSex())) {
                baseViewHolder.setImageResource(R.id.sexiv, R.mipmap.icon_male);
                baseViewHolder.setText(R.id.tv_patient_sex, "男");


            } else {
                baseViewHolder.setImageResource(R.id.sexiv, R.mipmap.icon_female);
                baseViewHolder.setText(R.id.tv_patient_sex, "女");

            }

            ImageView ivheadicon = baseViewHolder.getView(R.id.iv_signPatient_avatar);
            // A null head-icon path becomes an empty string before the URL is built, and the
            // resident placeholder image is passed for the circular load.
            ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getUrl(patientListBean.getResidentHeadIcon() == null ? "" : patientListBean.getResidentHeadIcon()), ivheadicon, R.mipmap.icon_jumin));

            // Registering the button as a child click target lets the adapter's child-click
            // listener receive taps on it.
            baseViewHolder.addOnClickListener(R.id.gocaiji);
            // The label depends on the user index id: empty or null picks the first text,
            // otherwise the second.
            if(TextUtils.isEmpty(patientListBean.getUserIndexId())){
                baseViewHolder.setText(R.id.gocaiji,"去采集");
            }else{
                baseViewHolder.setText(R.id.gocaiji,"去通知");
            }
            // Button visibility follows the activity's current type, with "0" taking one branch
            // and any other value the other.
            if(typeStr.equals("0")){
                baseViewHolder.setGone(R.id.gocaiji,true);
            }else{
                baseViewHolder.setGone(R.id.gocaiji,false);
            }

        }
    }
}
