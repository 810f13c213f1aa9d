/*
 * Renders the detail lines of one 检验 group inside the outer list's nested RecyclerView. Each
 * CheckListModel row shows its name with a blue quantity, its executing department and its price,
 * which is divided by 1000 and shown in yuan with two decimals. Only the first row shows a
 * pay-status label, and that label is taken from the first item's payStatus. The last row hides
 * its bottom divider. setDataList only replaces the reference and sends no change notification.
 */
package com.telvetro.sdklibrary.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * 检验检查列表Inner Adapter
 */
public class ApplyJianyanListByHdfsInnerAdapter extends AdvancedAdapter<ApplyJianyanListByHdfsInnerAdapter.CustomHolder> {
    private Context mContext;
    private List<CheckListModel> mDataList;
    private ItemClickInterface mListener;//监听器

    public ApplyJianyanListByHdfsInnerAdapter(Context context, List<CheckListModel> dataList, ItemClickInterface listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    public void setDataList(List<CheckListModel> dataList) {
        this.mDataList = dataList;
    }

    @Override
    protected CustomHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_applydetail_jianyan_hdfs_inner, parent, false);
        return new CustomHolder(view);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, final int position) {
        // A null element binds nothing, so that holder's views are not touched.
        CheckListModel itemData = mDataList.get(position);
        if (null != itemData) {
            // Only the last row hides the divider, so no line is drawn below the final entry.
            if ((mDataList.size() - 1) == position) {
                holder.lineBottom.setVisibility(View.GONE);
            } else {
                holder.lineBottom.setVisibility(View.VISIBLE);
            }
            //标题
            String showItemName = itemData.getItemName() + " x" + itemData.getItemQuantity() + "次";
            // Colours from the "x" of the last " x" up to, but not including, the last character "次". For
            // example, name "血常规" with quantity 2 gives "血常规 x2次", and the span covers index 4 to
            // 6, which is "x2".
            int showBlueIndex = showItemName.lastIndexOf(" x") + 1;
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(showItemName);
            spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_4785ff)), showBlueIndex, showItemName.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(spanStringBuilder);
            //科室
            holder.tv_deptName.setText(StringUtils.processNullStr(itemData.getExecDeptName()));
            //价格
            String price = itemData.getPrice();
            // Cleared first so a recycled holder does not keep the previous row's price when this
            // row has none.
            holder.tv_priceNum.setText("");
            if (!StringUtils.isEmptyWithNullStr(price)) {
                // A price that is not numeric makes Double.valueOf throw NumberFormatException,
                // and this method does not catch it.
                Double priceDouble = Double.valueOf(price);
                DecimalFormat df = new DecimalFormat("0.00");
                // DecimalFormat rounds the divided value to two places. For example, "12500" shows
                // as "12.50元", and "3" becomes 0.003, which shows as "0.00元".
                double showPrice = priceDouble / 1000;
                holder.tv_priceNum.setText(df.format(showPrice) + "元");
            }

            // Hidden by default so only row 0 shows the status label. That label stands for the
            // whole group, although it reads only the first item's payStatus.
            holder.tv_status.setVisibility(View.GONE);
            //状态
            if (position == 0) {
                holder.tv_status.setVisibility(View.VISIBLE);
                String showStatusStr = "";
                String payStatus = itemData.getPayStatus();
                // Gray is the starting colour, and each case below overwrites both text and
                // colour.
                int textColor = ContextCompat.getColor(mContext, R.color.gray_999);
                // A null payStatus is treated as empty. Unknown codes show empty text in gray.
                switch (null != payStatus ? payStatus : "") {
                    case "10"://待支付
                        showStatusStr = "待支付";
                        textColor = ContextCompat.getColor(mContext, R.color.orange_ff8831);
                        break;
                    case "11":
                        showStatusStr = "已支付";
                        textColor = ContextCompat.getColor(mContext, R.color.blue_4785ff);
                        break;
                    case "50":
                    // Codes 50 and 51 share the same label and colour.
                    case "51":
                        showStatusStr = "待预约";
                        textColor = ContextCompat.getColor(mContext, R.color.blue_4785ff);
                        break;
                    case "91":
                        showStatusStr = "已作废";
                        textColor = ContextCompat.getColor(mContext, R.color.gray_999);
                        break;
                    case "32"://已退款
                        showStatusStr = "已退款";
                        textColor = ContextCompat.getColor(mContext, R.color.gray_999);
                        break;
                    default:
                        break;
                }
                // Text and colour are written together so a recycled label cannot keep the colour
                // of a different status.
                holder.tv_status.setText(showStatusStr);
                holder.tv_status.setTextColor(textColor);
            }
        }
    }

    @Override
    public int getAdvanceViewType(int position) {
        // Each position reports itself as its view type.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list yields zero rows.
        return null != mDataList ? mDataList.size() : 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        TextView tv_name;
        TextView tv_priceNum;
        TextView tv_checkDeptTitle;
        TextView tv_deptName;
        TextView tv_status;
        View lineBottom;

        CustomHolder(View itemView) {
            super(itemView);
            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_priceNum = (TextView) itemView.findViewById(R.id.tv_priceNum);
            tv_checkDeptTitle = (TextView) itemView.findViewById(R.id.tv_checkDeptTitle);
            tv_deptName = (TextView) itemView.findViewById(R.id.tv_deptName);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            lineBottom = itemView.findViewById(R.id.lineBottom);
        }
    }

    public interface ItemClickInterface {
        void onItemClick(CheckListModel checkItem, int position);
    }
}
