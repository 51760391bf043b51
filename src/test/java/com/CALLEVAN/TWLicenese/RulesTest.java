/*
 * Tests the score rules behind submitting a car test, the delete icon with nothing to delete, and
 * two adapters fed a built record row. confirm sets the answer array PagerActivity keeps and taps
 * done, so it needs a pager opened first.
 */
package com.CALLEVAN.TWLicenese;

import static com.CALLEVAN.TWLicenese.JobsTest.actionBar;
import static com.CALLEVAN.TWLicenese.JobsTest.rows;
import static com.CALLEVAN.TWLicenese.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * A full record row with every key the adapters read; test type "1" marks a motorcycle test.
     */
    static HashMap<String, Object> question(String testtype, String title) {
        HashMap<String, Object> q = new HashMap<>();
        for (String key : new String[] {"_id", "_no", "_score", "_time"}) {
            q.put(key, "5");
        }
        q.put("_testtype", testtype);
        q.put("_libraries", "moto");
        q.put("_type", "non");
        q.put("_answer", "O");
        q.put("_img", "NA");
        q.put("_title", title);
        q.put("_lang", "zh_TW");
        return q;
    }

    /**
     * Gives the first right questions their correct answers and blanks the other 40 - right, then
     * taps done and returns the confirm message.
     */
    static String confirm(PagerActivity pager, int right) {
        for (int i = 0; i < 40; i++) {
            PagerActivity.UserAnsSum[i] = i < right ? PagerActivity.RightAnsSum[i] : "";
        }
        actionBar(pager).findViewById(R.id.drawer_imageview_done).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void scoreAndConfirmWording() throws Exception {
        Activity main = StartApp.launch().get();
        PagerActivity pager = JobsTest.test(main, R.id.imageViewCarIcon);
        // Score after opening with no answers.
        PagerActivity.getScore();
        assertEquals("unanswered is never right", 0, PagerActivity.mUserScore, 0);

        // 23 right × 2.5 = 57.5 asks to check again; 24 right makes 60 and asks whether to submit.
        assertEquals("要不要再往前檢查一下呢？", confirm(pager, 23));
        assertEquals(57.5, PagerActivity.mUserScore, 0);
        assertEquals("是否要交卷？", confirm(pager, 24));
        assertEquals(60, PagerActivity.mUserScore, 0);

        // Cancelling keeps the test open and stores no record.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(pager.isFinishing());
        assertEquals(0, rows("SELECT * FROM scoring_record"));
    }

    @Test
    public void deleteWithNoRecordsDoesNothing() throws Exception {
        Activity main = StartApp.launch().get();
        // Deleting with no records leaves the history list empty.
        main.findViewById(R.id.imageViewDel).performClick();
        assertEquals(0, ((ListView) main.findViewById(R.id.listViewTextRecord)).getCount());
    }

    @Test
    public void motorcycleRecordShowsMotorcycle() {
        Context app = RuntimeEnvironment.getApplication();
        // A record of test type "1" is labelled 機車.
        Adapter_score adapter = new Adapter_score(app, List.of(question("1", "q")),
                R.layout.test_list_row, new String[0], new int[0]);
        assertEquals(" 項目：機車", text(adapter.getView(0, null, null), R.id.textViewList_testtype));
    }

    @Test
    public void bookmarkKeepsSingleQuote() {
        Context app = RuntimeEnvironment.getApplication();
        // A title with a single quote goes into the bookmark table unchanged when the heart is
        // tapped.
        Adapter_read_mark adapter = new Adapter_read_mark(app, List.of(question("0", "it's")),
                R.layout.read_list_row, new String[0], new int[0]);
        View row = adapter.getView(0, null, null);
        row.findViewById(R.id.imageViewRowFavorite).performClick();
        assertEquals("it's", JobsTest.db().select("SELECT * FROM bookmark").get(0).get("_title"));
    }
}
