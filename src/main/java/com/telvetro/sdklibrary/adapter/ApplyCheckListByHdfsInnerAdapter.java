/*
 * Shows the check items of one prescription as a nested list, one CheckListModel per row. Binding
 * writes the "name xN次" line with its blue part, the execution department and a price formatted to
 * two decimals, then hides the status, the bottom bar and the action button. Only the first row
 * brings a status back, taken from the item's payStatus string, along with the appointment time
 * for pending or paid items. Clicks on the view-application link go to the ItemClickInterface
 * given by the outer adapter, with click type 3.
 */
package com.telvetro.sdklibrary.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

//检查项  申请单
public class ApplyCheckListByHdfsInnerAdapter extends AdvancedAdapter<ApplyCheckListByHdfsInnerAdapter.CustomHolder> {
    private List<CheckListModel> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;

    public interface ItemClickInterface {
        /**
         * Same callback shape as in ApplyCheckListAdapter. Here the button reports -1 and the
         * view-application link reports 3.
         */
        void onItemClick(CheckListModel data, int position, int clickResId);
    }

    /**
     * There is no setter, so the list is kept by reference for the life of the instance. The outer
     * adapter builds a new instance on every bind.
     */
    public ApplyCheckListByHdfsInnerAdapter(Context mContext, List<CheckListModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_applylistdetail_check_hdfsinner, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {
        final CheckListModel itemData = mDataList.get(position);
        if (itemData != null) {
            // Both department views are always shown here, unlike the org-dependent handling in
            // ApplyCheckListAdapter.
            holder.tv_checkDeptTitle.setVisibility(View.VISIBLE);
            holder.tv_deptName.setVisibility(View.VISIBLE);
            /*-Name-*/
            String showItemName = itemData.getItemName() + " x" + itemData.getItemQuantity() + "次";
            // Example: for "B x10次" the index is 2 and the end is 5, so "x10" turns blue.
            int showBlueIndex = showItemName.lastIndexOf(" x") + 1;
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(showItemName);
            spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.blue_4785ff)), showBlueIndex, showItemName.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(spanStringBuilder);
            /*-检查科室-*/
            holder.tv_deptName.setText(StringUtils.processNullStr(itemData.getExecDeptName()));
            /*-检查金额-*/
            String price = itemData.getPrice();
            holder.tv_priceNum.setText("");
            if (!StringUtils.isEmptyWithNullStr(price)) {
                Double priceDouble = Double.valueOf(price);
                DecimalFormat df = new DecimalFormat("0.00");
                // Same formatting as the outer check list: "150" becomes 0.15 and shows as
                // "0.15元".
                double showPrice = priceDouble / 1000;//保留2位小数
                holder.tv_priceNum.setText(df.format(showPrice) + "元");
            }

            /*-检查状态-*/
            holder.lay_bottomView.setVisibility(View.GONE);
            // Because these start hidden, the action button never shows in this adapter. The
            // bottom bar shows only for the first row, and only when that row has a time.
            holder.tv_button.setVisibility(View.GONE);
            //按钮类型： 1 预约 2 取消预约 3 查看申请单
            holder.tv_appointTimeAndDept.setText("");
            // Nothing changes clickType, so the button's listener would report -1.
            int clickType = -1;

            // Every row hides its status first. This way only position 0 carries the status for
            // the whole prescription, and recycled rows do not keep an old one.
            holder.tv_status.setVisibility(View.GONE);
            if (position == 0) {
                String showStatusStr = "";
                holder.tv_status.setVisibility(View.VISIBLE);

                String payStatus = itemData.getPayStatus();//支付状态：待支付-10 已支付-11 已作废-91 已退款-32 待预约-50/51
                String appointTime = itemData.getAppointTime();

                // Gray is the fallback colour for any code not listed below.
                int textColor = ContextCompat.getColor(this.mContext, R.color.gray_999);
                // A null payStatus is treated as empty. Unlisted codes leave the text empty and the colour gray.
                switch (null != payStatus ? payStatus : "") {
                    case "10"://待支付
                        showStatusStr = "待支付";
                        textColor = ContextCompat.getColor(this.mContext, R.color.orange_ff8831);
                        // A pending item with a time shows the bottom bar with the time alone,
                        // without the sub-department that ApplyCheckListAdapter adds.
                        if (!StringUtils.isEmptyWithNullStr(appointTime)) {
                            holder.lay_bottomView.setVisibility(View.VISIBLE);
                            holder.tv_appointTimeAndDept.setText(appointTime);
                        }
                        break;
                    case "11"://已支付
                        showStatusStr = "已支付";
                        textColor = ContextCompat.getColor(this.mContext, R.color.blue_4785ff);
                        if (!StringUtils.isEmptyWithNullStr(appointTime)) {
                            holder.lay_bottomView.setVisibility(View.VISIBLE);
                            holder.tv_appointTimeAndDept.setText(appointTime);
                        }
                        break;
                    case "50"://待预约
                    // Both codes fall through to the same text and colour.
                    case "51"://待预约
                        showStatusStr = "待预约";
                        textColor = ContextCompat.getColor(this.mContext, R.color.blue_4785ff);
                        break;
                    case "91"://已作废
                        showStatusStr = "已作废";
                        textColor = ContextCompat.getColor(this.mContext, R.color.gray_999);
                        break;
                    case "32"://已退款
                        showStatusStr = "已退款";
                        textColor = ContextCompat.getColor(this.mContext, R.color.gray_999);
                        break;
                }
                holder.tv_status.setText(showStatusStr);
                holder.tv_status.setTextColor(textColor);
            }

            final int finalClickType = clickType;
            // The listeners are replaced on every bind, so they carry this bind's item and
            // position.
            holder.tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(itemData, position, finalClickType);
                    }
                }
            });
            holder.tv_lookApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(itemData, position, 3);
                    }
                }
            });
        }
    }


    @Override
    public int getAdvanceViewType(int position) {
        // The position is used as the view type, but creation inflates the same layout for every
        // type.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the holder is made. This layout has no title view
     * and no check-part views.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView, lay_bottomView;
        TextView tv_name, tv_priceNum, tv_checkDeptTitle, tv_deptName, tv_status,
                tv_lookApply, tv_appointTimeAndDept, tv_button;

        CustomHolder(View view) {
            super(view);
            lay_itemView = view.findViewById(R.id.lay_itemView);
            lay_bottomView = view.findViewById(R.id.lay_bottomView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_priceNum = (TextView) view.findViewById(R.id.tv_priceNum);
            tv_checkDeptTitle = (TextView) view.findViewById(R.id.tv_checkDeptTitle);
            tv_deptName = (TextView) view.findViewById(R.id.tv_deptName);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_lookApply = (TextView) view.findViewById(R.id.tv_lookApply);
            tv_appointTimeAndDept = (TextView) view.findViewById(R.id.tv_appointTimeAndDept);
            tv_button = (TextView) view.findViewById(R.id.tv_button);
        }
    }
}
