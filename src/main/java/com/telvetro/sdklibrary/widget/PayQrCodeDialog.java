/*
 * Shows a payment QR code with an optional tip line and a countdown of the time left to pay. The
 * image comes from qrCodeUrl when that is not empty; otherwise onCreate asks
 * ConsultCtrl.getMpQrCode for it by id and type and loads the returned address with Glide. The
 * countdown starts in onCreate only for a positive surplusTime, and dismiss stops it. The close
 * and family-pay buttons only call the listener.
 */
package com.telvetro.sdklibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;

/**
 * The payment QR code of a reservation (type 0) or an inquiry (type 1), fetched by
 * ConsultCtrl.getMpQrCode unless its address is given, with the time left to pay counting down
 * when there is one, a close button and "请家人代付" (doReplacePay).
 */
public class PayQrCodeDialog extends Dialog {
    private final String qrCodeUrl;
    private final String id;
    /**
     * Milliseconds left to pay; zero or less hides the countdown line.
     */
    private final long surplusTime;
    private final int type;
    private final String tip;
    private ClickListenerInterface clickListenerInterface;
    private CountDownTimer timer;

    public interface ClickListenerInterface {
        void doClose();

        void doReplacePay();
    }

    public PayQrCodeDialog(Context context, String qrCodeUrl, String id, long surplusTime, int type) {
        // Passes an empty tip, which hides the tip line in onCreate.
        this(context, qrCodeUrl, id, surplusTime, type, "");
    }

    public PayQrCodeDialog(Context context, String qrCodeUrl, String id, long surplusTime, int type, String tip) {
        super(context);
        this.qrCodeUrl = qrCodeUrl;
        this.id = id;
        this.surplusTime = surplusTime;
        this.type = type;
        this.tip = tip;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_pay_qrcode);
        final ImageView ivQrCode = findViewById(R.id.iv_qrCode);
        final TextView tvTime = findViewById(R.id.tv_surplusTime);
        TextView tvTip = findViewById(R.id.tv_qrTip);
        if (StringUtils.isEmptyWithNullStr(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(tip);
        }
        findViewById(R.id.tv_qrClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doClose();
                }
            }
        });
        findViewById(R.id.tv_replacePay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doReplacePay();
                }
            }
        });
        if (!StringUtils.isEmptyWithNullStr(qrCodeUrl)) {
            Glide.with(getContext()).load(qrCodeUrl).into(ivQrCode);
        } else {
            ConsultCtrl.getMpQrCode(id, type, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data, String msg, String code) {
                    // The answer arrives after the request returns; a dialog dismissed in the
                    // meantime is skipped, and an empty address leaves the image blank.
                    if (isShowing() && !StringUtils.isEmptyWithNullStr(data)) {
                        Glide.with(getContext()).load(data).into(ivQrCode);
                    }
                }

                @Override
                protected void onAPIFailure(String data, String msg, String code) {
                    // On failure only the server's message is shown; the image stays empty and the
                    // dialog stays open.
                    ToastUtil.showMessage(msg);
                }
            });
        }
        if (surplusTime > 0) {
            // Ticks every 1000 ms; the first tick comes at once, so the line is filled right after
            // onCreate.
            timer = new CountDownTimer(surplusTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds, truncated: 125400 ms left gives s = 125, shown as 02:05.
                    long s = millisUntilFinished / 1000;
                    tvTime.setText(String.format("请在 %02d:%02d 内完成支付", s / 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // The dialog is not closed on timeout; it keeps showing with this text until
                    // dismissed.
                    tvTime.setText("已超时");
                }
            }.start();
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // timer is null when surplusTime was not positive or onCreate never ran; canceling it
        // stops onTick writing to the views after the dialog is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }
}
