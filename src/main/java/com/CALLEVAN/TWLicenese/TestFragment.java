/*
 * Shows the saved test records and lets the user start a car or bike test, delete all records, or
 * open one record's details. Each time the fragment resumes, TestOpen reads the records through a
 * fresh Initialization database object and hands them to Display, which builds the adapter and the
 * item click handler. The icons and list items start other activities. Returning from them resumes
 * the fragment, which refreshes the list and may show the interstitial ad whose loading began in
 * onAttach. TestOpen also stores the record count in score_list_count, which gates the delete
 * button and stays 0 until the first load.
 */
package com.CALLEVAN.TWLicenese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.CALLEVAN.TWLicenese.db.Initialization;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 開始測等畫面.
 */
public class TestFragment extends Fragment {

    /**
     * Created and first loaded in onAttach; displayInterstitial shows it only once it has loaded,
     * then starts loading the next one.
     */
    private InterstitialAd interstitial;
    private String value = "";
    /**
     * Null until openDB runs, and replaced by a new instance on each openDB, so every use is
     * wrapped in an openDB and closeDB pair.
     */
    private Initialization DBclass = null;

    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    //顯示考試紀錄
    ListView score_list;
    SimpleAdapter dataAdapter;
    //判斷是否存在考試紀錄
    int score_list_count = 0;

    /**
     * Instantiates a new test fragment.
     */
    public TestFragment() {
        // Required empty public constructor
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //取得廣告
        interstitial = new InterstitialAd(getActivity());
        // Loading starts as soon as the fragment is attached, so an ad may be ready by the time
        // onResume asks for one.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views looked up below exist only after onCreateView has inflated fragment_test,
        // which is why the listeners are wired here and not in onAttach.
        super.onActivityCreated(savedInstanceState);
        //分類考試
        ImageView carIcon = (ImageView) getView().findViewById(R.id.imageViewCarIcon);
        ImageView bikeIcon = (ImageView) getView().findViewById(R.id.imageViewBikeIcon);
        //刪除考試紀錄按鈕
        ImageView delrecord = (ImageView) getView().findViewById(R.id.imageViewDel);
        carIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TestFragment", "carIcon.setOnClick");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The car icon passes test_type 0 and the bike icon passes 1 to PagerActivity;
                // apart from the log text, the two listeners differ only in this value.
                bundle.putInt("test_type", 0);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), PagerActivity.class);
                // When PagerActivity closes, this fragment resumes and onResume reloads the list,
                // so a newly saved record shows up.
                startActivityForResult(intent, 1);
            }
        });

        bikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TestFragment", "bikeIcon.setOnClick");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("test_type", 1);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), PagerActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        //刪除紀錄
        delrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no records there is nothing to delete, so the tap does nothing.
                if (score_list_count>0){
                    // Opened just for this delete and closed right after it, following the same
                    // open, use, close order as TestOpen.
                    openDB();
                    DBclass.nDelRecord();
                    closeDB();
                    // Reloading shows the now empty list.
                    TestOpen();
                }

            }
        });
    }

    /**
     * Reads every test record, updates score_list_count and shows the list, an empty one when no
     * record is left.
     */
    public void TestOpen() {
        ArrayList<HashMap<String, Object>> mStringListItem = new ArrayList<HashMap<String, Object>>();
        openDB();
        //讀取所有紀錄
        mStringListItem = DBclass.selectTest_record();
        // The count is taken while the records are at hand and kept in the field, so the delete
        // button can tell whether anything is stored.
        score_list_count = mStringListItem.size();

        closeDB();

        Log.i("TestOpen", "mStringListItem size =" + mStringListItem.size());
        if (mStringListItem.size() != 0) {
            Log.e("markingSelect","mStringListItem size =" + String.valueOf(mStringListItem.get(0)));
        }
        // An empty list is displayed too, so rows left from an earlier load, such as those just
        // deleted, are replaced.
        Display(mStringListItem);
    }

    /**
     * Builds a new Adapter_score over the given records, binding the score, testtype and time
     * values of each row map to the three text views of read_list_row in that order. It also sets
     * a click handler that opens the chosen record; the final parameter lets that handler read the
     * same records the adapter shows.
     */
    public void Display(final ArrayList<HashMap<String, Object>> mStringListItem) {
        score_list = (ListView) getView().findViewById(R.id.listViewTextRecord);
        final String _score = "score";
        final String _testtype = "testtype";
        final String _time = "time";

        String[] ListItem = new String[] { _score, _testtype, _time };

        int[] LayoutItem = new int[] { R.id.textViewList_score, R.id.textViewList_testtype, R.id.textViewList_time };

        dataAdapter = new Adapter_score(getActivity().getApplicationContext(), mStringListItem, R.layout.read_list_row, ListItem, LayoutItem);

        score_list.setAdapter(dataAdapter);

        score_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's _time value becomes the key that the detail screen uses to find
                // that test's answers.
                String times = mStringListItem.get(position).get("_time").toString();
                Log.i("go", times + "");
                changeFragment(times);
            }
        });
    }

    /**
     *跳轉到錯題紀錄內容畫面
     */
    private void changeFragment(String timeStamp){
        // Starts the TestFragmentChild activity rather than swapping a fragment; that activity
        // reads the TimeStamp extra set here.
        Intent intent = new Intent();			//佈署意圖
        Bundle  bundle = new Bundle();			//建立包裹
        bundle.putString("TimeStamp", timeStamp);						//把選擇的紀錄時間傳進包裹
        intent.putExtras(bundle);				//包裹放入意圖
        intent.setClass(getActivity(), TestFragmentChild.class);	//由意圖帶路至要前往的頁面
        startActivityForResult(intent, 1);
    }

    //顯示廣告
    public void displayInterstitial() {
        // If no ad has finished loading yet, nothing is shown and no new request is made, so the
        // pending load carries on.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // A shown ad is used up; the next one starts loading now.
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    //開啟資料庫
    private void openDB() {
        // Built on the application context, so the helper does not hold on to the activity.
        DBclass = new Initialization(getActivity().getApplicationContext());
    }

    //關閉資料庫
    private void closeDB() {
        DBclass.close();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {

        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // adCount is a static counter on Initialization, so it outlives this fragment instance.
        // Starting from 0, resumes one to five only count up; the sixth makes it 6, resets it to 0
        // and tries to show the ad.
        Initialization.adCount++;
        if (Initialization.adCount > 5) {
            Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_LONG)
                    .show();
            Initialization.adCount = 0;
            displayInterstitial();
        }
        // The list is reloaded on every resume, which is how records saved by the test screen or
        // removed by the delete button appear.
        TestOpen();

    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop() {

        super.onStop();
    }

}
