/*
 * Renders each menu label of TwowayreferralActivity as a tile whose background image depends on
 * the label and on the feature type given at construction. The top row is treated differently from
 * the rest through the zhanwei view.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;

import java.util.List;

public class TwowayreferralAdapter extends AutoQuickAdapter<String, AutoViewHolder> {
    /**
     * Stays 0 with the one-argument constructor, so that adapter draws the referral icon set.
     */
    public int type = 0;

    public TwowayreferralAdapter(List<String> data) {
        super(R.layout.item_twowayreferral, data);
    }

    public TwowayreferralAdapter(List<String> data, int type) {
        super(R.layout.item_twowayreferral, data);
        this.type = type;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, String item) {
        // Only position 0 passes true to setGone for zhanwei; every other row passes false. Both
        // branches are written because holders are reused.
        if (baseViewHolder.getPosition() == 0) {
            baseViewHolder.setGone(R.id.zhanwei, true);
        } else {
            baseViewHolder.setGone(R.id.zhanwei, false);
        }
        // A label with no match, or a type outside 0 to 3, leaves tv_item's background unchanged,
        // so a reused holder keeps the image of the row it last showed. The same label maps
        // differently per type: 申请记录 gives img_sxzz2 for type 0, img_ycxz_111 for type 1 and
        // img_yjxt2 for type 2.
        if (type == 0) {
            if (item.equals("转诊申请")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_sxzz1);
            } else if (item.equals("申请记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_sxzz2);
            } else if (item.equals("接诊记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_sxzz3);
            }
        } else if (type == 1) {
            if (item.equals("申请工作台")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_ycxz_11);
            } else if (item.equals("协作申请")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_ycxz_1);
            }
            else if (item.equals("申请记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_ycxz_111);
            }
            else if (item.equals("接诊工作台")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_ycxz_2);
            }else if (item.equals("协作记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_ycxz_22);
            }
        } else if (type == 2) {
            if (item.equals("医技申请")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_yjxt1);
            } else if (item.equals("申请记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_yjxt2);
            }else if(item.equals("接收记录")){
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_yjxt3);
            }
        } else if (type == 3) {
            if (item.equals("预约挂号")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_yuyueguahao);
            } else if (item.equals("预约记录")) {
                baseViewHolder.setBackgroundRes(R.id.tv_item, R.mipmap.img_yuyuejilu);
            }

        }

    }
}
