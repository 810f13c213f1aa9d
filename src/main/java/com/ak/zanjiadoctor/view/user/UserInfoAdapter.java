/*
 * Binds each role-menu entry of the doctor's profile list to a row of fragment_user_item, showing
 * its name and icon and, for three menu codes, extra content. The introduction and speciality rows
 * read their text from the stored UserDoctorBean and open InputActivity for editing. The signature
 * row shows a red hint when no signature is set. Expansion state lives in openshanchang and
 * openjianjie, and the signature flag lives in hasqianming. The change and set methods flip these
 * flags and call notifyDataSetChanged, so convert re-runs for every row.
 */
package com.ak.zanjiadoctor.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.utils.FontSize;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.view.user.input.InputActivity;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class UserInfoAdapter extends AutoQuickAdapter<MenuByRoleBean.ChildMenuListBean, AutoViewHolder> {
    /**
     * True while the "doctor-my-goodAt" row is expanded; convert reads it to pick the arrow and
     * show the content block.
     */
    public boolean openshanchang = false;
    /**
     * True while the "doctor-my-intrduce" row is expanded; it works like openshanchang.
     */
    public boolean openjianjie = false;
    //是否展示签名
    public boolean hasqianming = true;

    public UserInfoAdapter(List<MenuByRoleBean.ChildMenuListBean> data) {
        super(R.layout.fragment_user_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MenuByRoleBean.ChildMenuListBean item) {
        // A blank menuName is shown as an empty label.
        helper.setText(R.id.tv_remark_hint, StringUtils.isBlank(item.menuName) ? "" : item.menuName);
        // Rows are recycled, so the hint view is hidden first and shown again only by the branches
        // below that need it.
        helper.setGone(R.id.tv_jianjie, false);
        // The icon is loaded only when a path is present, and the path is passed through
        // FileUrlUtil.getUrl before loading.
        if (item.menuIcon != null) {
            ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(FileUrlUtil.getUrl(item.menuIcon), (ImageView) helper.getView(R.id.iv_icon)));
        }
        TextView mTextView = helper.getView(R.id.tv_remark_content);
        AutoRelativeLayout mAutoRelativeLayout = helper.getView(R.id.rl_remark_content);
        //"doctor-my-intrduce" 个人简介
        //"doctor-my-goodAt" 擅长
        if (item.menuCode.equals("doctor-my-intrduce")) {
            helper.setGone(R.id.tv_jianjie, true);
            if (StringUtils.isEmpty(UserDoctorBean.getUserDoctorBean(mContext).getIntroduce())) {
                mTextView.setText("暂无简介");
                helper.setText(R.id.tv_jianjie, "暂无简介");
            } else {
                mTextView.setText(UserDoctorBean.getUserDoctorBean(mContext).getIntroduce());
                helper.setText(R.id.tv_jianjie, UserDoctorBean.getUserDoctorBean(mContext).getIntroduce());
            }
            mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen opens only when isFastClick returns true. It gets the
                    // current introduction and request code 100, so results can be told apart from
                    // speciality edits.
                    if (StrUtil.isFastClick())
                        InputActivity.toActivity(mContext, "更改简介", UserDoctorBean.getUserDoctorBean(mContext).getIntroduce(), 100);
                }
            });
        } else if (item.menuCode.equals("doctor-my-goodAt")) {
            helper.setGone(R.id.tv_jianjie, true);
            if (StringUtils.isEmpty(UserDoctorBean.getUserDoctorBean(mContext).getSpeciality())) {
                mTextView.setText("暂无简介");
                helper.setText(R.id.tv_jianjie, "暂无简介");
            } else {
                mTextView.setText(UserDoctorBean.getUserDoctorBean(mContext).getSpeciality());
                helper.setText(R.id.tv_jianjie, UserDoctorBean.getUserDoctorBean(mContext).getSpeciality());
            }
            mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gate as the introduction row, but it passes the current speciality and
                    // request code 200.
                    if (StrUtil.isFastClick())
                        InputActivity.toActivity(mContext, "更改擅长", UserDoctorBean.getUserDoctorBean(mContext).getSpeciality(), 200);
                }
            });
        }
        // The arrow is reset to the collapsed icon first, so a recycled row never keeps a down
        // arrow from an expanded row.
        helper.setImageResource(R.id.nextiv, R.drawable.icon_subordinate_arrow);
        //"doctor-my-goodAt" 擅长
        if (item.menuCode.equals("doctor-my-goodAt")) {
            // An expanded row shows the down arrow and the content block; a collapsed row hides
            // the block.
            if (openshanchang) {
                helper.setImageResource(R.id.nextiv, R.drawable.icon_dow_arrow);
                mAutoRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.nextiv, R.drawable.icon_subordinate_arrow);
                mAutoRelativeLayout.setVisibility(View.GONE);
            }
        } else if (item.menuCode.equals("doctor-my-intrduce")) {
            if (openjianjie) {
                helper.setImageResource(R.id.nextiv, R.drawable.icon_dow_arrow);
                mAutoRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.nextiv, R.drawable.icon_subordinate_arrow);
                mAutoRelativeLayout.setVisibility(View.GONE);
            }
        } else {
            // Rows with any other menu code never show the content block.
            mAutoRelativeLayout.setVisibility(View.GONE);
        }

        // The hint colour is reset on every bind because the signature branch may have painted
        // this recycled view red.
        helper.setTextColor(R.id.tv_jianjie, mContext.getResources().getColor(R.color.text_color_999));
        if (item.menuCode.equals("doctor-my-signSet")) {
            helper.setGone(R.id.tv_jianjie, true);
            // With a signature the hint is empty; without one it reads "未设置" in red.
            if (hasqianming) {
                helper.setText(R.id.tv_jianjie, "");
                helper.setTextColor(R.id.tv_jianjie, mContext.getResources().getColor(R.color.text_color_999));

            } else {
                helper.setText(R.id.tv_jianjie, "未设置");
                helper.setTextColor(R.id.tv_jianjie, mContext.getResources().getColor(R.color.red));
            }
        }
        // Text sizes are reapplied on each bind through FontSize, with 16, 12 and 15 as the sizes
        // for the name, hint and content views.
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.tv_remark_hint), 16, 2);
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.tv_jianjie), 12, 2);
        FontSize.setViewSizeadapter(mContext, (TextView) helper.getView(R.id.tv_remark_content), 15, 2);
    }

    /**
     * Flips the speciality row and collapses the introduction row, so these two toggles leave at
     * most one of the rows open. notifyDataSetChanged then rebinds every row so the change shows.
     */
    public void changeshanchang() {
        openshanchang = !openshanchang;
        openjianjie = false;
        notifyDataSetChanged();
    }

    public void changejianjie() {
        openjianjie = !openjianjie;
        openshanchang = false;
        notifyDataSetChanged();
    }


    /**
     * Stores whether a signature exists and rebinds the rows so the signature row's hint updates.
     */
    public void setshowqianming(boolean curshowqianming) {
        hasqianming = curshowqianming;
        notifyDataSetChanged();

    }


}
