/*
 * Shows a single list of type choices with a selected or unselected icon on each row. The
 * constructor pre-selects items whose code appears in a comma-separated code string. setSelected()
 * changes one row, and getSelectedString() joins the selected codes and values back into two
 * comma-separated strings.
 */
package com.ak.zanjiadoctor.view.patient.detail;

import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.module.bean.PatientSelectReasondDictBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class PovertTypeDialogAdapter extends AutoQuickAdapter<PatientSelectReasondDictBean, AutoViewHolder> {

    /**
     * Codes split from the constructor's string; it stays null when that string is blank.
     */
    private String[] memberTypeCodeArray;
    private Boolean isPoor = false;

    /**
     * initData() runs on the list the superclass has just stored, and it runs before isPoor is
     * assigned.
     */
    public PovertTypeDialogAdapter( List<PatientSelectReasondDictBean> data, String familyTypeCode, Boolean isPoor) {
        super(R.layout.fragment_home_pop_list, data);
        initData(familyTypeCode);
        this.isPoor = isPoor;
    }

    @Override
    protected void convert(AutoViewHolder helper, PatientSelectReasondDictBean item) {

        helper.setText(R.id.tv_name, item.getValue());
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_content_single_sel);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_content_single_nor);
        }

        // Errors from the last-row check are printed and swallowed, so the row still shows its
        // text and icon.
        try {
            if (helper.getPosition() == getData().size() - 1) {
                helper.setVisible(R.id.v_line, false);
            } else {
                helper.setVisible(R.id.v_line, true);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * With a blank code string the array stays null, so the items keep whatever selection flags
     * they already carry. Otherwise each item is set true or false by whether its code is in the
     * list; "2,5" selects the items coded 2 and 5 and clears the others.
     */
    private void initData(String memberTypeCode) {
        if (!StringUtils.isBlank(memberTypeCode)) {
            memberTypeCodeArray = memberTypeCode.split(",");
        }

        if (memberTypeCodeArray != null) {

            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(isSelected(mData.get(i).getCode()));
            }
        }
    }

    /**
     * Linear scan with exact string matches; a null array or no match gives false.
     */
    private boolean isSelected(String typeId) {

        if (memberTypeCodeArray != null) {
            for (int i = 0; i < memberTypeCodeArray.length; i++) {
                if (TextUtils.equals(memberTypeCodeArray[i], typeId)) {
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Updates the flag and redraws only that row; the position must be a valid index into the
     * data.
     */
    public void setSelected(boolean b, int position) {

        mData.get(position).setSelected(b);
        notifyItemChanged(position);

    }



    /**
     * Gathers the selected items in list order; codes "1" and "3" with values "A" and "C" give
     * {"1,3", "A,C"}. With nothing selected it returns two empty strings.
     */
    public String[] getSelectedString() {
        String resultId = "";
        String resultTypeName = "";

        for (int i = 0; i < mData.size(); i++) {

            if (mData.get(i).isSelected()) {
                resultId = resultId + mData.get(i).getCode() + ",";
                resultTypeName = resultTypeName + mData.get(i).getValue() + ",";
            }
        }
        // The trailing comma is trimmed from both strings only when the code string is non-blank,
        // so the two strings stay in step.
        if (!StringUtils.isBlank(resultId) && resultId.endsWith(",")) {
            resultId = resultId.substring(0, resultId.length() - 1);
            resultTypeName = resultTypeName.substring(0, resultTypeName.length() - 1);
        }
        return new String[]{resultId, resultTypeName};
    }
}
