/*
 * Custom title bar that, when built from XML attributes, inflates a shared title layout into
 * itself and sets it up from those attributes: background color, title text, an optional back
 * button that finishes the hosting Activity, and an optional right text or image button. init
 * reads the attributes into fields first; the title, back and right setup methods then work only
 * from those fields. Right-button clicks are forwarded to a listener that can be set at any time
 * afterwards, because the click handlers read the field when clicked. Getters expose the looked-up
 * child views, and most of them throw NullPointerException for a view that setup never looked up.
 */
package com.garridor;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.RxViewClickUtil;
import com.ak.zanjiadoctor.R;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @Description: 飞接合title样式定制
 */

public class GarridorTitleView extends AutoRelativeLayout {

    /**
     * Marks an attribute that was not set: initAttrs uses it as the default for the right-button
     * model, the specific model and the image resource id, and later setup steps compare against
     * it.
     */
    public static final int DEFAULT_CODE = -1;

    private Context mContext;

    /**
     * Looked up only after the title layout is added; stays null when init did not run.
     */
    AutoRelativeLayout titlebgly ;
    ImageView common_set;
    /**
     * 右侧按钮（分为普通按钮，图标按钮以及特殊按钮）
     */
    public static final int TEXT_RIGHT_BTN = 0;
    /**
     * These values are matched against right_btn_model in initRightView.
     */
    public static final int IMG_RIGHT_BTN = 1;
    public static final int SPECIFIC_RIGHT_BTN = 2;
    /**
     * 特殊按钮的类型
     */
    public static final int SPECIFIC_RIGHT_MSG = 0;
    public static final int SPECIFIC_RIGHT_LOCATION = 1;

    private TextView tvTitle;
    TextView common_tv_right_phone, right_commom_tv;
    ImageView right_commom_iv, common_iv_phone;
    View backView;
    private AutoRelativeLayout rightViewGroup;

    private String titleStr;
    private String right_btn_text;
    private int right_btn_model;
    @DrawableRes
    private int right_btn_img_reference;
    private int specific_right_btn_model;
    private boolean isShowBack;
    private int titleColor;

    /**
     * Without attributes init is never called, so nothing is inflated and every child-view getter
     * either throws or returns null.
     */
    public GarridorTitleView(Context context) {
        super(context);
        mContext = context;
    }

    public GarridorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public GarridorTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /**
     * setupview
     */
    private void init(AttributeSet attrs) {
        // initAttrs returns false for null attrs, which skips all inflation and setup.
        if (initAttrs(attrs)) {
            // Inflating with this as parent but without attaching lets the root get layout params
            // for this layout; addView at index 0 then keeps it first in child order, so later
            // children are drawn over it.
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.garridor_common_title, this, false);
            // In the layout editor preview, AutoUtils scaling, the right-button setup and all
            // click listeners are skipped.
            if (!isInEditMode()) {
                AutoUtils.auto(titleView);
            }

            initTitleView(titleView);
            initBackView(titleView);
            if (!isInEditMode()) {
                initRightView(titleView);
            }
            addView(titleView, 0);

            titlebgly = titleView.findViewById(R.id.titlebgly);
        }
    }

    public AutoRelativeLayout gettitlebgly(){
        if (titlebgly!=null){
            return titlebgly;
        }else {
            return null;
        }
    }

    /**
     * Copies every styled attribute into fields; the title color falls back to colorPrimaryTitle
     * and the show-back flag to false when absent.
     */
    private boolean initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, com.ak.zanjiahealth.R.styleable.TitleView);
            titleStr = typedArray.getString(com.ak.zanjiahealth.R.styleable.TitleView_title_str);
            isShowBack = typedArray.getBoolean(com.ak.zanjiahealth.R.styleable.TitleView_show_back, false);
            right_btn_model = typedArray.getInt(com.ak.zanjiahealth.R.styleable.TitleView_right_btn_model, DEFAULT_CODE);
            specific_right_btn_model = typedArray.getInt(com.ak.zanjiahealth.R.styleable.TitleView_specific_right_btn_model, DEFAULT_CODE);
            right_btn_text = typedArray.getString(com.ak.zanjiahealth.R.styleable.TitleView_right_btn_text);
            right_btn_img_reference = typedArray.getResourceId(com.ak.zanjiahealth.R.styleable.TitleView_right_btn_img, DEFAULT_CODE);
            titleColor = typedArray.getColor(com.ak.zanjiahealth.R.styleable.TitleView_title_color,
                    ContextCompat.getColor(getContext(), R.color.colorPrimaryTitle));
            // The TypedArray is recycled only after every read, since it must not be used
            // afterwards.
            typedArray.recycle();
            return true;
        }
        return false;
    }

    /**
     * The back view stays hidden unless show_back is true; only a visible back view gets a click
     * handler.
     */
    private void initBackView(View titleView) {
        backView = titleView.findViewById(R.id.common_back);
        if (backView != null) {
            if (!isShowBack) {
                backView.setVisibility(GONE);
            } else {
                backView.setVisibility(VISIBLE);
                if (!isInEditMode()) {
                    // The click casts the context to Activity, so a view created with a
                    // non-Activity context throws ClassCastException when the back view is
                    // clicked.
                    RxViewClickUtil.setViewClick(backView, new RxViewClickUtil.RxViewClickListener() {
                        @Override
                        public void onRxClick() {
                            ((Activity) mContext).finish();
                        }
                    });
                }
            }
        }
    }

    private void initTitleView(View titleView) {
        // The background color is applied to the whole view even when no title text is given.
        this.setBackgroundColor(titleColor);
        // All child lookups here depend on a non-empty title: with an empty title, getTvTitle,
        // getRightPhoneIV, getRightPhoneTv and getCommon_set throw, and getRightTv throws unless a
        // text right button was set up.
        if (!StringUtils.isEmpty(titleStr)) {
            tvTitle = titleView
                    .findViewById(R.id.common_title);
            if (tvTitle != null) {
                tvTitle.setText(titleStr);
                tvTitle.setVisibility(VISIBLE);
            }


            right_commom_tv = titleView
                    .findViewById(R.id.common_tv_right);
            common_tv_right_phone = titleView
                    .findViewById(R.id.common_tv_right_phone);
            right_commom_iv = titleView.findViewById(R.id.common_iv);
            common_iv_phone = titleView.findViewById(R.id.common_iv_phone);
            common_set = titleView.findViewById(R.id.common_set);

            rightViewGroup = titleView.findViewById(R.id.common_title_right_rl_2);
        }
    }

    private void initRightView(View titleView) {
        // Looked up again independently of the title, so the right button still works when the
        // title text is empty.
        rightViewGroup = titleView.findViewById(R.id.common_title_right_rl_2);
        // When right_btn_model is absent (-1) the right group is left as the layout defines it.
        if (right_btn_model != DEFAULT_CODE) {
            if (rightViewGroup != null) {
                rightViewGroup.setVisibility(VISIBLE);

                switch (right_btn_model) {
                    case TEXT_RIGHT_BTN:
                        initRightTextView(titleView);
                        break;
                    case IMG_RIGHT_BTN:
                        initRightImgView(titleView);
                        break;
                    case SPECIFIC_RIGHT_BTN:
                        initRightSpecificView();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private void initRightTextView(View titleView) {
        // A null or empty right text leaves the text view untouched and without a click handler.
        if (!StringUtils.isEmpty(right_btn_text)) {
            right_commom_tv = titleView
                    .findViewById(R.id.common_tv_right);
            if (right_commom_tv != null) {
                right_commom_tv.setVisibility(VISIBLE);
                right_commom_tv.setText(right_btn_text);
                if (!isInEditMode()) {
                    RxViewClickUtil.setViewClick(right_commom_tv, new RxViewClickUtil.RxViewClickListener() {
                        @Override
                        public void onRxClick() {
                            // The listener is read at click time, so setRbtnClickListener may be
                            // called after construction.
                            if (rbtnClickListener != null) {
                                rbtnClickListener.onRbtnClick();
                            }
                        }
                    });
                }
            }
        }
    }

    private void initRightImgView(View titleView) {
        // A resource id of -1 means the right_btn_img attribute was absent, so no image or click
        // handler is set.
        if (right_btn_img_reference != DEFAULT_CODE) {
            right_commom_iv = titleView.findViewById(R.id.common_iv);
            if (right_commom_iv != null) {
                right_commom_iv.setVisibility(VISIBLE);
                right_commom_iv.setImageResource(right_btn_img_reference);
                if (!isInEditMode()) {
                    RxViewClickUtil.setViewClick(right_commom_iv, new RxViewClickUtil.RxViewClickListener() {
                        @Override
                        public void onRxClick() {
                            if (rbtnClickListener != null) {
                                rbtnClickListener.onRbtnClick();
                            }
                        }
                    });
                }
            }
        }
    }

    private void initRightSpecificView() {
        switch (specific_right_btn_model) {
            default:
                break;
        }
    }

    /**
     * Unlike the other view getters this returns null instead of throwing when the group was never
     * looked up.
     */
    public AutoRelativeLayout getRightViewGroup() {
        return rightViewGroup;
    }

    /**
     * Throws when the title text was empty or no attributes were given, since the title view is
     * then never looked up.
     */
    public TextView getTvTitle() {
        if (tvTitle != null) {
            return tvTitle;
        } else {
            throw new NullPointerException();
        }
    }

    public View getBackTv() {
        if (backView != null) {
            return backView;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Set either by initTitleView when a title exists or by initRightTextView when a text right
     * button is configured.
     */
    public TextView getRightTv() {
        if (right_commom_tv != null) {
            return right_commom_tv;
        } else {
            throw new NullPointerException();
        }
    }

    public ImageView getRightIv() {
        if (right_commom_iv != null) {
            return right_commom_iv;
        } else {
            throw new NullPointerException();
        }
    }

    public ImageView getRightPhoneIV() {
        if (common_iv_phone != null) {
            return common_iv_phone;
        } else {
            throw new NullPointerException();
        }
    }

    public TextView getRightPhoneTv() {
        if (common_tv_right_phone != null) {
            return common_tv_right_phone;
        } else {
            throw new NullPointerException();
        }
    }

    public ImageView getCommon_set() {
        if (common_set != null) {
            return common_set;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Shared by the text and image right-button handlers; while null, their clicks do nothing.
     */
    private TitleViewRbtnClickListener rbtnClickListener;

    public void setRbtnClickListener(TitleViewRbtnClickListener rbtnClickListener) {
        this.rbtnClickListener = rbtnClickListener;
    }

    public interface TitleViewRbtnClickListener {
        void onRbtnClick();
    }
}
