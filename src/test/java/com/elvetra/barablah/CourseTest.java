package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.course.CoureseFragment;
import com.elvetra.barablah.activity.course.Vp_Operation;
import com.elvetra.barablah.activity.course.Vp_Test;
import com.elvetra.barablah.activity.course.Vp_kouyu;
import com.elvetra.barablah.activity.mine.MyCourseListActivity;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.utils.MMKVUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J10, J12, J13: the course tab, doing homework, the placement test. */
public class CourseTest extends AppTestBase {

    @Test
    public void j12_courseTabListsPracticeHomeworkAndTests() throws Exception {
        MainActivity main = openMain();
        CoureseFragment course = courseTab(main);
        ViewPager pager = course.getView().findViewById(R.id.vp);
        RecyclerView practice = list(course, Vp_kouyu.class);
        waitUntil("the oral practice", () -> practice.getAdapter().getItemCount() == 2);
        practice.measure(0, 0);
        practice.layout(0, 0, 720, 2000);

        pager.setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() >= 2);
        // only the student's own homework, newest first
        assertEquals(2, homework.getAdapter().getItemCount());
        View first = row(homework, 0);
        assertEquals("Unit 0 homework", ((TextView) first.findViewById(R.id.tv_work_name)).getText().toString());
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("已批改", ((TextView) first.findViewById(R.id.tv_pigai)).getText().toString());

        // load-more asks for page 2, which is empty: the rows stay and loading more stops
        SmartRefreshLayout refresh = (SmartRefreshLayout) homework.getParent();
        refresh.autoLoadMore();
        waitUntil("the empty second page", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None
                && noMoreData(refresh));
        assertEquals(2, homework.getAdapter().getItemCount());

        pager.setCurrentItem(2);
        RecyclerView tests = list(course, Vp_Test.class);
        waitUntil("the tests", () -> tests.getAdapter().getItemCount() >= 1);
        View test = row(tests, 0);
        assertEquals("未开始", ((TextView) test.findViewById(R.id.tv_paper_state)).getText().toString());

        course.getView().findViewById(R.id.imageInteractionOnlineClass).performClick();
        next(main, MyCourseListActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the stand-in as the app does after login, then follows the start to MainActivity. */
    MainActivity openMain() throws Exception {
        JsonObject login = post("api/student/account/signin", "{\"account\":\"13800000001\",\"password\":\"secret1\"}");
        JsonObject info = login.getAsJsonObject("data");
        MMKVUtils.saveUserToken(info.get("xauthToken").getAsString());
        MMKVUtils.saveRegisterId(Integer.parseInt(info.get("id").getAsString()));
        MyApplication.commonHeaders.put("x-auth-token", info.get("xauthToken").getAsString());
        SPUtils.getInstance().put("isFirstApp", false);
        grantAllPermissions();
        Activity flash = launchApp();
        idle(1300);
        return next(flash, MainActivity.class);
    }

    static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("barablah.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps the bottom tab with that title. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("a view reading " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static CoureseFragment courseTab(MainActivity main) {
        clickText(main.getWindow().getDecorView(), "校园课堂");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoureseFragment) {
                return (CoureseFragment) f;
            }
        }
        throw new AssertionError("the course tab is shown");
    }

    static RecyclerView list(CoureseFragment course, Class<? extends Fragment> page) {
        for (Fragment f : course.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rcy_data);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is shown");
    }

    /** The row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
