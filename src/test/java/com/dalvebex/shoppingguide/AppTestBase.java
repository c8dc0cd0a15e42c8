package com.dalvebex.shoppingguide;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.IndexActivity;
import com.dalvebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dalvebex.shoppingguide.stub.ApiServer;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app against the API stand-in on this machine; requests run at once, their answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    protected ActivityController<IndexActivity> controller;
    protected IndexActivity activity;

    @Before
    public void startServer() throws Exception {
        restartServer();
        // With the immediate scheduler a request runs on the calling thread, so only the
        // main-looper delivery is left and idle finishes it; a test may install its own scheduler
        // after this.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    /**
     * Also called mid-test to bring the server back after stop. A new ApiServer replaces the old
     * one, and the clock is set again.
     */
    protected void restartServer() throws Exception {
        server = new ApiServer();
        // A fixed clock keeps time-based answers the same on every run; DdqTest relies on the
        // 12:00 round being current.
        server.clock = LocalTime.of(13, 0);
        System.setProperty(HttpRequestBuilder.API_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaHooks.reset();
    }

    /**
     * Builds IndexActivity through create, start and resume, switches to the given tab and runs
     * the looper so that tab's first load completes. In these tests 2 is the 咚咚抢 tab, 3 the
     * category tab and 4 the favourites tab.
     */
    protected IndexActivity launch(int tab) {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.selectTab(tab);
        idle();
        return activity;
    }

    /** Signs in through the sign-in screen; returns the screen. */
    protected static UserLoginActivity signIn(String account, String password) {
        // Static and separate from the index activity, so tests call it before launch to start out
        // signed in.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_submit));
        return login;
    }

    protected static void idle() {
        // Runs main-looper tasks that fall due within the next 500 ms of fake time, which covers
        // posted answers and short delays; anything later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The index tab of the given class. */
    protected <T extends Fragment> T tab(Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first instance of the
        // type; the test fails when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** The view of the pager's current page. */
    protected static View page(ViewPager pager) {
        // For fragment pager adapters, instantiateItem on an existing page returns the fragment
        // already there, not a new one; its view is null if that page was never created.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Calls the click listener directly, then idles so any work it posts has run.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The texts shown under root, in order. */
    protected static List<String> texts(View root) {
        // NO_ID as the filter means every non-empty TextView counts.
        return texts(root, View.NO_ID);
    }

    /** The titles of the goods listed under root. */
    protected static List<String> goodsTitles(View root) {
        return texts(root, R.id.goods_title);
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    /**
     * Walks depth-first with children in index order, so the list follows layout order. A hidden
     * view cuts off its whole subtree, and empty texts are skipped.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents count.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && (id == View.NO_ID || view.getId() == id)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** Clicks the view on screen under root whose text is text. */
    protected static void clickText(View root, String text) {
        // findViewsWithText matches case-insensitive substrings, so the loop keeps only the first
        // match that is shown and equal to the text exactly.
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                // Climbs to the nearest clickable ancestor, since labels often sit inside a
                // clickable row. If no ancestor is clickable, the cast fails once it reaches a
                // parent that is not a View.
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** A downward pull on the view. */
    protected static void pull(View view) {
        // Down at y 10, moves to y 100 and y 200, and up at y 200 over 150 ms: a 190-pixel
        // downward drag, the gesture a pull-to-refresh layout reacts to.
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 200, 0));
        idle();
    }

    protected void pressBack() {
        // Sends down then up, since the framework's back handling acts on the key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected Intent nextStarted() {
        // Removes and returns the oldest unread started activity, or null if there is none; each
        // call consumes one, so tests read intents in start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
