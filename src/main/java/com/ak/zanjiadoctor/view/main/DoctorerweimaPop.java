package com.ak.zanjiadoctor.view.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The doctor's QR card: avatar, name, title, "title|department", organisation and the QR picture.
 * guoqily covers the picture while the code has expired (its tap asks for a new code);
 * xiazaitupian is the card's button under the picture. The home tab fills every view.
 */
public class DoctorerweimaPop extends BasePopupWindow {

    public ImageView icon;
    public TextView name;
    public TextView zhiwei;
    public TextView keshi;
    public TextView dizhi;
    public ImageView iverweima;
    public View guoqily;
    public TextView xiazaitupian;

    public DoctorerweimaPop(Context context) {
        super(context);
        setDismissWhenTouchOuside(true);
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_doctor_erweima);
        icon = v.findViewById(R.id.erweima_pop_icon);
        name = v.findViewById(R.id.erweima_pop_name);
        zhiwei = v.findViewById(R.id.erweima_pop_zhiwei);
        keshi = v.findViewById(R.id.erweima_pop_keshi);
        dizhi = v.findViewById(R.id.erweima_pop_dizhi);
        iverweima = v.findViewById(R.id.erweima_pop_iverweima);
        guoqily = v.findViewById(R.id.erweima_pop_guoqily);
        xiazaitupian = v.findViewById(R.id.erweima_pop_xiazaitupian);
        return v;
    }
}
