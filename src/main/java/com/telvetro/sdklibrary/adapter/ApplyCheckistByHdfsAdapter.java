/*
 * Lists check prescriptions, one PresObjectModel per row, and each row holds a nested RecyclerView
 * of its check items. Binding shows the group title "检查" on the first row and a pay entry when the
 * prescription's payStatus is "10". It also builds an ApplyCheckListByHdfsInnerAdapter over the
 * prescription's detail array. Pay clicks go to this adapter's ItemClickInterface with type 3,
 * while view-application clicks from the inner rows are handled here by opening a web page.
 */
package com.telvetro.sdklibrary.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.CheckListModel;
import com.telvetro.sdklibrary.model.PresObjectModel;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.widget.AdvancedAdapter;

import java.util.List;

public class ApplyCheckistByHdfsAdapter extends AdvancedAdapter<ApplyCheckistByHdfsAdapter.CustomHolder> {
    private List<PresObjectModel> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;

    /**
     * Only replaces the list reference; the caller refreshes the view.
     */
    public void setDataList(List<PresObjectModel> presObjectModel) {
        this.mDataList = presObjectModel;
    }

    public interface ItemClickInterface {
        /**
         * Here type 3 means the pay entry, not the view-application link it means in the inner
         * adapter.
         */
        void onItemClick(PresObjectModel data, int position, int clickResId);
    }

    public ApplyCheckistByHdfsAdapter(Context mContext, List<PresObjectModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_applydetail_jianyan_hdfs_out, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {
        final PresObjectModel presObjectItem = mDataList.get(position);
        // The header text is fixed, and only the first row shows it.
        holder.tv_titleName.setText("检查");
        if (position == 0) {
            holder.lay_titleView.setVisibility(View.VISIBLE);
        } else {
            holder.lay_titleView.setVisibility(View.GONE);
        }
        // Hidden first so a recycled row from a payable prescription does not keep the pay entry.
        holder.lay_toPay.setVisibility(View.GONE);
        /**=========外部 包含 待支付入口！=========**/
        //只需要判断待支付状态就可以
        if ("10".equals(presObjectItem.getPayStatus())) {//待支付状态 显示支付入口
            // Only "10" shows the pay entry; any other code, or a null status, leaves it hidden.
            holder.lay_toPay.setVisibility(View.VISIBLE);
            holder.tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(presObjectItem, position, 3);
                    }
                }
            });
        }

        /**=========加载内部 检验/检查 订单========**/
        if (presObjectItem.getPresDetailArray() != null && presObjectItem.getPresDetailArray().size() > 0) {
            // A new layout manager and inner adapter are made on every bind of this row. When the
            // array is null or empty, the adapter is cleared.
            holder.recyclerView_jianyanInner.setLayoutManager(new LinearLayoutManager(mContext));
            // Only type 3 acts here. It builds the application page URL from the item's inquiry
            // record id and prescription id, then opens it in a web activity.
            ApplyCheckListByHdfsInnerAdapter innerAdapter = new ApplyCheckListByHdfsInnerAdapter(mContext, presObjectItem.getPresDetailArray(), new ApplyCheckListByHdfsInnerAdapter.ItemClickInterface() {
                @Override
                public void onItemClick(CheckListModel data, int pos, int clickResId) {
                    if (1 == clickResId) {//预约

                    } else if (2 == clickResId) {//取消预约

                    } else if (3 == clickResId) {//查看申请单
                        LogUtil.e("--- ApplyRecordDetailActivity 查看申请单");
                        String url = IntentUtil.toLookApply(data.getInquiryRecId(), data.getPresId());
                        IntentUtil.WebActivity(mContext, url, true);
                    }
                }
            });

            holder.recyclerView_jianyanInner.setAdapter(innerAdapter);
        } else {
            // Clearing the adapter stops a recycled row from showing another prescription's items.
            holder.recyclerView_jianyanInner.setAdapter(null);
        }


    }

    @Override
    public int getAdvanceViewType(int position) {
        // The position doubles as the view type, and creation ignores it.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks up the title, the pay entry and the nested list once per holder.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView, lay_titleView;
        TextView tv_titleName;
        RecyclerView recyclerView_jianyanInner;
        View lay_toPay;
        TextView tv_pay;

        CustomHolder(View view) {
            super(view);
            lay_itemView = view.findViewById(R.id.lay_itemView);
            lay_titleView = view.findViewById(R.id.lay_titleView);
            tv_titleName = (TextView) view.findViewById(R.id.tv_titleName);
            lay_toPay = view.findViewById(R.id.lay_toPay);
            tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            recyclerView_jianyanInner = (RecyclerView) view.findViewById(R.id.recyclerView_jianyanInner);
        }
    }
}
