/*
 * Builds each row of a patient list from a ReadHealthyNewBean.ListBean: a row of coloured tags
 * parsed from JSON strings in the item's extend list, identity and address text, and two click
 * targets that the hosting screen handles. Two flags and a count, set through setbottom and
 * settop, are shared by every row and decide whether the header and the show-more link appear.
 * Only the first row can show the header and only the last row the show-more link. Because convert
 * reads these fields at bind time, rows already on screen keep their old state until they are
 * bound again.
 */
package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.utils.SexUtils;
import com.ak.zanjiahealth.widget.BorderTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

public class JiankangdanganAdapter extends AutoQuickAdapter<ReadHealthyNewBean.ListBean, AutoViewHolder> {
    public static final String PATIENTLIST = "patientlist";
    boolean showbottom = false;
    boolean showtop = false;
    public String count = "0";

    public JiankangdanganAdapter(List<ReadHealthyNewBean.ListBean> data) {
        super(R.layout.jiankangdangan_item, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, ReadHealthyNewBean.ListBean item) {
        // Holders are recycled, so tags from the previously bound item are cleared first; without
        // this each rebind would append more tags.
        AutoLinearLayout jichuzidianly = baseViewHolder.getView(R.id.jichuzidianly);
        jichuzidianly.removeAllViews();
        for (int i = 0; i < item.getExtend().size(); i++) {
            String jsonobj = item.getExtend().get(i);
            JSONObject mJSONObject = null;
            // Each tag is caught on its own, so a malformed JSON string or an unparseable colour
            // skips only that tag and the rest still render.
            try {
                mJSONObject = new JSONObject(jsonobj);
                BorderTextView mBorderTextView = new BorderTextView(mContext);
                mBorderTextView.setText(mJSONObject.getString("shortName"));
                // Color.parseColor accepts forms such as "#FF0000" and throws
                // IllegalArgumentException on an unknown value, which the catch below absorbs.
                int colourCode = Color.parseColor(mJSONObject.getString("colourCode"));
                mBorderTextView.setTextColor(colourCode);
                mBorderTextView.setTextSize(10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 10;
                jichuzidianly.addView(mBorderTextView, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseViewHolder.addOnClickListener(R.id.qianyuebt);
        baseViewHolder.setText(R.id.patient_idcard, item.getIdNo());
        baseViewHolder.setText(R.id.patient_name, item.getName());
        // A blank age shows nothing rather than the unit suffix on its own.
        if (StringUtils.isBlank(item.getAge())) {
            baseViewHolder.setText(R.id.patient_age, "");
        } else {
            baseViewHolder.setText(R.id.patient_age, item.getAge() + "岁");
        }
        baseViewHolder.setText(R.id.patient_address, item.getAreaName() + item.getPresentAddress());
        baseViewHolder.setText(R.id.patient_sex, SexUtils.getsex(item.getSex()));
        // The same total is written into every row, but only the row whose header is shown
        // displays it.
        baseViewHolder.setText(R.id.toply_tv,"共"+count+"人");
        baseViewHolder.addOnClickListener(R.id.showmore);
        // The show-more flag is first set for every row, then narrowed so only the last one keeps
        // it; with 5 items only position 4 passes true.
        baseViewHolder.setGone(R.id.showmore, showbottom);
        if (showbottom) {
            if (baseViewHolder.getPosition() == getData().size() - 1) {
                baseViewHolder.setGone(R.id.showmore, true);
            } else {
                baseViewHolder.setGone(R.id.showmore, false);
            }
        }
        // When showtop is off every row passes false, so no header row appears.
        if (showtop) {
            if (baseViewHolder.getPosition() == 0) {
                baseViewHolder.setGone(R.id.toply, true);
            } else {
                baseViewHolder.setGone(R.id.toply, false);
            }
        }else {
            baseViewHolder.setGone(R.id.toply, false);
        }

        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.patient_name), 15, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.patient_sex), 12, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.patient_age), 12, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.patient_idcard), 12, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.patient_address), 12, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.qianyuebt), 13, 3);
    }
    /**
     * Only stores the flag; the caller must refresh the list for bound rows to change.
     */
    public void setbottom(boolean ishow) {
        this.showbottom = ishow;
    }
    public void settop(boolean ishow, String topcount) {
        this.showtop = ishow;
        this.count = topcount;
    }
}
