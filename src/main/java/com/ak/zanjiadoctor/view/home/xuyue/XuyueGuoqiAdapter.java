/*
 * Binds rows of XuyueguoqiBean.ListBean into the same row layout as XuyueBenrenqianyueAdapter: an
 * avatar, a deadline taken from createTime, coloured tags parsed from extList JSON strings, and
 * the name, age, address and a sex name used as given. setbottom and settop control a "show more"
 * control on the last row and a count header on the first. Both flags are read on every bind, so
 * new values appear only on rows bound after the change.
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
import com.ak.zanjiahealth.module.bean.familysignbean.XuyueguoqiBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

public class XuyueGuoqiAdapter extends AutoQuickAdapter<XuyueguoqiBean.ListBean,AutoViewHolder> {
    public static final String PATIENTLIST = "patientlist";

    boolean showbottom = false;
    boolean showtop =false;
    /**
     * Inserted into the header text, which also carries a fixed note that only one month of data
     * is shown.
     */
    public String count="0";

    public XuyueGuoqiAdapter( List<XuyueguoqiBean.ListBean> data) {
        super(R.layout.fragment_patient_list_benrenqianyue, data);
    }



    @Override
    protected void convert(AutoViewHolder baseViewHolder, XuyueguoqiBean.ListBean item) {
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getImageFullUrl(item.getResidentHeadIcon()),(ImageView)baseViewHolder.getView(R.id.iv_signPatient_avatar),R.mipmap.icon_jumin));
        // Falls back to a placeholder when createTime is empty.
        if (StringUtils.isEmpty(item.getCreateTime())){
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian,"截止日期:暂无"+"　　　");
        }else{
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian,"截止日期:"+item.getCreateTime());
        }
        AutoLinearLayout jichuzidianly =  baseViewHolder.getView(R.id.jichuzidianly);
        // Clearing is needed because a recycled row still holds the previous item's tag views.
        jichuzidianly.removeAllViews();
        for (int i=0;i<item.getExtList().size();i++){
            String jsonobj = item.getExtList().get(i);
            // Each entry needs shortName and a colourCode that Color.parseColor accepts; any
            // failure is caught and printed, and only that entry's tag is left out.
            try {
                JSONObject mJSONObject = new JSONObject(jsonobj);
                BorderTextView mBorderTextView = new BorderTextView(mContext);
                mBorderTextView.setText(mJSONObject.getString("shortName"));
                int colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
                mBorderTextView.setTextColor(colourCode);
                mBorderTextView.setTextSize(10);
                // Wrap-content size with a 10-pixel right margin leaves a gap after each tag.
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                mLayoutParams.rightMargin=10;
                jichuzidianly.addView(mBorderTextView,mLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseViewHolder.setText(R.id.patient_name,item.getResidentName());
        baseViewHolder.setText(R.id.patient_age,item.getResidentAge()+"岁");
        baseViewHolder.setText(R.id.patient_address,item.getResidentAddress());
        baseViewHolder.setText(R.id.patient_sex, item.getResidentSexName());
        baseViewHolder.setText(R.id.toply_tv,"共"+count+"人(仅展示1个月数据)");

        baseViewHolder.addOnClickListener(R.id.showmore);
        baseViewHolder.setGone(R.id.showmore,showbottom);
        // With showbottom on, only the last row shows the control: for 5 items, position 4 shows
        // it and positions 0 to 3 hide it. With it off, the line above keeps the control hidden.
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore,true);
            } else {
                baseViewHolder.setGone(R.id.showmore,false);
            }
        }
        // The header is shown only on position 0 when showtop is on, and hidden on every row when
        // it is off.
        if (showtop){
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
