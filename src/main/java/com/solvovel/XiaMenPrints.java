/*
 * Builds a service ticket from its bean and prints it on a Pos printer, either as one drawn bitmap
 * or as GBK text lines. The printer is asked for its status before anything is sent. The title and
 * the "label：value" lines are then built once, and each copy is printed from them, followed by
 * three blank feeds and an optional cut. The cash drawer and the beeper, when asked for, fire once
 * after all copies. The status query is repeated at the end only when the caller asks for it.
 */
package com.solvovel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

/** Lays a service ticket out from its bean and prints it through a Pos. */
public class XiaMenPrints {
    /**
     * Charset used for every string sent in text mode, both the title and the lines.
     */
    private static final String ENCODING = "GBK";

    /**
     * Prints nPrintCount copies of the ticket; false when the printer does not answer (not
     * connected), or, with bCheckReturn, when it does not answer after printing.
     */
    public static boolean PrintTicket(XiamenDybean.listBean bean, Context context, Pos pos, int nPrintWidth,
                                      boolean bCutter, boolean bDrawer, boolean bBeeper, int nPrintCount,
                                      int nPrintContent, int nCompressMethod, boolean bCheckReturn) {
        byte[] status = new byte[1];
        // A null bean or a printer that does not answer the status query returns false before
        // anything is sent.
        if (bean == null || !pos.POS_QueryStatus(status, 3000, 2)) {
            return false;
        }
        // A null or empty title falls back to the fixed default heading.
        String title = TextUtils.isEmpty(bean.title) ? "履约服务单" : bean.title;
        // Built once and reused for every copy.
        List<String> lines = lines(bean);
        for (int i = 0; i < nPrintCount; i++) {
            // Only the value 1 selects bitmap printing; every other value prints as text.
            if (nPrintContent == 1) {
                // The bitmap is drawn again for each copy.
                pos.POS_PrintPicture(picture(title, lines, nPrintWidth), nPrintWidth, 0, nCompressMethod);
            } else {
                pos.POS_S_Align(1);
                pos.POS_S_TextOut(title, ENCODING, 0, 1, 1, 0, 0x08);
                pos.POS_FeedLine();
                pos.POS_S_Align(0);
                for (String line : lines) {
                    pos.POS_S_TextOut(line, ENCODING, 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
            }
            // Three feeds follow each copy, before the cut.
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            if (bCutter) {
                pos.POS_CutPaper();
            }
        }
        // The drawer and the beeper run once per call, not once per copy.
        if (bDrawer) {
            pos.POS_KickDrawer(0, 100);
        }
        if (bBeeper) {
            pos.POS_Beep(1, 500);
        }
        // Without bCheckReturn the result is true once the first status query has passed.
        return !bCheckReturn || pos.POS_QueryStatus(status, 3000, 2);
    }

    /** The ticket's lines, "label：value", in print order; the collaborators only when named. */
    private static List<String> lines(XiamenDybean.listBean b) {
        // The ten resident and service fields always get a line, even when empty; the six
        // collaborator fields only get one when they have a value.
        List<String> lines = new ArrayList<>();
        add(lines, "服务机构", b.fuwujigou, true);
        add(lines, "姓名", b.xingming, true);
        add(lines, "性别", b.xingbie, true);
        add(lines, "年龄", b.nianling, true);
        add(lines, "身份证号", b.shenfenzheng, true);
        add(lines, "联系电话", b.lianxidianhua, true);
        add(lines, "服务包", b.fuwubao, true);
        add(lines, "服务项目", b.fuwuxiangmu, true);
        add(lines, "服务时间", b.fuwushijian, true);
        add(lines, "服务医生", b.fuwuyisheng, true);
        add(lines, "协同医生", b.xietongyisheng, false);
        add(lines, "协同医生机构", b.xietongyishengorg, false);
        add(lines, "协同护士", b.xietonghushi, false);
        add(lines, "协同护士机构", b.xietonghushiorg, false);
        add(lines, "协同公卫人员", b.xietonggonggongweisheng, false);
        add(lines, "协同公卫机构", b.xietonggonggongweishengorg, false);
        return lines;
    }

    private static void add(List<String> lines, String label, String value, boolean always) {
        // A null value on an always-shown field still prints its label, as in "姓名：".
        if (always || !TextUtils.isEmpty(value)) {
            lines.add(label + "：" + (value == null ? "" : value));
        }
    }

    /** The ticket drawn black on white, nPrintWidth dots wide. */
    private static Bitmap picture(String title, List<String> lines, int width) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(24);
        // Row pitch in pixels. The title sits on row 1, row 2 is left blank, and the lines start
        // on row 3.
        int lineHeight = 32;
        // The height holds the title, the blank row and n lines, plus the descent so the last
        // line's descenders fit. For example, 10 lines give 32 × 12 = 384 pixels plus
        // ceil(descent).
        Bitmap bmp = Bitmap.createBitmap(width, lineHeight * (lines.size() + 2) + (int) Math.ceil(paint.descent()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // A new ARGB bitmap starts transparent, so it is filled white before any text is drawn.
        canvas.drawColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, width / 2f, lineHeight, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < lines.size(); i++) {
            // Baselines run 96, 128, … for i = 0, 1, … The last one, 32 × (n + 2), matches the
            // bitmap height before the descent is added.
            canvas.drawText(lines.get(i), 0, lineHeight * (i + 3), paint);
        }
        return bmp;
    }
}
