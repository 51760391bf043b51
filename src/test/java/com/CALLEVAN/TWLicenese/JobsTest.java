/*
 * Robolectric tests that drive the app from its launcher activity through StartApp.launch. They
 * tap views, then start each activity the tap asked for. After each step they check what is on
 * screen, rows in the Initialization database, the static state PagerActivity exposes, and the
 * hits kept by ga.tracker. The helpers share that static state, so test must open a pager before
 * page, assertGroups or submitCarTest read PagerActivity.mPager and its answer arrays. Static
 * counters such as ga.tracker and Initialization.adCount are set by the tests that depend on them.
 */
package com.CALLEVAN.TWLicenese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.CALLEVAN.TWLicenese.db.Initialization;
import com.CALLEVAN.TWLicenese.system.AlarmReceiver;
import com.CALLEVAN.TWLicenese.system.ga;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One test a job of the app, each started as its user starts it, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Background colour a chosen answer button takes, as carTest checks.
     */
    static final int PINK = Color.rgb(255, 90, 142);

    /**
     * Runs the work queued on the main looper, so posted page changes and dialogs are done before
     * the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new database helper on the application context on each call.
     */
    static Initialization db() {
        return new Initialization(RuntimeEnvironment.getApplication());
    }

    /**
     * Counts the rows a query returns; after one bookmark tap, rows("SELECT * FROM bookmark")
     * gives 1.
     */
    static int rows(String sql) {
        return db().getTableRowCounts(sql);
    }

    /** Taps view, then starts the activity that the tap asked for, as Android would. */
    static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        // Under Robolectric the click only records the intent it asks to start; nothing is
        // launched.
        view.performClick();
        // Takes the recorded intent off the queue, so a second call would not see it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens a test from the car or bike icon, then idles so the pager's pages exist before they
     * are read.
     */
    static PagerActivity test(Activity main, int icon) {
        PagerActivity pager = open(main, main.findViewById(icon), PagerActivity.class);
        idle();
        return pager;
    }

    /** Moves the pager to page n and returns that page's view. */
    static View page(int n) {
        // Jumps without smooth scrolling, and the idle lets the pager build the views around page
        // n.
        PagerActivity.mPager.setCurrentItem(n, false);
        idle();
        // The pager holds only a few pages as children, in no fixed order, so the page is found by
        // its "題號 #n" title.
        for (int i = 0; i < PagerActivity.mPager.getChildCount(); i++) {
            View v = PagerActivity.mPager.getChildAt(i);
            if (((TextView) v.findViewById(R.id.TextViewPagerTitle)).getText().equals("題號 #" + n)) {
                return v;
            }
        }
        // Reached when page n is not among the built children even after the move.
        throw new AssertionError("no page " + n);
    }

    /**
     * Builds a new row view from the adapter with no view to reuse, so it reflects the current
     * data, not what the list last drew.
     */
    static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The resource id the favourite icon's drawable came from; favorite_heart_pink marks a
     * bookmarked row, favorite_heart_pink_na an unmarked one.
     */
    static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageViewRowFavorite)).getDrawable())
                .getCreatedFromResId();
    }

    /**
     * The custom action bar view holds the title, the back icon and the done icon that tests tap.
     */
    static View actionBar(Activity activity) {
        return activity.getActionBar().getCustomView();
    }

    /** The banner stand-in is in the ad layout and was sent a request (grey once loaded). */
    static void assertBanner(Activity activity, int layoutId) {
        // The banner is expected as the first child of the ad layout.
        View banner = ((LinearLayout) activity.findViewById(layoutId)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // AdView sets a background only in loadAd, so a background shows a request was made.
        assertNotNull(banner.getBackground());
    }

    /** The four groups of a test in order: true/false with picture, choice with, then without. */
    static void assertGroups(String library, int... sizes) {
        // Indexed by group: groups 0 and 2 are true/false ("non"), groups 1 and 3 are choice.
        String[] types = {"non", "choice", "non", "choice"};
        int i = 0;
        // i runs across all groups; with the car sizes 5, 10, 10, 15, items 0-4 are true/false
        // with a picture, 5-14 choice with one, 15-24 true/false with "NA" and 25-39 choice with
        // "NA".
        for (int g = 0; g < 4; g++) {
            for (int k = 0; k < sizes[g]; k++, i++) {
                HashMap<String, Object> q = PagerActivity.mStringListItem.get(i);
                assertEquals(library, q.get("_libraries"));
                assertEquals(types[g], q.get("_type"));
                assertEquals(g >= 2, "NA".equals(q.get("_img")));
            }
        }
        // The list holds the questions alone, so with 40 car questions it has 40 items while the
        // pager has 41 pages, the first being the intro.
        assertEquals(i, PagerActivity.mStringListItem.size());
    }

    /** Takes a car test from the main screen, answers question 1 right and submits it. */
    static void submitCarTest(Activity main) {
        // Page n shows question n-1, so page 1 is the first true/false question; the button picked
        // matches its right answer.
        PagerActivity pager = test(main, R.id.imageViewCarIcon);
        page(1).findViewById(PagerActivity.RightAnsSum[0].equals("O")
                ? R.id.imageButtonTrue : R.id.imageButtonFalse).performClick();
        // Done asks for confirmation first; the positive button submits the test.
        actionBar(pager).findViewById(R.id.drawer_imageview_done).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The score dialog must stay up, with the pager still open, until its own button is
        // pressed, which then finishes the pager.
        AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the score stays on screen", score.isShowing() && !pager.isFinishing());
        score.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(pager.isFinishing());
    }

    /** The main screen, resumed again after a car test was submitted from it. */
    static ActivityController<? extends Activity> mainWithOneTest() throws Exception {
        ActivityController<? extends Activity> controller = StartApp.launch();
        submitCarTest(controller.get());
        // Pausing and resuming the main screen puts it through onResume again; the tests then
        // expect the new record in its history list.
        controller.pause().resume();
        return controller;
    }

    @Test
    public void start() throws Exception {
        // Cleared first, so the non-null check below proves the launch set the tracker.
        ga.tracker = null;
        Activity main = StartApp.launch().get();
        List<String> shown = StartApp.shown(main.getWindow().getDecorView());
        // The ten bank titles come first, then the icons' descriptions in brackets.
        assertEquals(List.of("機車法規是非", "機車法規選擇", "機車號誌是非", "機車號誌選擇", "汽車法規是非",
                "汽車法規選擇", "汽車號誌是非", "汽車號誌選擇", "機械常識是非", "機械常識選擇",
                "[汽車]", "[機車]", "[刪除]"), shown.subList(0, 13));
        assertNotNull(main.findViewById(R.id.listViewTextRecord));
        assertNotNull(ga.tracker);
        // A first start seeds 106 bank rows and no records or bookmarks.
        assertEquals(106, rows("SELECT * FROM exam_libraries"));
        assertEquals(0, rows("SELECT * FROM scoring_record") + rows("SELECT * FROM bookmark"));
    }

    @Test
    public void readBank() throws Exception {
        Activity main = StartApp.launch().get();
        ListView titles = main.findViewById(R.id.readIndexListView);
        // Position 8 is the ninth title, 機械常識是非, whose rows are true/false with no picture.
        titles.performItemClick(null, 8, 8);
        ReadFragmentChild read = (ReadFragmentChild) Robolectric.buildActivity(ReadFragmentChild.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("閱讀題庫", text(actionBar(read), R.id.actionbar_titleview));
        assertEquals(4, ((ListView) read.findViewById(R.id.readIndexListViewChild)).getCount());
        View row = row(read, R.id.readIndexListViewChild, 0);
        assertEquals("1", text(row, R.id.textView_no));
        assertTrue("機械常識是非 lists true/false rows", text(row, R.id.textView_answer).matches("[OX]"));
        assertEquals(View.GONE, row.findViewById(R.id.imageView_img).getVisibility());
        assertBanner(read, R.id.ReadAdLayout);

        // The action bar's back icon closes the bank screen.
        actionBar(read).findViewById(R.id.drawer_imageview).performClick();
        assertTrue(read.isFinishing());
    }

    @Test
    public void bookmarkFromBank() throws Exception {
        Activity main = StartApp.launch().get();
        ListView titles = main.findViewById(R.id.readIndexListView);
        // Position 2 is 機車號誌是非, a motorcycle bank whose rows carry pictures.
        titles.performItemClick(null, 2, 2);
        Activity read = Robolectric.buildActivity(ReadFragmentChild.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View row = row(read, R.id.readIndexListViewChild, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView_img).getVisibility());
        assertEquals(R.drawable.favorite_heart_pink_na, heart(row));
        row.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals(R.drawable.favorite_heart_pink, heart(row));
        // A tap stores the row as a bookmark of library moto with its picture kept.
        assertEquals(1, rows("SELECT * FROM bookmark WHERE _libraries='moto' AND _no='1' AND _img<>'NA'"));
        row.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals("a second tap on the same row removes it", 0, rows("SELECT * FROM bookmark"));
        assertEquals(R.drawable.favorite_heart_pink_na, heart(row));
        // Marked again, so the freshly built row below must read the bookmark back from the
        // database and show the pink heart.
        row.findViewById(R.id.imageViewRowFavorite).performClick();

        View marked = row(read, R.id.readIndexListViewChild, 0);
        assertEquals(R.drawable.favorite_heart_pink, heart(marked));
        marked.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals(R.drawable.favorite_heart_pink_na, heart(marked));
        assertEquals(0, rows("SELECT * FROM bookmark"));
    }

    @Test
    public void carTest() throws Exception {
        Activity main = StartApp.launch().get();
        PagerActivity pager = test(main, R.id.imageViewCarIcon);
        // 41 pages are the intro plus 40 questions, and 40 × 2.5 makes a full score of 100.
        assertEquals(41, PagerActivity.NUM_ITEMS);
        assertEquals(2.5, PagerActivity.mEachScore, 0);
        assertGroups("car", 5, 10, 10, 15);
        assertBanner(pager, R.id.testAdLayout);

        // Page 0 is the instructions page, with no answer buttons.
        View intro = page(0);
        assertTrue(text(intro, R.id.pagerTitle).startsWith("1.本測驗係隨機抽樣出題"));
        assertEquals(View.GONE, intro.findViewById(R.id.ansArea).getVisibility());

        View trueFalse = page(1);
        // A question with a picture shows its icon, and true/false questions hide the choice
        // buttons.
        assertEquals(View.VISIBLE, trueFalse.findViewById(R.id.pagerTestIcon).getVisibility());
        assertEquals(View.GONE, trueFalse.findViewById(R.id.imageButtonAns1).getVisibility());
        View o = trueFalse.findViewById(R.id.imageButtonTrue);
        // Answering records "O" for question 0, turns the button pink and moves on to page 2.
        o.performClick();
        assertEquals("O", PagerActivity.UserAnsSum[0]);
        assertEquals(PINK, ((ColorDrawable) o.getBackground()).getColor());
        assertEquals(2, PagerActivity.mPager.getCurrentItem());

        // Page 26 is question 25, the first of the choice questions with no picture (5 + 10 + 10
        // before it).
        View choice = page(26);
        assertEquals(View.GONE, choice.findViewById(R.id.pagerTestIcon).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.imageButtonTrue).getVisibility());
        choice.findViewById(R.id.ImageButtonAns2).performClick();
        assertEquals("2", PagerActivity.UserAnsSum[25]);
        assertEquals(27, PagerActivity.mPager.getCurrentItem());

        // Reaching the last page brings up a dialog titled 提示.
        page(40);
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void motorcycleTest() throws Exception {
        Activity main = StartApp.launch().get();
        test(main, R.id.imageViewBikeIcon);
        // 51 pages are the intro plus 50 questions at 2 points each, again 100 in all.
        assertEquals(51, PagerActivity.NUM_ITEMS);
        assertEquals(2, PagerActivity.mEachScore, 0);
        assertGroups("moto", 10, 15, 10, 15);
        // Page 11 is question 10, the first choice question after the ten true/false ones.
        page(11).findViewById(R.id.ImageButtonAns3).performClick();
        assertEquals("3", PagerActivity.UserAnsSum[10]);
    }

    @Test
    public void submitTest() throws Exception {
        Activity main = StartApp.launch().get();
        submitCarTest(main);
        // One right answer out of 40 at 2.5 each scores 2.5.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("2.5"));
        // One row per question, all with the same score and time; test type '0' is a car test.
        assertEquals(40, rows("SELECT * FROM scoring_record WHERE _score = 2.5 AND _testtype = '0'"
                + " AND _time = (SELECT MAX(_time) FROM scoring_record)"));
        // 39 questions were left blank and the one answered matches its answer.
        assertEquals(39, rows("SELECT * FROM scoring_record WHERE _useranswer = ''"));
        assertEquals(1, rows("SELECT * FROM scoring_record WHERE _useranswer = _answer"));
    }

    @Test
    public void historyAndReview() throws Exception {
        ActivityController<? extends Activity> controller = mainWithOneTest();
        Activity main = controller.get();
        ListView history = main.findViewById(R.id.listViewTextRecord);
        // The single submitted test shows one history row, labelled 汽車 for a car test.
        assertEquals(1, history.getCount());
        View record = history.getAdapter().getView(0, null, history);
        assertEquals(" 得分：2.5", text(record, R.id.textViewList_score));
        assertEquals(" 項目：汽車", text(record, R.id.textViewList_testtype));
        assertTrue(text(record, R.id.textViewList_time).matches(" 時間：\\d{4}_\\d\\d_\\d\\d_\\d\\d:\\d\\d"));

        // Tapping a record opens the answer review for that test.
        history.performItemClick(null, 0, 0);
        TestFragmentChild review = (TestFragmentChild) Robolectric.buildActivity(TestFragmentChild.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(40, ((ListView) review.findViewById(R.id.readIndexListViewChild)).getCount());
        assertBanner(review, R.id.ReadAdLayout);
        ListView answers = review.findViewById(R.id.readIndexListViewChild);
        // Reuses the row built for position 20 (true/false, no picture) to draw position 1 (which
        // has a picture), so the picture must be shown again.
        View row = answers.getAdapter().getView(1, row(review, R.id.readIndexListViewChild, 20), answers);
        assertEquals("a row without picture, reused", View.VISIBLE, row.findViewById(R.id.imageView_img).getVisibility());
        // Question 1 was left blank, so the user's answer reads empty.
        assertEquals("正確答案：" + PagerActivity.RightAnsSum[1], text(row, R.id.textView_answer_Right));
        assertEquals("您的答案：", text(row, R.id.textView_answer_user));

        // Bookmarking from the review stores the row and sends a read_test event whose label
        // begins Favorite_icon_add_id:.
        row.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals(R.drawable.favorite_heart_pink, heart(row));
        assertEquals(1, rows("SELECT * FROM bookmark"));
        Map<String, String> hit = ga.tracker.hits.get(ga.tracker.hits.size() - 1);
        assertEquals("read_test", hit.get("category"));
        assertTrue(hit.get("label").startsWith("Favorite_icon_add_id:"));
        // Removing the bookmark must send no further hit.
        int sent = ga.tracker.hits.size();
        row.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals(R.drawable.favorite_heart_pink_na, heart(row));
        assertEquals(0, rows("SELECT * FROM bookmark"));
        assertEquals(sent, ga.tracker.hits.size());
    }

    @Test
    public void deleteHistory() throws Exception {
        ActivityController<? extends Activity> controller = mainWithOneTest();
        Activity main = controller.get();
        // The delete icon clears every record and empties the history list at once.
        main.findViewById(R.id.imageViewDel).performClick();
        assertEquals(0, rows("SELECT * FROM scoring_record"));
        assertEquals(0, ((ListView) main.findViewById(R.id.listViewTextRecord)).getCount());
        // Still empty after another resume, so the cleared table is what the list reloads.
        controller.pause().resume();
        assertEquals(0, ((ListView) main.findViewById(R.id.listViewTextRecord)).getCount());
    }

    @Test
    public void interstitialOnSixthResume() throws Exception {
        // Reset first, since the counter is static and other tests also resume the main screen.
        Initialization.adCount = 0;
        ActivityController<? extends Activity> controller = StartApp.launch();
        // The launch is the first resume; resumes 2 to 5 show nothing.
        for (int resume = 2; resume <= 5; resume++) {
            controller.pause().resume();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The sixth resume shows the full-screen ad, which puts up an "Ad" dialog, and sets the
        // counter back to 0.
        controller.pause().resume();
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(0, Initialization.adCount);
    }

    @Test
    public void analyticsHelper() {
        Context app = RuntimeEnvironment.getApplication();
        // gaSetting must run before the instance methods, which rely on what it sets up.
        ga.gaSetting(app);
        new ga().gaScreenSetting(app, "Main");
        // The screen-view hit is read from the last tracker made, carrying the screen name set
        // before it was sent.
        List<Tracker> trackers = GoogleAnalytics.getInstance(app).trackers;
        assertEquals("Main", trackers.get(trackers.size() - 1).hits.get(0).get("screenName"));
        new ga().gaEventSetting(app, "read", "title_1");
        // The event is the first hit on ga.tracker, so the screen view went to a different
        // tracker.
        Map<String, String> hit = ga.tracker.hits.get(0);
        assertEquals("read", hit.get("category"));
        assertEquals("click", hit.get("action"));
        assertEquals("title_1", hit.get("label"));
    }

    @Test
    public void alarm() throws Exception {
        Activity main = StartApp.launch().get();
        AlarmReceiver.setAlarm(main);
        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The alarm is due at once or earlier, so firing it now is what the app would see.
        assertTrue(alarm.triggerAtTime <= SystemClock.elapsedRealtime());
        // Sending the alarm's PendingIntent runs the receiver, which shows a toast and sets the
        // main screen's text.
        alarm.operation.send();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("~~~"));
        assertEquals("!!!", ((TextView) main.findViewById(R.id.textViewsss1)).getText().toString());
    }

    @Test
    public void databaseCalls() {
        Initialization db = db();
        // The same row inserted twice is stored twice (row 1 has _id 7), so _id is not kept
        // unique.
        db.nDBSQLcom("INSERT INTO bookmark VALUES (7,'car','non','1','O','NA','t','zh_TW')");
        db.nDBSQLcom("INSERT INTO bookmark VALUES (7,'car','non','1','O','NA','t','zh_TW')");
        assertTrue(db.nCheckIsMarked("7"));
        assertEquals("7", db.select("SELECT * FROM bookmark").get(1).get("_id"));
        // One delete by id removes both copies, as nCheckIsMarked reads false afterwards.
        db.nDelMarked("7");
        assertEquals(false, db.nCheckIsMarked("7"));

        // Two answers of a motorcycle test at time t1, then one answer of a car test at t2.
        for (String q : new String[] {"'1','O','O'", "'2','1','3'"}) {
            db.nDBSQLcom("INSERT INTO scoring_record VALUES (50,'t1','1',9,'moto','non'," + q + ",'NA','q','zh_TW')");
        }
        db.nDBSQLcom("INSERT INTO scoring_record VALUES (80,'t2','0',9,'car','non','1','O','O','NA','q','zh_TW')");
        // selectTest_record gives one entry per test, not per answer: 2 here, t1 first.
        List<HashMap<String, Object>> tests = db.selectTest_record();
        assertEquals(2, tests.size());
        assertEquals("t1", tests.get(0).get("_time"));
        assertEquals("1", tests.get(0).get("_testtype"));
        // The second t1 row is question 9 with answer 1 and user answer 3.
        HashMap<String, Object> answer = db.select_scoring_record(
                "SELECT * FROM scoring_record WHERE _time = 't1'").get(1);
        assertEquals("9", answer.get("_id"));
        assertEquals("1", answer.get("_answer"));
        assertEquals("3", answer.get("_useranswer"));
        assertEquals(3, db.getTableRowCounts("SELECT * FROM scoring_record"));
        // nDelRecord empties the whole record table.
        db.nDelRecord();
        assertEquals(0, db.getTableRowCounts("SELECT * FROM scoring_record"));
    }

    @Test
    public void spokenQuestion() throws Exception {
        Activity main = StartApp.launch().get();
        test(main, R.id.imageViewCarIcon);
        View question = page(3);
        // The question's WebView loads a speech URL carrying the question title, URI-encoded.
        String url = shadowOf((WebView) question.findViewById(R.id.browser)).getLastLoadedUrl();
        assertEquals("http://translate.google.com/translate_tts?ie=utf-8&tl=zh&q="
                + Uri.encode(text(question, R.id.pagerTitle)), url);
    }
}
