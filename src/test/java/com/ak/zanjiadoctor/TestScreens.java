package com.ak.zanjiadoctor;

import static com.ak.zanjiadoctor.TestStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.view.login.LoginActivity;
import com.ak.zanjiahealth.view.login.LoginPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Steps the screen tests share: logging in, the screen a screen starts, list rows, a view by its text. */
public final class TestScreens {
    private TestScreens() {
    }

    /** Logs in on LoginActivity with the password; the intent of the MainActivity it starts. */
    public static Intent logInIntent(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.llConfirm.performClick();
        Intent next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in on LoginActivity with the password; the MainActivity it starts, set up. */
    public static MainActivity logIn(String phone, String password) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, logInIntent(phone, password)).setup().get();
    }

    /** The app's password log-in without the screen (LoginPresenter), storing the doctor's record as LoginActivity does. */
    public static void logInByPresenter(String phone, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final UserDoctorBean[] doctor = new UserDoctorBean[1];
        LoginPresenter login = new LoginPresenter(app, RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()));
        login.initSubscriptions();
        login.pwdLoginSD(phone, password, "ZJ-PUB-D-AN", new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showNetResult(UserDoctorBean bean) {
                doctor[0] = bean;
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                throw new AssertionError(errorInfo);
            }
        });
        waitFor(() -> doctor[0] != null);
        UserDoctorBean.setUserDoctorBean(app, doctor[0]);
    }

    /** The next activity the screen starts, once started. */
    public static Intent next(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue(TestStandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The next activity the screen starts, of that class, set up. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        Intent next = next(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // lets clicks through again
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The activity started with that intent, set up. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps are let through 500 ms after the last one (StrUtil.isFastClick), also across tests. */
    public static void letTapsThrough() {
        ReflectionHelpers.setStaticField(StrUtil.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays out the view's window at 1080 x 5000. */
    public static void layout(View v) {
        v.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.getRootView().layout(0, 0, 1080, 5000);
    }

    /** Data rows of the list (header, footer and empty views not counted). */
    public static int rows(RecyclerView rv) {
        layout(rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    public static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The view in that tree showing that text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
