/*
 * Lists the check items of an application in a RecyclerView, one CheckListModel per row, through
 * the AdvancedAdapter hooks that create holders, bind rows, give view types and count rows.
 * Binding fills a CustomHolder with a "name xN次" line that has a blue part, the department, a
 * price formatted to two decimals, and a status line with one action button. The status and the
 * button's meaning come from hisItemStatus and appointFlag. Which name labels show depends on the
 * org code passed to setDataList, and whether the button shows depends first on
 * SConstant.parentOrgCode. Clicks go back to the ItemClickInterface with the row's model, its
 * position and a click type.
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
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.model.CheckListModel;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.widget.AdvancedAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ApplyCheckListAdapter extends AdvancedAdapter<ApplyCheckListAdapter.CustomHolder> {
    private List<CheckListModel> mDataList;
    private Context mContext;
    private ItemClickInterface mListener;
    /**
     * Set only by setDataList. The constructor leaves it null, so the org-specific labels in the
     * bind are not touched until setDataList supplies a code.
     */
    private String mOrgCode;

    public interface ItemClickInterface {
        /**
         * clickResId is a click type, not a resource id. It is -1 when the row's status gives the
         * button no action.
         */
        void onItemClick(CheckListModel data, int position, int clickResId);
    }

    /**
     * Only replaces the two references and does not refresh the list, so the caller has to notify
     * the adapter for the new rows to show.
     */
    public void setDataList(List<CheckListModel> checkListModels, String orgCode) {
        this.mDataList = checkListModels;
        this.mOrgCode = orgCode;
    }

    public ApplyCheckListAdapter(Context mContext, List<CheckListModel> mDataList, ItemClickInterface mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is passed, so the per-position type from
        // getAdvanceViewType does not change how a row looks.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_applylist_detail_check, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    protected void onBindAdvanceViewHolder(CustomHolder holder, int position) {
        // All binding is inside the null check, so a null entry leaves the holder as it was last
        // bound.
        final CheckListModel itemData = mDataList.get(position);
        if (itemData != null) {
            /*-TitleView-*/
            if (position == 0) {
                holder.lay_titleView.setVisibility(View.VISIBLE);
            } else {
                holder.lay_titleView.setVisibility(View.GONE);
            }

            /*-Name-*/
            if (!StringUtils.isEmptyWithNullStr(mOrgCode)) {
                if (SConstant.orgCodeBySZY.equals(mOrgCode)) {
                    holder.tv_checkProject.setText("执行科室：");
                    holder.tv_chkName.setText(StringUtils.processNullStr(itemData.getExecDeptName()));
                    holder.tv_checkDeptTitle.setVisibility(View.GONE);
                    holder.tv_deptName.setVisibility(View.GONE);
                } else if (SConstant.orgCodeByHDFS.equals(mOrgCode)) {
                    holder.tv_checkProject.setText("检查部位：");
                    holder.tv_checkProject.setVisibility(View.VISIBLE);
                    holder.tv_chkName.setText(StringUtils.processNullStr(itemData.getSampleName()));
                    holder.tv_checkDeptTitle.setVisibility(View.VISIBLE);
                    holder.tv_deptName.setVisibility(View.VISIBLE);
                }
            }
            // String concatenation turns a null name into the text "null"; the quantity is
            // appended as it is.
            String showItemName = itemData.getItemName() + " x" + itemData.getItemQuantity() + "次";
            // The span starts at the "x" of the last " x", which is the one appended before the
            // quantity. The end is length - 1, which leaves the trailing "次" uncoloured. For
            // "CT x2次", the index is 3 and the end is 5, so "x2" is blue.
            int showBlueIndex = showItemName.lastIndexOf(" x") + 1;
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(showItemName);
            spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.blue_4785ff)), showBlueIndex, showItemName.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_name.setText(spanStringBuilder);
            /*-检查科室-*/
            holder.tv_deptName.setText(StringUtils.processNullStr(itemData.getExecDeptName()));
            /*-检查金额-*/
            String price = itemData.getPrice();
            // Cleared first so a recycled holder does not keep an old price when this item has
            // none.
            holder.tv_priceNum.setText("");
            if (!StringUtils.isEmptyWithNullStr(price)) {
                Double priceDouble = Double.valueOf(price);
                DecimalFormat df = new DecimalFormat("0.00");
                // Example: the price string "2500" becomes 2.5 and shows as "2.50元". A string that
                // Double.valueOf cannot parse throws NumberFormatException out of the bind.
                double showPrice = priceDouble / 1000;//保留2位小数
                holder.tv_priceNum.setText(df.format(showPrice) + "元");
            }

            /*-检查状态(0未支付，1已支付，8已取消，9已作废)-*/
            String showStatusStr = "";
            int hisItemStatus = itemData.getHisItemStatus();//HIS状态：0待支付 1已支付 8已取消 9已作废
            int appointFlag = itemData.getAppointFlag();
            String appointTime = itemData.getAppointTime();//预约时间

            // The bottom bar and the button are reset on every bind before the switch. The cases
            // below only hide or show what they need, and without the reset a recycled holder
            // would keep the previous row's state.
            holder.lay_bottomView.setVisibility(View.VISIBLE);
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                holder.tv_button.setVisibility(View.GONE);
            } else {
                holder.tv_button.setVisibility(View.VISIBLE);
            }

            //按钮类型： 1 预约 2 取消预约 3 查看申请单
            holder.tv_appointTimeAndDept.setText("");

            // clickType stays -1 for status 9, for any unlisted status, and for status 0 with an
            // appointFlag other than 0 or 1. Orange is the default colour; only statuses 8 and 9
            // switch it to gray.
            int clickType = -1;
            int setTextColor = ContextCompat.getColor(this.mContext, R.color.orange_ff8831);
            switch (hisItemStatus) {
                case 0:
                    // With flag 0 the button shows only when an appointment time exists, and then
                    // it offers cancelling the booking.
                    if (appointFlag == 0) {
                        showStatusStr = "待支付";
                        if (StringUtils.isEmptyWithNullStr(appointTime)) {
                            holder.tv_button.setVisibility(View.GONE);
                        } else {//待支付 取消预约
                            holder.tv_button.setText("取消预约");
                            clickType = 2;
                            holder.tv_appointTimeAndDept.setText(StringUtils.processNullStr(appointTime) + " " + StringUtils.processNullStr(itemData.getSubDeptName()));
                        }
                        break;
                    } else if (appointFlag == 1) {
                        if (StringUtils.isEmptyWithNullStr(appointTime)) {
                            showStatusStr = "待预约";
                            holder.tv_button.setText("预约");
                            clickType = 1;
                        } else {
                            showStatusStr = "已预约";
                            holder.tv_button.setText("取消预约");
                            clickType = 2;
                            holder.tv_appointTimeAndDept.setText(StringUtils.processNullStr(appointTime) + " " + StringUtils.processNullStr(itemData.getSubDeptName()));
                        }
                        break;
                    }break;
                case 1:
                    showStatusStr = "已支付";
                    holder.tv_button.setVisibility(View.GONE);
                    // The type is set to 2, but the button is hidden just above, so for paid items
                    // only the view-application link can be clicked.
                    clickType = 2;
                    if (!StringUtils.isEmptyWithNullStr(appointTime)) {
                        holder.tv_appointTimeAndDept.setText(StringUtils.processNullStr(appointTime) + " " + StringUtils.processNullStr(itemData.getSubDeptName()));
                    }
                    break;
                case 8:
                    showStatusStr = "已取消";
                    holder.tv_button.setVisibility(View.VISIBLE);
                    holder.tv_button.setText("重新预约");
                    clickType = 1;
                    setTextColor = ContextCompat.getColor(this.mContext, R.color.gray_999);

                    // Repeats the parentOrgCode check after the button was forced visible above,
                    // so for cancelled items the org rule still decides.
                    if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                        holder.tv_button.setVisibility(View.GONE);
                    } else {
                        holder.tv_button.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9:
                    showStatusStr = "已作废";
                    // Voided items hide the whole bottom bar as well as the button, so no
                    // appointment line shows.
                    holder.lay_bottomView.setVisibility(View.GONE);
                    holder.tv_button.setVisibility(View.GONE);
                    setTextColor = ContextCompat.getColor(this.mContext, R.color.gray_999);
                    break;
            }
            holder.tv_status.setText(showStatusStr);
            holder.tv_status.setTextColor(setTextColor);

            // The listeners are set again on every bind and capture this bind's item, position and
            // type, so a recycled holder reports the data it now shows.
            final int finalClickType = clickType;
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
                        // The view-application link always sends type 3, whatever the status.
                        mListener.onItemClick(itemData, position, 3);
                    }
                }
            });
        }
    }



    @Override
    public int getAdvanceViewType(int position) {
        // Each position gets its own view type, but creation ignores it and inflates one layout
        // for all of them.
        return position;
    }

    @Override
    public int getAdvanceCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks up all row views once, when the holder is made, so binding only sets text, colour,
     * visibility and listeners.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView, lay_titleView, lay_bottomView;
        TextView tv_name, tv_checkProject, tv_chkName, tv_priceNum, tv_checkDeptTitle, tv_deptName, tv_status,
                tv_lookApply, tv_appointTimeAndDept, tv_button;

        CustomHolder(View view) {
            super(view);
            lay_itemView = view.findViewById(R.id.lay_itemView);
            lay_titleView = view.findViewById(R.id.lay_titleView);
            lay_bottomView = view.findViewById(R.id.lay_bottomView);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_checkProject = (TextView) view.findViewById(R.id.tv_checkProject);
            tv_chkName = (TextView) view.findViewById(R.id.tv_chkName);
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
