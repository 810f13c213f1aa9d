/*
 * Binds VideoListBean rows into item_video_home. It scales the text through FontSize, loads the
 * course icon, and shows the title, introduction and publish time, falling back when values are
 * null. isMore is true by default and can be set by the second constructor; it decides whether a
 * "more" label replaces the divider on the row at the end position. setNotifyItemChanged copies
 * updated read, like and collect counts from a VideoinfoBean into matching rows and redraws them.
 */
package com.ak.zanjiadoctor.view.home.playvideo;

import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.VideoListBean;
import com.ak.zanjiahealth.module.bean.VideoinfoBean;
import com.ak.zanjiahealth.utils.DataUtils;
import com.ak.zanjiahealth.utils.FileUrlUtil;

import java.util.List;

public class HomeVideoListAdapter extends AutoQuickAdapter<VideoListBean.ListBean, AutoViewHolder> {

    /**
     * Defaults to true, so the one-argument constructor shows the more label on the end row.
     */
    private boolean isMore=true;

    public HomeVideoListAdapter(List<VideoListBean.ListBean> data) {
        super(R.layout.item_video_home, data);
    }

    public HomeVideoListAdapter(List<VideoListBean.ListBean> data, boolean isMore) {
        super(R.layout.item_video_home, data);
        this.isMore=isMore;
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, VideoListBean.ListBean bean) {
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.tv_video_title), 15, 3);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.tv_video_content), 12, 4);
        FontSize.setViewSizeadapter(mContext, baseViewHolder.getView(R.id.tv_date), 10, 4);
        FontSize.setViewLines(mContext, baseViewHolder.getView(R.id.tv_video_content), 2, 1);
        // A null icon becomes an empty string before FileUrlUtil builds the URL, so the loader
        // still runs and the placeholder drawable is used.
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(
                FileUrlUtil.getUrl(bean.getCourseIcon()!=null?bean.getCourseIcon():""), baseViewHolder.getView(R.id.iv_video_pic),
                R.drawable.bg_bg_10px, 10));

        baseViewHolder.setText(R.id.tv_video_title, bean.getCourseName() != null ? bean.getCourseName() : "");
        baseViewHolder.setText(R.id.tv_video_content, bean.getCourseIntroduce() != null ? bean.getCourseIntroduce() : "");
        String time = "";
        // Only values longer than 10 characters are converted; a value of 10 characters or fewer
        // leaves time empty, so the row shows just the label, as it does when publishTime is null.
        if (bean.getPublishTime() != null && bean.getPublishTime().length() > 10) {
            time = DataUtils.stringTimetoHanzi(bean.getPublishTime());
        }
        baseViewHolder.setText(R.id.tv_date, bean.getPublishTime() != null ? "发布时间：" + time : "发布时间：");
        TextView tv_more=baseViewHolder.getView(R.id.tv_more);
        TextView line1=baseViewHolder.getView(R.id.view_line);

        // Compares the holder position with the data size: with 5 items, the row at position 5
        // shows tv_more and hides the divider. Every other row does the reverse, which also resets
        // recycled views.
        if(baseViewHolder.getPosition()==getData().size()&&isMore) {
            line1.setVisibility(View.GONE);
            tv_more.setVisibility(View.VISIBLE);
        }else{
            line1.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.GONE);
        }
    }

    public void setNotifyItemChanged(VideoinfoBean setresultVideoinfo) {
        if(setresultVideoinfo.shipinReturnId!=null&&Integer.valueOf(setresultVideoinfo.readCount)!=null&&Integer.valueOf(setresultVideoinfo.likeCount)!=null&&Integer.valueOf(setresultVideoinfo.collectCount)!=null) {

            // Every row whose id equals shipinReturnId gets the three counts and is redrawn
            // through notifyItemChanged. Duplicate ids are all updated, and no match changes
            // nothing.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getId().equals(setresultVideoinfo.shipinReturnId)) {
                    getData().get(i).setReadCount(setresultVideoinfo.readCount);
                    getData().get(i).setLikeCount(setresultVideoinfo.likeCount);
                    getData().get(i).setCollectCount(setresultVideoinfo.collectCount);
                    getData().get(i).setId(setresultVideoinfo.shipinReturnId);
                    notifyItemChanged(i);
                }
            }
        }
    }
}
