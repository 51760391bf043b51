/*
 * Shows the questions of one saved test, found by the timestamp that TestFragment passes in the
 * TimeStamp extra. onCreate sets the layout, then calls readingSelect, which queries
 * scoring_record for rows with that _time and hands them to Display for binding to the list. It
 * then builds a custom action bar with a back icon and adds a banner ad in code. Display looks up
 * the list view from the layout, so setContentView has to run before readingSelect.
 */
package com.CALLEVAN.TWLicenese;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.CALLEVAN.TWLicenese.db.Initialization;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 錯題回顧清單的內容
 */
public class TestFragmentChild extends FragmentActivity {

    /**
     * Timestamp of the chosen test record, used as the _time filter of the query.
     */
    private String TimeStamp;

    private Intent intent;
    private Initialization DBclass = null;
    ListView read_list;
    SimpleAdapter dataAdapter;

    private AdView adView;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_read_child);
        Log.e("boo","TestFragmentChild");

        intent = this.getIntent();
        // This activity must be started with extras that hold TimeStamp, as
        // TestFragment.changeFragment does.
        TimeStamp = intent.getExtras().getString("TimeStamp");

        readingSelect(TimeStamp);
        //Action bar
        actionBar("考題");

        //增加廣告
        adView = new AdView(this);
        // The banner is created in code and added to ReadAdLayout rather than declared in the
        // layout; onDestroy destroys it.
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ReadAdLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Action bar
     *
     * @param ActionBartitle the action bartitle
     */
    public void actionBar(String ActionBartitle) {
        // Replaces the standard title with the inflated actionbar_layout, whose title text, back
        // icon and hidden done icon are set up below.
        ActionBar actionBar = this.getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        // Passing this single flag replaces all display options, so the standard title and home
        // icon are turned off and only the custom view is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // ActionBar檢視
        View ActionBarLayout = getLayoutInflater().inflate(
                R.layout.actionbar_layout, null);
        // 文字內容
        TextView actionBarTitleview = (TextView) ActionBarLayout
                .findViewById(R.id.actionbar_titleview);
        actionBarTitleview.setText(ActionBartitle);
        // ActionBar的Layout位置
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.LEFT);

        ImageView drawerImageView = (ImageView) ActionBarLayout
                .findViewById(R.id.drawer_imageview);
        drawerImageView.setOnClickListener(new View.OnClickListener() {
            //新增action bar點選的動作 目前為返回鍵
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView drawer_imageview_done = (ImageView) ActionBarLayout
                .findViewById(R.id.drawer_imageview_done);
        // INVISIBLE rather than GONE keeps the done icon's space in the bar while hiding it.
        drawer_imageview_done.setVisibility(View.INVISIBLE);

        //佈署Action bar
        actionBar.setCustomView(ActionBarLayout, params);

        // 不顯示返回鍵
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    //讀取清單
    public void readingSelect(String TimeStamp) {
        ArrayList<HashMap<String, Object>> mStringListItem = new ArrayList<HashMap<String, Object>>();
        // 跳脫單引號,避免 SQL 注入
        String safeTimeStamp = TimeStamp == null ? null : TimeStamp.replace("'", "''");
        // Doubling each single quote keeps the value inside the SQL string literal; for example
        // a'b becomes a''b, which SQLite reads back as a'b.
        String _sql = "SELECT * FROM scoring_record WHERE _time ='"+safeTimeStamp+"'";
        openDB();
        // The rows come back as a list of maps, and the helper is closed right away, before the
        // list is built from them.
        mStringListItem = DBclass.select_scoring_record(_sql);
        closeDB();
        Display(mStringListItem);
        Log.i("mStringListItem", "mStringListItem size =" + mStringListItem.size());
        if (mStringListItem.size() != 0) {
            Log.e("mStringListItem","mStringListItem size =" + String.valueOf(mStringListItem.get(0)));
        }
    }

    /**
     * Binds the _no, _answer, _useranswer, _img and _title values of each row map to the five
     * views of test_read_list_row in that order, using Adapter_read_test with this activity as
     * context.
     */
    public void Display(final ArrayList<HashMap<String, Object>> mStringListItem) {
        read_list = (ListView) findViewById(R.id.readIndexListViewChild);
        final String _no = "_no";
        final String _answer = "_answer";
        final String _useranswer = "_useranswer";
        final String _img = "_img";
        final String _title = "_title";

        String[] ListItem = new String[] { _no, _answer, _useranswer, _img, _title};

        int[] LayoutItem = new int[] { R.id.textView_no, R.id.textView_answer_Right, R.id.textView_answer_user, R.id.imageView_img,R.id.textView_title};

        dataAdapter = new Adapter_read_test(TestFragmentChild.this, mStringListItem, R.layout.test_read_list_row, ListItem, LayoutItem);

        read_list.setAdapter(dataAdapter);
    }

    //開啟資料庫
    private void openDB() {
        DBclass = new Initialization(this);
    }

    //關閉資料庫
    private void closeDB() {
        DBclass.close();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Detaches the list adapter and destroys the banner ad before the activity itself is torn
        // down.
        read_list.setAdapter(null);
        closeDB();
        adView.destroy();
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {

        super.onStop();
    }

}
