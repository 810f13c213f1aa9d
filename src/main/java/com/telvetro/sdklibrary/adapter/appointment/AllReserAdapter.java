/*
 * Binds reservation rows in a RecyclerView. Each row shows the patient, time, department, card and
 * doctor, plus a status that decides the button area. A cancelled row (cancelFlag 1) is greyed and
 * its buttons are hidden. Otherwise payStatus 1 means booked, with a voucher button, and any other
 * payStatus means awaiting payment, with a pay button. Taps on the two buttons go to the listener,
 * and the pay tap also carries the tap time.
 */
package com.telvetro.sdklibrary.adapter.appointment;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.appointment.ReservationListModel;
import com.telvetro.sdklibrary.utils.StringUtils;

import java.util.List;

/**
 * Reservation rows with a pay/voucher button (paid: the voucher; unpaid: the payment QR code) and
 * a cancel button; cancelled rows show neither.
 */
public class AllReserAdapter extends RecyclerView.Adapter<AllReserAdapter.CustomHolder> {
    private final Context mContext;
    /**
     * The caller's list, held by reference, not copied.
     */
    private List<ReservationListModel> mDataList;
    /**
     * May be null; taps are then ignored.
     */
    private final ItemClickInterface mListener;

    /**
     * Both callbacks receive the row's item and its position at bind time.
     */
    public interface ItemClickInterface {
        /** nowTime: the time of the tap, against which the payment window is measured. */
        void onItemClick_pay(ReservationListModel data, int pos, long nowTime);

        /**
         * Called from the cancel button of the row.
         */
        void onItemClick_cancel(ReservationListModel data, int pos);
    }

    public AllReserAdapter(Context context, List<ReservationListModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomHolder(LayoutInflater.from(mContext).inflate(R.layout.reservation_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        final ReservationListModel item = mDataList.get(position);
        // Copied into a final local so the click listeners can capture it.
        final int pos = position;
        holder.tv_name.setText(StringUtils.processNullStr(item.getRecName()));
        holder.tv_idCard.setText(StringUtils.processNullStr(item.getIdCard()));
        holder.tv_phone.setText(StringUtils.processNullStr(item.getPhone()));
        holder.tv_reservation_time.setText(StringUtils.processNullStr(item.getStartTime()));
        holder.tv_dept.setText(StringUtils.processNullStr(item.getDeptName()));
        holder.tv_card.setText(StringUtils.processNullStr(item.getIcCard()));
        // A fixed label, set on every bind.
        holder.tv6.setText("门诊医生");
        holder.tv_doctor.setText(StringUtils.processNullStr(item.getStaffName()));
        // cancelFlag 1 takes precedence over payStatus, so a cancelled row that was paid still
        // shows "已取消".
        if (item.getCancelFlag() == 1) {
            holder.tv_type.setText("已取消");
            holder.tv_type.setTextColor(Color.parseColor("#8e8e8e"));
            holder.rel_btn.setVisibility(View.GONE);
        } else {
            // Set visible again because a recycled holder may come from a cancelled row that hid
            // it.
            holder.rel_btn.setVisibility(View.VISIBLE);
            holder.tv_type.setText(item.getPayStatus() == 1 ? "已预约" : "待支付");
            // The colour is reset on every bind, for the same recycling reason.
            holder.tv_type.setTextColor(Color.parseColor("#ff884d"));
            // payStatus 1 means paid and shows the voucher; any other value shows the pay action.
            holder.tv_print.setText(item.getPayStatus() == 1 ? "预约凭证" : "去支付");
        }
        // Both listeners are attached on every bind, replacing those of the row this holder showed
        // before.
        holder.tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The tap time is read at the moment of the tap, in milliseconds since the
                    // epoch, not at bind time.
                    mListener.onItemClick_pay(item, pos, System.currentTimeMillis());
                }
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick_cancel(item, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks its views up once per inflated row.
     */
    class CustomHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_idCard, tv_phone, tv_reservation_time, tv_dept, tv_card, tv6, tv_doctor, tv_type, tv_cancel, tv_print;
        View rel_btn;

        CustomHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_idCard = view.findViewById(R.id.tv_idCard);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_reservation_time = view.findViewById(R.id.tv_reservation_time);
            tv_dept = view.findViewById(R.id.tv_dept);
            tv_card = view.findViewById(R.id.tv_card);
            tv6 = view.findViewById(R.id.tv6);
            tv_doctor = view.findViewById(R.id.tv_doctor);
            tv_type = view.findViewById(R.id.tv_type);
            tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_print = view.findViewById(R.id.tv_print);
            rel_btn = view.findViewById(R.id.rel_btn);
        }
    }
}
