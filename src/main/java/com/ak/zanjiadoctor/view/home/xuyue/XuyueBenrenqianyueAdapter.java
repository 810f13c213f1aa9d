/*
 * Binds resident rows for a list screen: each row shows an avatar, a deadline date, coloured tags
 * built from JSON strings, and the resident's name, age, address and sex. Two flags set through
 * setbottom and settop decide whether a "show more" control appears on the last row and whether a
 * header with the total count appears on the first. convert reads the flags and the count on every
 * bind, so a change takes effect only for rows bound afterwards.
 */
package com.ak.zanjiadoctor.view.home.xuyue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

public class XuyueBenrenqianyueAdapter extends AutoQuickAdapter<FuWuTiXingBean.ListBean,AutoViewHolder> {
    public static final String PATIENTLIST = "patientlist";

    boolean showbottom = false;
    boolean showtop =false;
    /**
     * Shown as it is in the header text; stays "0" until settop supplies a count.
     */
    public String count="0";

    public XuyueBenrenqianyueAdapter( List<FuWuTiXingBean.ListBean> data) {
        super(R.layout.fragment_patient_list_benrenqianyue, data);
    }



    @Override
    protected void convert(AutoViewHolder baseViewHolder, FuWuTiXingBean.ListBean item) {
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getImageFullUrl(item.getResidentHeadIcon()),(ImageView)baseViewHolder.getView(R.id.iv_signPatient_avatar),R.mipmap.icon_jumin));
        // An empty date shows a placeholder padded with full-width spaces instead of a date.
        if (StringUtils.isEmpty(item.getDate())){
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian,"截止日期:暂无"+"　　　");
        }else{
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian,"截止日期:"+item.getDate());
        }
        AutoLinearLayout jichuzidianly =  baseViewHolder.getView(R.id.jichuzidianly);
        // Row views are recycled, so tags added for an earlier item must be cleared before this
        // item's tags are added.
        jichuzidianly.removeAllViews();
        for (int i=0;i<item.getExtendList().size();i++){
            String jsonobj = item.getExtendList().get(i);
            // A malformed JSON entry, a missing key or a colour that Color.parseColor rejects is
            // caught and printed, so only that tag is skipped while the others still appear.
            try {
                JSONObject mJSONObject = new JSONObject(jsonobj);
            BorderTextView mBorderTextView = new BorderTextView(mContext);
            mBorderTextView.setText(mJSONObject.getString("shortName"));
                int colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
            mBorderTextView.setTextColor(colourCode);
            mBorderTextView.setTextSize(10);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.rightMargin=10;
            jichuzidianly.addView(mBorderTextView,mLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseViewHolder.setText(R.id.patient_name,item.getResidentName());
        baseViewHolder.setText(R.id.patient_age,item.getAge()+"岁");
        baseViewHolder.setText(R.id.patient_address,item.getResidentAddress());
        baseViewHolder.setText(R.id.patient_sex, SexUtils.getsex(item.getResidentSex()));
        baseViewHolder.setText(R.id.toply_tv,"共"+count+"人");

        baseViewHolder.addOnClickListener(R.id.showmore);
        // Hidden when showbottom is off; when it is on, the branch below shows it only on the last
        // row. In this adapter library, setGone(id, true) makes the view visible.
        baseViewHolder.setGone(R.id.showmore,showbottom);
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore,true);
            } else {
                baseViewHolder.setGone(R.id.showmore,false);
            }
        }
        if (showtop){
            // With showtop on, only position 0 shows the header, so the count appears once above
            // the list.
            if (baseViewHolder.getPosition() == 0){
                baseViewHolder.setGone(R.id.toply,true);
            }else{
                baseViewHolder.setGone(R.id.toply,false);
            }
        }else{
            baseViewHolder.setGone(R.id.toply,false);
        }

    }

    public void setbottom(boolean ishow){
        showbottom = ishow;
    }
    public void settop(boolean ishow,String topcount){
        showtop = ishow;
        count=topcount;

    }




}
