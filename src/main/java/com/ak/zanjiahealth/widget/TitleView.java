/*
 * Title bar view. The constructor inflates common_title_view, points both right-side buttons at
 * one click forwarder and makes back finish the host activity. It then applies the TitleView
 * attributes: background colour, back visibility, title, and the right button's mode, text and
 * icon. The getters expose each part so screens can change them after inflation.
 */
package com.ak.zanjiahealth.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zanjiahealth.R;

/**
 * 通用标题栏：返回按钮、标题、右侧文字或图标按钮和底部分隔线，由 R.styleable.TitleView 属性配置。
 */
public class TitleView extends RelativeLayout {

    /** right_btn_model values */
    public static final int TEXT_RIGHT_BTN = 0;
    /**
     * When right_btn_model is absent it reads as -1, and the right group keeps the visibility the
     * layout gives it.
     */
    public static final int IMG_RIGHT_BTN = 1;

    private RelativeLayout titlebgly;
    private TextView backView;
    private TextView tvTitle;
    private RelativeLayout rightViewGroup;
    private TextView rightTv;
    private ImageView rightIv;
    /** 标题栏底部分隔线 */
    public View title_view_line;

    private TitleViewRbtnClickListener rbtnClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is added at index 0, so any children declared inside the TitleView in XML come
        // after it and draw above it.
        View titleView = LayoutInflater.from(context).inflate(R.layout.common_title_view, this, false);
        titlebgly = titleView.findViewById(R.id.titlebgly);
        backView = titleView.findViewById(R.id.common_back);
        tvTitle = titleView.findViewById(R.id.common_title);
        rightViewGroup = titleView.findViewById(R.id.common_title_right_rl_2);
        rightTv = titleView.findViewById(R.id.common_tv_right);
        rightIv = titleView.findViewById(R.id.common_iv);
        title_view_line = titleView.findViewById(R.id.title_view_line);
        addView(titleView, 0);

        OnClickListener rightClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set after inflation.
                if (rbtnClickListener != null) {
                    rbtnClickListener.onRbtnClick();
                }
            }
        };
        rightTv.setOnClickListener(rightClick);
        rightIv.setOnClickListener(rightClick);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes only when the context is itself an Activity; when it is
                // a wrapper, the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // Without title_color the bar uses R.color.colorPrimaryTitle.
        titlebgly.setBackgroundColor(a.getColor(R.styleable.TitleView_title_color,
                ContextCompat.getColor(context, R.color.colorPrimaryTitle)));
        // The back button stays hidden unless show_back is true.
        backView.setVisibility(a.getBoolean(R.styleable.TitleView_show_back, false) ? VISIBLE : GONE);
        String title = a.getString(R.styleable.TitleView_title_str);
        if (title != null) {
            tvTitle.setText(title);
        }
        int model = a.getInt(R.styleable.TitleView_right_btn_model, -1);
        if (model != -1) {
            rightViewGroup.setVisibility(VISIBLE);
        }
        String rightText = a.getString(R.styleable.TitleView_right_btn_text);
        // Text mode with empty text still shows the group, but with no text in it.
        if (model == TEXT_RIGHT_BTN && !TextUtils.isEmpty(rightText)) {
            rightTv.setText(rightText);
            rightTv.setVisibility(VISIBLE);
        }
        int rightImg = a.getResourceId(R.styleable.TitleView_right_btn_img, 0);
        if (rightImg != 0) {
            // The icon is set whenever given, so a caller may show it later with getRightIv().
            rightIv.setImageResource(rightImg);
            if (model == IMG_RIGHT_BTN) {
                rightIv.setVisibility(VISIBLE);
            }
        }
        // The TypedArray is recycled after the last read; using it after this line is not allowed.
        a.recycle();
    }

    /** 标题栏背景（整条） */
    public RelativeLayout gettitlebgly() {
        return titlebgly;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /** The back button, a TextView; by default its click finishes the activity. */
    public View getBackTv() {
        return backView;
    }

    /** 右侧按钮的容器 */
    public RelativeLayout getRightViewGroup() {
        return rightViewGroup;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public ImageView getRightIv() {
        return rightIv;
    }

    /**
     * One listener serves both the text and the image right button.
     */
    public void setRbtnClickListener(TitleViewRbtnClickListener rbtnClickListener) {
        // Passing null removes the listener, and clicks on either right button then do nothing.
        this.rbtnClickListener = rbtnClickListener;
    }

    public interface TitleViewRbtnClickListener {
        void onRbtnClick();
    }
}
