/*
 * On open it records the start time and asks the presenter to mark the course read. Once that
 * replies, success or failure, it loads the course info; comments load at the same time. Collect
 * and like send the opposite of the current flag and reload the info on success, so the button
 * text follows the server. Sending a comment clears the box and reloads the list on success. Back
 * computes the watched seconds, saves them, and finishes after the save replies in either outcome.
 */
package com.ak.zanjiadoctor.view.home.playvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.module.bean.Pinglun;
import com.ak.zanjiahealth.module.bean.VideoinfoBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;

import javax.inject.Inject;

/**
 * A course video: its details and counts, its comments, collect and like (toggled by type "1" add /
 * "0" remove), the doctor's comment, and the view record saved when the screen is left.
 */
public class PlayActivity extends BaseAppCompatActivity implements PlayContract.View {
    /**
     * Intent extra key for the course id read in init.
     */
    public static final String COURSE_ID = "id";

    @Inject
    PlayPresenter presenter;

    /**
     * Read from the intent once; every request on this screen uses it.
     */
    private String courseId;
    /**
     * Latest course info. It is null until the first load returns, or after a null reply; while it
     * is null, collect and like do nothing.
     */
    private VideoinfoBean info;
    /**
     * Wall-clock time when init ran; the watched time sent on back starts here.
     */
    private long openedAt;
    private TextView tvName;
    private TextView tvIntroduce;
    private TextView tvCounts;
    private TextView tvCollect;
    private TextView tvLike;
    private EditText etComment;
    private LinearLayout llComments;

    /**
     * cls lets callers start any activity with the same extra.
     */
    public static void toActivitywithid(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(COURSE_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        initCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
        courseId = getIntent().getStringExtra(COURSE_ID);
        openedAt = System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("课程详情");
        // The title bar's back goes through onBackPressed, so the watch time is saved there too.
        titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvName = findViewById(R.id.tv_video_name);
        tvIntroduce = findViewById(R.id.tv_video_introduce);
        tvCounts = findViewById(R.id.tv_video_counts);
        tvCollect = findViewById(R.id.tv_collect);
        tvLike = findViewById(R.id.tv_like);
        etComment = findViewById(R.id.et_comment);
        llComments = findViewById(R.id.ll_comments);
    }

    @Override
    protected void initData() {
        // loadInfo runs only after readViewInfo replies, so the info is fetched after the read is
        // recorded; it also runs on failure so the page still fills.
        presenter.readViewInfo(courseId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                loadInfo();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                loadInfo();
            }
        });
        // Comments do not wait for the read record and load at once.
        loadComments();
    }

    @Override
    protected void initListener() {
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    return;
                }
                // Example: collectFlag "1" sends "0"; any other value, including null, sends "1".
                presenter.Shoucangshipin(courseId, "1".equals(info.collectFlag) ? "0" : "1", reload());
            }
        });
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    return;
                }
                // Same toggle as collect, applied to likeFlag.
                presenter.Likeshipin(courseId, "1".equals(info.likeFlag) ? "0" : "1", reload());
            }
        });
        findViewById(R.id.tv_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(text)) {
                    ToastCenterUtils.toastCentershow(PlayActivity.this, "请输入评论内容");
                    return;
                }
                presenter.Gopinglunshipin(courseId, text, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) {
                        // Cleared only on success, so a failed send keeps the text for another
                        // try.
                        etComment.setText("");
                        loadComments();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(PlayActivity.this, errorInfo);
                    }
                });
            }
        });
    }

    /**
     * Creates a fresh subscriber per call; on success it refreshes the info so flags and counts
     * update.
     */
    private SubscriberNetWork<Object> reload() {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                loadInfo();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(PlayActivity.this, errorInfo);
            }
        };
    }

    private void loadInfo() {
        presenter.getCourseInfo(courseId, new SubscriberNetWork<VideoinfoBean>() {
            @Override
            public void showNetResult(VideoinfoBean bean) {
                // Stored even when null, so the toggles stop acting until a later load succeeds.
                info = bean;
                if (bean == null) {
                    return;
                }
                tvName.setText(bean.courseName);
                tvIntroduce.setText(bean.courseIntroduce);
                // Example: readCount 12, likeCount 3 and collectCount 5 give "观看 12  点赞 3  收藏 5".
                tvCounts.setText("观看 " + bean.readCount + "  点赞 " + bean.likeCount + "  收藏 " + bean.collectCount);
                tvCollect.setText("1".equals(bean.collectFlag) ? "已收藏" : "收藏");
                tvLike.setText("1".equals(bean.likeFlag) ? "已点赞" : "点赞");
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(PlayActivity.this, errorInfo);
            }
        });
    }

    private void loadComments() {
        // First page only, with PAGE_SIZE as the page size and page "1".
        presenter.getpinglunList(String.valueOf(PAGE_SIZE), "1", courseId, new SubscriberNetWork<Pinglun>() {
            @Override
            public void showNetResult(Pinglun pinglun) {
                // Cleared before the null check, so an empty reply leaves no old comments.
                llComments.removeAllViews();
                if (pinglun == null || pinglun.list == null) {
                    return;
                }
                for (Pinglun.ListBean item : pinglun.list) {
                    TextView tv = new TextView(PlayActivity.this);
                    tv.setText(item.userName + ": " + item.assessContent);
                    llComments.addView(tv);
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
            }
        });
    }

    /** Records how many seconds the course was watched before leaving. */
    @Override
    public void onBackPressed() {
        // Whole seconds, truncated: 95 400 ms since init gives "95".
        String seconds = String.valueOf((System.currentTimeMillis() - openedAt) / 1000);
        // courseId is passed for both id parameters. finish waits for the reply in either outcome,
        // so the screen stays open until the save answers.
        presenter.saveViewInfo(courseId, courseId, seconds, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
                finish();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                finish();
            }
        });
    }
}
