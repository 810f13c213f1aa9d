/*
 * Shows the test items of an exam request in a RecyclerView through AdvancedAdapter's hooks. Each
 * row shows "name xN次", the executing department, the price converted from thousandths of a yuan,
 * and a status word with its colour. A tap hands the row's item and position to the listener given
 * at construction. The adapter keeps the caller's list reference, and setDataList only swaps that
 * reference.
 */
package com.telvetro.sdklibrary.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.CheckListModel;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.widget.AdvancedAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The test (检验) items of an exam request: name x quantity, department, price (in thousandths of
 * a yuan) and HIS status (0 待支付, 1 已支付, 8 已取消, 9 已作废).
 */
public class ApplyJianyanListAdapter extends AdvancedAdapter<ApplyJianyanListAdapter.CustomHolder> {
    private final Context mContext;
    /**
     * Held by reference. Changes to the caller's list show up on the next bind.
     */
    private List<CheckListModel> mDataList;
    /**
     * May be null; taps are then ignored.
     */
    private final ItemClickInterface mListener;

    public interface ItemClickInterface {
        void onItemClick(CheckListModel data, int position);
    }

    public ApplyJianyanListAdapter(Context context, List<CheckListModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    public void setDataList(List<CheckListModel> dataList) {
        // Does not call any notify method itself.
        mDataList = dataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        return new CustomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_applydetail_jianyan_hdfs_inner, parent, false));
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        final CheckListModel item = mDataList.get(position);
        if (item == null) {
            return;
        }
        // The divider is hidden under the last row only.
        holder.lineBottom.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);
        // For example, item "血常规" with quantity "2" reads "血常规 x2次".
        holder.tv_name.setText(StringUtils.processNullStr(item.getItemName()) + " x" + StringUtils.processNullStr(item.getItemQuantity()) + "次");
        holder.tv_deptName.setText(StringUtils.processNullStr(item.getExecDeptName()));
        // Cleared first because holders are recycled. Without this, a row with no price would keep
        // the previous row's price.
        holder.tv_priceNum.setText("");
        if (!StringUtils.isEmptyWithNullStr(item.getPrice())) {
            // Price is in thousandths of a yuan; for example, "12500" gives 12500 / 1000 = 12.5,
            // shown as "12.50元".
            holder.tv_priceNum.setText(new DecimalFormat("0.00").format(Double.valueOf(item.getPrice()) / 1000) + "元");
        }
        String status = "";
        // The default is grey with empty text. Statuses 8 and 9 keep the grey; any code other than
        // 0, 1, 8 or 9 shows no word.
        int color = ContextCompat.getColor(mContext, R.color.gray_999);
        switch (item.getHisItemStatus()) {
            case 0:
                status = "待支付";
                color = ContextCompat.getColor(mContext, R.color.orange_ff8831);
                break;
            case 1:
                status = "已支付";
                color = ContextCompat.getColor(mContext, R.color.blue_4785ff);
                break;
            case 8:
                status = "已取消";
                break;
            case 9:
                status = "已作废";
                break;
        }
        // Set visible on every bind, so that a recycled holder always shows its status view.
        holder.tv_status.setVisibility(View.VISIBLE);
        holder.tv_status.setText(status);
        holder.tv_status.setTextColor(color);
        // The click captures the item and position as they were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getAdvanceViewType(int position) {
        // There is only one row layout, so there is a single view type.
        return 0;
    }

    @Override
    public int getAdvanceCount() {
        // A null list shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks its views up once per inflated row, so each bind only sets their content.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_priceNum, tv_deptName, tv_status;
        View lineBottom;

        CustomHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_priceNum = view.findViewById(R.id.tv_priceNum);
            tv_deptName = view.findViewById(R.id.tv_deptName);
            tv_status = view.findViewById(R.id.tv_status);
            lineBottom = view.findViewById(R.id.lineBottom);
        }
    }
}
