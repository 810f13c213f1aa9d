/*
 * Binds each service-reminder entry into one list row, using the hosting activity's type string to
 * choose the date caption. A bind sets the date line, name, sex, age, phone text and a circular
 * avatar. It then clears and rebuilds a strip of colored tag labels parsed from the entry's JSON
 * extend strings. The phone view is registered for child clicks, so the adapter's child-click
 * listener handles taps on it rather than the row.
 */
package com.ak.zanjiadoctor.view.home.fuwutixing;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * Rows inflate fragment_patient_section_list, and the activity passed in must be a
 * FuwutixingActivity because convert casts it on every bind.
 */
public class FuWuTiXingAdapter extends AutoQuickAdapter<FuWuTiXingBean.ListBean, AutoViewHolder> {
    public Activity activity;
    public static final String PATIENTLIST ="patientlist";
    public FuWuTiXingAdapter(List<FuWuTiXingBean.ListBean> data, Activity activity) {
        super(R.layout.fragment_patient_section_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, FuWuTiXingBean.ListBean item) {
        if (item != null) {
            // Type is read at bind time, so rows bound again after the activity's type changes
            // pick up the new caption.
            String   Type = ((FuwutixingActivity)(activity)).type;
            // "0" and "1" both caption the date as planned fulfilment time and "2" as termination
            // date; any other value, null included, hides the line at this step.
            if ("1".equals(Type)) {
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_signpatient_time,"计划履约时间: "+(item.getDate()!=null?item.getDate():""));
            } else if ("0".equals(Type)) {
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_signpatient_time,"计划履约时间: "+(item.getDate()!=null?item.getDate():""));
            } else if ("2".equals(Type)) {
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_signpatient_time,"终止日期: "+(item.getDate()!=null?item.getDate():""));
            } else {
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.GONE);
            }
            // This check runs after the type branch, so the final visibility depends only on the
            // date: null or empty hides the line and any other value shows it, even for an
            // unrecognised type.
            if (StringUtils.isEmpty(item.getDate())) {
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.GONE);
            }else{
                baseViewHolder.getView(R.id.tv_signpatient_time).setVisibility(View.VISIBLE);
            }
            String name = StringUtils.isBlank(item.getResidentName()) ? item.getResidentName() :(item.getResidentName());
            // The age value is appended as it stands, so an age of 35 shows as "35岁" (years).
            String age = item.getAge() + "岁";
            baseViewHolder.setText(R.id.tv_signpatient_name,name );
            baseViewHolder.setText(R.id.tv_patient_sex,   SexUtils.getsex(item.getResidentSex()));
            baseViewHolder.setText(R.id.tv_patient_age,    age);
            // An exception while formatting the phone is logged and swallowed, so the avatar and
            // tags below still bind.
            try {
                baseViewHolder.setText(R.id.tv_patient_tel,   StrUtil.makephonexing(item.getResidentMobile()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            baseViewHolder.addOnClickListener(R.id.tv_patient_tel);
            ImageLoaderUtil
                    .getInstance().loadImage(mContext,
                    ImageLoaderUtil.getCircleBuilder(FileUrlUtil.getUrl(item.getResidentHeadIcon()),
                            (ImageView) baseViewHolder.getView(R.id.iv_signPatient_avatar),
                            R.mipmap.icon_jumin));
            AutoLinearLayout jichuzidianly = (AutoLinearLayout) baseViewHolder.getView(R.id.jichuzidianly);
            // Row views are recycled, so tags left from the item previously shown in this row must
            // be removed before this item's tags are added.
            jichuzidianly.removeAllViews();
            // Each entry is a JSON object string needing "shortName" and "colourCode". A malformed
            // string, a missing key or a colour that Color.parseColor rejects (it takes forms such
            // as "#RRGGBB" or "#AARRGGBB") throws, and only that one tag is skipped.
            for (int i = 0; i < item.getExtendList().size(); i++) {
                String jsonobj=item.getExtendList().get(i);
                try {
                    JSONObject    mJSONObject = new JSONObject(jsonobj);
                    BorderTextView mBorderTextView = new BorderTextView(mContext);
                     mBorderTextView.setText(mJSONObject.getString("shortName"));
                    int color=Color.parseColor(mJSONObject.getString("colourCode"));
                    mBorderTextView.setTextColor(color);
                    mBorderTextView.setTextSize(10);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 10 px right margin separates consecutive tags, and wrap_content keeps each
                    // tag sized to its text.
                    linearParams.rightMargin = 10;
                    jichuzidianly.addView(mBorderTextView, linearParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
     }
}
