/*
 * Binds the 检验 group of a detail list. Each PresObjectModel becomes one row whose group header
 * shows only on the first row and whose pay button shows only for pay status "10". Each row's
 * nested RecyclerView lists that item's detail array through ApplyJianyanListByHdfsInnerAdapter.
 * Taps on the pay button go to the caller's ItemClickInterface with status 3. The list is held by
 * reference and setDataList sends no change notification, so the caller must refresh the adapter
 * after replacing or editing the list.
 */
package com.telvetro.sdklibrary.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.model.PresObjectModel;
import com.telvetro.sdklibrary.widget.AdvancedAdapter;

import java.util.List;

/**
 * 检验列表Adapter
 */
public class ApplyJianyanListByHdfsAdapter extends AdvancedAdapter<ApplyJianyanListByHdfsAdapter.CustomHolder> {
    private Context mContext;
    private List<PresObjectModel> mDataList;
    /**
     * May be null; the pay click checks for it before calling.
     */
    private ItemClickInterface mListener;//监听器

    public ApplyJianyanListByHdfsAdapter(Context context, List<PresObjectModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView that the rows changed.
     */
    public void setDataList(List<PresObjectModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    protected CustomHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_applydetail_jianyan_hdfs_out, parent, false);
        return new CustomHolder(view);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        // position and itemData are final so the click listener created below reports the row it
        // was bound for.
        final PresObjectModel itemData = mDataList.get(position);
        //标题
        holder.tv_titleName.setText("检验");
        //第一个Item分组显示
        if (position == 0) {
            holder.lay_titleView.setVisibility(View.VISIBLE);
        } else {
            holder.lay_titleView.setVisibility(View.GONE);
        }

        //待支付按钮
        holder.lay_toPay.setVisibility(View.GONE);
        // The pay bar is hidden just above because holders are reused; without that reset, a row
        // bound earlier with status "10" would keep its button. Here the listener is replaced only
        // for status "10", but a GONE view cannot be tapped.
        if ("10".equals(itemData.getPayStatus())) {
            holder.lay_toPay.setVisibility(View.VISIBLE);
            holder.tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // 3 is the status value this adapter sends for the pay action.
                        mListener.onItemClick(itemData, position, 3);
                    }
                }
            });
        }

        //列表
        if (null != itemData.getPresDetailArray() && itemData.getPresDetailArray().size() > 0) {
            // The inner list gets a new layout manager and adapter on every bind. A null or empty
            // detail array clears the inner adapter instead.
            holder.recyclerView_jianyanInner.setLayoutManager(new LinearLayoutManager(mContext));
            // A null listener is passed, so the inner rows get no click callback from here.
            ApplyJianyanListByHdfsInnerAdapter innerAdapter = new ApplyJianyanListByHdfsInnerAdapter(mContext, itemData.getPresDetailArray(), null);
            holder.recyclerView_jianyanInner.setAdapter(innerAdapter);

        } else {
            holder.recyclerView_jianyanInner.setAdapter(null);
        }
    }

    @Override
    public int getAdvanceViewType(int position) {
        // Returns the row index itself, so every position reports its own view type.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as zero rows.
        return null != mDataList ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        View lay_titleView;
        TextView tv_titleName;
        View lay_toPay;
        TextView tv_pay;
        RecyclerView recyclerView_jianyanInner;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            lay_titleView = itemView.findViewById(R.id.lay_titleView);
            tv_titleName = (TextView) itemView.findViewById(R.id.tv_titleName);
            lay_toPay = itemView.findViewById(R.id.lay_toPay);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
            recyclerView_jianyanInner = (RecyclerView) itemView.findViewById(R.id.recyclerView_jianyanInner);
        }
    }

    /**
     * Implemented by the host screen; status tells which action was taken, and only 3 is sent by
     * this adapter.
     */
    public interface ItemClickInterface {
        void onItemClick(PresObjectModel preObjectModel, int position, int status);
    }
}
