/*
 * Fills each reservation row of a BaseQuickAdapter list from a ReservationListModel: name, ID
 * card, phone, time, department, card and doctor. The row also shows either a cancelled or a
 * booked state. Cancel and print taps are registered as child clicks, so the host receives them
 * through the adapter's item-child click listener and not in this class.
 */
package com.telvetro.sdklibrary.adapter.appointment;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.appointment.ReservationListModel;

import java.util.List;

public class AllReservationListAdapter extends BaseQuickAdapter<ReservationListModel, BaseViewHolder> {
    public AllReservationListAdapter(List<ReservationListModel> data) {
        super(R.layout.reservation_rec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationListModel item) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getRecName())
                    .setText(R.id.tv_idCard, item.getIdCard())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_reservation_time, item.getStartTime())
                    .setText(R.id.tv_dept, item.getDeptName())
                    .setText(R.id.tv_card,item.getIcCard())
                    .addOnClickListener(R.id.tv_cancel)
                    .addOnClickListener(R.id.tv_print);
            // The tv6 heading is set in code to the outpatient doctor label on every bind.
            TextView tvTitle = helper.getView(R.id.tv6);
            TextView tv_doctor = helper.getView(R.id.tv_doctor);
            tvTitle.setText("门诊医生");
            tv_doctor.setText(item.getStaffName());
            TextView tv_type = helper.getView(R.id.tv_type);
            // When cancelFlag is 1, setGone with false makes the button bar GONE. Any other value
            // shows the bar and marks the row as booked in orange.
            if (item.getCancelFlag()==1){
                tv_type.setText("已取消");
                tv_type.setTextColor(Color.parseColor("#8e8e8e"));
                helper.setGone(R.id.rel_btn,false);
            }else{
                helper.setGone(R.id.rel_btn,true);
                tv_type.setText("已预约");
                tv_type.setTextColor(Color.parseColor("#ff884d"));

            }

        }
    }
}
