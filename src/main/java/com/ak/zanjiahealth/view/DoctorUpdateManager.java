/*
 * Shows a MaterialDialog offering the newer version described by a CheckUpdateBean. 立即更新 closes
 * the dialog and opens the bean's URL with ACTION_VIEW, so another app fetches the file. 以后再说 only
 * closes the dialog.
 */
package com.ak.zanjiahealth.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ak.zanjiahealth.module.bean.CheckUpdateBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * The settings' update check: offers a newer version and hands its download address to the
 * system to fetch.
 */
public class DoctorUpdateManager {
    private final Context context;
    private MaterialDialog dialog;

    public DoctorUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new dialog and overwrites the field. The button listeners read the field
     * when tapped, so they close whichever dialog was opened last.
     */
    public void openUpdateDialog(final CheckUpdateBean checkUpdateBean) {
        dialog = new MaterialDialog(context)
                .setTitle("发现新版本 " + checkUpdateBean.getLastVersion())
                .setMessage("是否立即下载更新？")
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // ActivityNotFoundException means no installed app can open the URL. That
                        // case becomes a toast instead of ending the screen with an uncaught
                        // exception.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkUpdateBean.getUrl())));
                        } catch (ActivityNotFoundException e) {
                            ToastCenterUtils.toastCentershow(context, "无法打开下载地址");
                        }
                    }
                })
                .setNegativeButton("以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
