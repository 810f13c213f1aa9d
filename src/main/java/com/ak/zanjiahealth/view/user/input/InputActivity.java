/*
 * Screen for editing one text value. toActivity passes the title, the starting text and an int
 * event type as extras. init reads the views and the type, and initView fills the title bar and
 * the box. The right button posts the trimmed text on the default EventBus, tagged with that type,
 * and then finishes the activity.
 */
package com.ak.zanjiahealth.view.user.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one text (an introduction, a speciality, a certificate number). 保存 sends the text back
 * as Event.InputEvent with the type the caller gave, and closes the screen.
 */
public class InputActivity extends CommonAppCompatActivity {
    /**
     * These keys tie toActivity to the reads in init and initView, so both sides must use the same
     * constants.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_EVENT_TYPE = "eventType";

    private TitleView titleView;
    private EditText etInput;
    private int eventType;

    public static void toActivity(Context context, String title, String content, int eventType) {
        Intent intent = new Intent(context, InputActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_EVENT_TYPE, eventType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init looks its views up with findViewById.
        setContentView(R.layout.activity_input);
        initCreate();
    }

    @Override
    protected void init() {
        titleView = findViewById(R.id.title_view);
        etInput = findViewById(R.id.et_input);
        // When no type is passed the event goes out with type 0.
        eventType = getIntent().getIntExtra(EXTRA_EVENT_TYPE, 0);
    }

    @Override
    protected void initView() {
        titleView.getTvTitle().setText(getIntent().getStringExtra(EXTRA_TITLE));
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // A null extra leaves the box empty. Otherwise the cursor is put after the last character,
        // so a 12-character text gets selection 12.
        if (content != null) {
            etInput.setText(content);
            etInput.setSelection(content.length());
        }
        // The right-side group is shown here because TitleView only makes it visible when a
        // right_btn_model attribute is set.
        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("保存");
        titleView.getRightTv().setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        titleView.setRbtnClickListener(new TitleView.TitleViewRbtnClickListener() {
            @Override
            public void onRbtnClick() {
                // The text is trimmed, so input of only spaces is sent as an empty string.
                // Subscribers tell the callers apart by eventType.
                EventBus.getDefault().post(new Event.InputEvent<Object>(eventType, etInput.getText().toString().trim()));
                finish();
            }
        });
    }
}
