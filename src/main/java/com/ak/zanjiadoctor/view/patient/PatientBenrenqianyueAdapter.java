/*
 * Binds each signed resident to one list row: avatar, name, age, sex, address, last perform date
 * and a row of coloured tags built from JSON strings. Two flags set from outside through setbottom
 * and settop decide, row by row, whether the showmore button and the top total-count bar are
 * shown. Every row shares the same count text. The flags are read only when a row is bound, so
 * callers must set them before the data is shown or rebind the rows afterwards.
 */
package com.ak.zanjiadoctor.view.patient;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.PatientNewBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * 签约分组人员信息
 */


public class PatientBenrenqianyueAdapter extends AutoQuickAdapter<PatientNewBean.ListBean, AutoViewHolder> {
    public static final String PATIENTLIST = "patientlist";


    /**
     * Read in convert to decide which rows get showmore; it is changed only through setbottom.
     */
    boolean showbottom = false;
    /**
     * When true, only position 0 gets the toply bar; when false, no row gets it.
     */
    boolean showtop = false;
    /**
     * Total shown in each row's toply text, e.g. settop(true, "25") gives "共25人".
     */
    public String count = "0";

    /**
     * Every row is inflated from the same list layout; data is the caller's list.
     */
    public PatientBenrenqianyueAdapter(List<PatientNewBean.ListBean> data) {
        super(R.layout.fragment_patient_list_benrenqianyue, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, PatientNewBean.ListBean item) {
        // 加载头像
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getImageFullUrl(item.getResidentHeadIcon()), (ImageView) baseViewHolder.getView(R.id.iv_signPatient_avatar), R.mipmap.icon_jumin));

        //设置最后履约时间
        if (StringUtils.isEmpty(item.getPerformeDate())) {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:暂无　　　");

        } else {
            baseViewHolder.setText(R.id.patient_zuihoulvyueshijian, "最后履约时间:" + item.getPerformeDate());

        }

        //标签
        AutoLinearLayout jichuzidianly = (AutoLinearLayout) baseViewHolder.getView(R.id.jichuzidianly);
        // Rows are recycled, so tags from an earlier resident must be removed first; without this
        // a reused row would keep piling up tags.
        jichuzidianly.removeAllViews();

        // getBasicExtents() must not be null: size() is called outside the try, so only per-tag
        // parse errors are caught.
        for (int i = 0; i < item.getBasicExtents().size(); i++) {

            String jsonobj = item.getBasicExtents().get(i);
            // Each entry must be a JSON object string with shortName and colourCode; a missing key
            // (JSONException) or a colour Color.parseColor rejects (IllegalArgumentException)
            // skips just that tag, because the view is added only at the end of the try.
            try {

                JSONObject mJSONObject = new JSONObject(jsonobj);
                BorderTextView mBorderTextView = new BorderTextView(mContext);
                mBorderTextView.setText(mJSONObject.getString("shortName"));
                int colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
                mBorderTextView.setTextColor(colourCode);
                mBorderTextView.setTextSize(10.00f);
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // rightMargin is in pixels; the fixed 10 keeps neighbouring tags apart.
                mParams.rightMargin = 10;
                jichuzidianly.addView(mBorderTextView, mParams);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        baseViewHolder.setText(R.id.patient_name, item.getResidentName());
        baseViewHolder.setText(R.id.patient_age, item.getResidentAge() + "岁");
        baseViewHolder.setText(R.id.patient_address, item.getResidentAddress());
        baseViewHolder.setText(R.id.patient_sex, SexUtils.getsex(item.getResidentSex()));
        baseViewHolder.setText(R.id.toply_tv, "共" + count + "人");
        baseViewHolder.addOnClickListener(R.id.showmore);
        // showmore is first set from showbottom alone; when showbottom is true the block below
        // overrides it, passing true only for the last row, e.g. with 8 items only position 7.
        baseViewHolder.setGone(R.id.showmore, showbottom);
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {

                baseViewHolder.setGone(R.id.showmore, true);

            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }



        // toply gets true only for position 0 and only while showtop is set; every other case
        // passes false.
        if (showtop) {
            if (baseViewHolder.getPosition() == 0) {

                baseViewHolder.setGone(R.id.toply, true);


            } else {
                baseViewHolder.setGone(R.id.toply, false);

            }
        } else {
            baseViewHolder.setGone(R.id.toply, false);

        }


        FontSize.setViewSizeadapter(mContext, (TextView) baseViewHolder.getView(R.id.patient_name), 14, 4);
        FontSize.setViewSizeadapter(mContext, (TextView) baseViewHolder.getView(R.id.patient_zuihoulvyueshijian), 11, 3);
        FontSize.setViewSizeadapter(mContext, (TextView) baseViewHolder.getView(R.id.patient_sex), 11, 5);
        FontSize.setViewSizeadapter(mContext, (TextView) baseViewHolder.getView(R.id.patient_age), 11, 5);
        FontSize.setViewSizeadapter(mContext, (TextView) baseViewHolder.getView(R.id.patient_address), 12, 4);

    }

    //设置是否显示最后一条的更多按钮显示
    public void setbottom(boolean ishow) {

        // Rows already on screen keep their old state until they are bound again.
        this.showbottom = ishow;

    }

    //设置是否显示第一条顶部的总人数
    public void settop(boolean ishow, String topcount) {

        // topcount is inserted into the text as-is, so a null value would show as "共null人".
        this.showtop = ishow;
        this.count = topcount;

    }

}
