/*
 * Lists doctors for booking. Each DoctorInfoModel row shows a round photo, name, bracketed title,
 * department and a short introduction, plus separate morning and afternoon buttons driven by a
 * JSON working-status string. Bookable half-days get click listeners that call the host's
 * ItemClickInterface with the doctor, the row position and the id of the matching button, so one
 * callback serves both half-days. Listeners are cleared at the start of every bind because holders
 * are reused. setDataList only swaps the list reference, so the caller must notify the adapter
 * itself.
 */
package com.telvetro.sdklibrary.adapter.appointment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.common.config.GlideCircleTransform;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.model.appointment.DoctorInfoModel;
import com.telvetro.sdklibrary.utils.NetUtils;
import com.telvetro.sdklibrary.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDoctorAdapter extends
		RecyclerView.Adapter<SelectDoctorAdapter.CustomHolder> {
	private Context mContext;
	private List<DoctorInfoModel> mDataList;
	/**
	 * May be null; every click handler checks it, and the list, before calling.
	 */
	private ItemClickInterface mListener;// 监听器

	public SelectDoctorAdapter(Context context, List<DoctorInfoModel> dataList,
			ItemClickInterface listener) {
		mContext = context;
		mDataList = dataList;
		mListener = listener;
	}

	public void setDataList(List<DoctorInfoModel> dataList) {
		this.mDataList = dataList;
	}

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_doctor_select, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // position and itemData are final so the click handlers report the row bound here, not a
        // later row that reuses this holder.
        final DoctorInfoModel itemData = mDataList.get(position);
        if (null != itemData) {
            // 医生职称
            holder.tv_title
                    .setText(StringUtils.isEmptyWithNullStr(itemData
                            .getTitleName()) ? "" : "["
                            + itemData.getTitleName() + "]");
            // 科室
            DoctorInfoModel.DeptInfoBean deptInfoBean = itemData.getDeptInfo();
            // A missing department object gives empty text instead of leaving the text a recycled
            // row showed.
            if (null != deptInfoBean) {
                holder.tv_deptName.setText(StringUtils
                        .processNullStr(deptInfoBean.getDeptName()));
            } else {
                holder.tv_deptName.setText("");
            }
            // 医生姓名
            holder.tv_doctorName.setText(StringUtils.processNullStr(itemData
                    .getStaffName()));
            // The title view is always made visible, so an empty title shows as blank text.
            holder.tv_title.setVisibility(View.VISIBLE);
            // 擅长
            if (!StringUtils.isEmptyWithNullStr(itemData.getSkill())) {
                // Skill is preferred, and the intro field is used only when skill is empty.
                holder.tv_intro.setText("医生介绍："
                        + StringUtils.processNullStr(itemData.getSkill()));
            } else {
                //通常使用擅长，没有擅长使用 医生介绍
                holder.tv_intro.setText("医生介绍："
                        + StringUtils.processNullStr(itemData.getIntro()));
            }
            //都没有设置暂无介绍
            if (StringUtils.isEmptyWithNullStr(itemData.getSkill()) && StringUtils.isEmptyWithNullStr(itemData.getIntro())) {
                // Runs after the branch above and overrides it when both fields are empty, so the
                // placeholder replaces the bare prefix.
                holder.tv_intro.setText("医生介绍：暂无介绍");
            }

            // Reset first because holders are recycled. Otherwise a listener left over from a
            // bookable row would still fire on a row whose half-day is stopped or full.
            holder.rel_item.setOnClickListener(null);
            holder.tv_noon.setOnClickListener(null);
            holder.tv_morning.setOnClickListener(null);
            // The JSON object holds key "1" for the morning and "2" for the afternoon. Going by
            // the labels set below, "0" means bookable, "1" stopped and "2" full.
            String workingStatus = itemData.getWorkingStatus();
            if (!StringUtils.isEmptyWithNullStr(workingStatus)) {
                try {
                    JSONObject jsonObject = new JSONObject(workingStatus);
                    // getString throws JSONException when either key is missing. The catch below
                    // prints it, and binding continues with the photo load.
                    String morning = jsonObject.getString("1");
                    String noon = jsonObject.getString("2");
                    //上下午
                    if ("0".equals(noon)) {
                        // Afternoon is handled before morning. When both are "0", the morning
                        // branch replaces the row listener, so a tap on the row reports
                        // R.id.tv_morning.
                        holder.tv_noon.setVisibility(View.VISIBLE);
                        holder.tv_noon.setText("预约下午");
                        holder.tv_noon.setBackgroundResource(R.drawable.shape_blue1_stoke25);
                        holder.tv_noon.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                        holder.tv_noon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mListener && null != mDataList) {
                                    mListener.onItemClick(itemData, position, R.id.tv_noon);
                                }
                            }
                        });
                        // A tap anywhere on the row books the same half-day as the button.
                        holder.rel_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mListener && null != mDataList) {
                                    mListener.onItemClick(itemData, position, R.id.tv_noon);
                                }
                            }
                        });
                    } else if ("1".equals(noon)) {
                        // The stopped and full states set no listener, so after the reset above
                        // the button does nothing when tapped.
                        holder.tv_noon.setVisibility(View.VISIBLE);
                        holder.tv_noon.setText("下午停诊");
                        holder.tv_noon.setBackgroundResource(R.drawable.shape_red_stoke25);
                        holder.tv_noon.setTextColor(ContextCompat.getColor(mContext, R.color.red));

                    } else if ("2".equals(noon)) {
                        holder.tv_noon.setVisibility(View.VISIBLE);
                        holder.tv_noon.setText("下午约满");
                        holder.tv_noon.setBackgroundResource(R.drawable.shape_bbb_stoke25);
                        holder.tv_noon.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb));
                    } else {
                        // Unknown afternoon codes use INVISIBLE, which keeps the button's space,
                        // while unknown morning codes below use GONE.
                        holder.tv_noon.setVisibility(View.INVISIBLE);
                    }

                    if ("0".equals(morning)) {
                        holder.tv_morning.setVisibility(View.VISIBLE);
                        holder.tv_morning.setText("预约上午");
                        holder.tv_morning.setBackgroundResource(R.drawable.shape_blue1_stoke25);
                        holder.tv_morning.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4785ff));
                        holder.tv_morning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mListener && null != mDataList) {
                                    mListener.onItemClick(itemData, position, R.id.tv_morning);
                                }
                            }
                        });
                        holder.rel_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mListener && null != mDataList) {
                                    mListener.onItemClick(itemData, position, R.id.tv_morning);
                                }
                            }
                        });
                    } else if ("1".equals(morning)) {
                        holder.tv_morning.setVisibility(View.VISIBLE);
                        holder.tv_morning.setText("上午停诊");
                        holder.tv_morning.setBackgroundResource(R.drawable.shape_red_stoke25);
                        holder.tv_morning.setTextColor(ContextCompat.getColor(mContext, R.color.red));

                    } else if ("2".equals(morning)) {
                        holder.tv_morning.setVisibility(View.VISIBLE);
                        holder.tv_morning.setText("上午约满");
                        holder.tv_morning.setBackgroundResource(R.drawable.shape_bbb_stoke25);
                        holder.tv_morning.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb));
                    } else {
                        holder.tv_morning.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The photo is cropped to fill and made round by GlideCircleTransform. Every form
            // Glide produces is cached on disk, and the default doctor image is shown if loading
            // fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.drawable.defaultdoctor)
                    .skipMemoryCache(false).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(mContext));
            // The photo path is passed with SConstant.Internet_HOST through NetUtils.Judgeurl, and
            // that result is what Glide loads.
            Glide.with(mContext)
                    .load(NetUtils.Judgeurl(itemData.getPhoto(),
                            SConstant.Internet_HOST))
                    .apply(options).into(holder.iv_photo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null != mDataList ? mDataList.size() : 0;
    }

    class CustomHolder extends RecyclerView.ViewHolder {
        RelativeLayout rel_item;
        ImageView iv_photo;
        TextView tv_doctorName;
	TextView tv_title;
        TextView tv_deptName;
        TextView tv_intro;
        TextView tv_morning;
        TextView tv_noon;

        CustomHolder(View itemView) {
            super(itemView);
            rel_item = (RelativeLayout) itemView.findViewById(R.id.rel_item);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_doctorName = (TextView) itemView
                    .findViewById(R.id.tv_doctorName);
            tv_title = (TextView) itemView
                    .findViewById(R.id.tv_title);
            tv_deptName = (TextView) itemView.findViewById(R.id.tv_deptName);
            tv_intro = (TextView) itemView.findViewById(R.id.tv_intro);
            tv_morning = (TextView) itemView.findViewById(R.id.tv_morning);
            tv_noon = (TextView) itemView.findViewById(R.id.tv_noon);
        }
    }

    public interface ItemClickInterface {
        /**
         * view_id is always R.id.tv_morning or R.id.tv_noon, which tells the host which half-day
         * was chosen.
         */
        void onItemClick(DoctorInfoModel doctorInfo, int position, int view_id);
    }
}
