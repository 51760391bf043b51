/*
 * Lists every question of one bank for reading. onCreate takes the bank position and title array
 * from the intent extras; readingSelect turns the position into a WHERE clause on exam_libraries,
 * loads the rows through a short-lived Initialization and hands them to Display, which binds them
 * with Adapter_read_mark so each row carries a bookmark heart. The action bar is then replaced by
 * a custom layout whose left image closes the activity, and a banner ad is added to ReadAdLayout.
 * onDestroy clears the list adapter and destroys the ad.
 */
package com.CALLEVAN.TWLicenese;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

public class ReadFragmentChild  extends FragmentActivity {
	SimpleAdapter dataAdapter;
	ListView read_list;
	private Intent intent;
	private int Reading_librarie;
	private  String[] IndexArray;
	private AdView adView;

	private Initialization DBclass = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_read_child);
		
		
		Log.e("boo","ReadFragmentChild");
		
		intent = getIntent();
		// getExtras() returns null when the activity is started without extras, so this needs the
		// Read_type and Read_index keys that ReadFragment puts in.
		Reading_librarie = intent.getExtras().getInt("Read_type");
		IndexArray = intent.getExtras().getStringArray("Read_index");
		
		Log.e("boo","ReadFragmentChild=== "+Reading_librarie);
		// The query runs on the main thread and the adapter is set before the action bar and ad
		// are built.
		readingSelect(Reading_librarie,IndexArray);

	  String ActionBartitle ="閱讀題庫";
	  actionBar(ActionBartitle);//因為這是一個Activity,所以直接叫用
	  adView = new AdView(this);
	  adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	  adView.setAdSize(AdSize.BANNER);
	  LinearLayout layout = (LinearLayout)findViewById(R.id.ReadAdLayout);
	  layout.addView(adView);
	  AdRequest adRequest = new AdRequest.Builder()
      					.build();
	  adView.loadAd(adRequest);
		
	}
//--------------------------------------------------------
	/**
	 * actionBar()-跟此功能綁定的Activity
	 * @param ActionBartitle 帶入顯示字串
	 * 
	 * 按鈕行為:在actionbar_layout裡設定
	 *  而不是呼叫此Class的override function onOptionsItemSelected
	 * */
	public void actionBar(String ActionBartitle){

		  // getActionBar() returns null when the theme has no action bar, and the next line would
		  // then throw.
		  ActionBar actionBar = getActionBar();// 取得ActionBar
		  
		  actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);//設定顯示標準
		  // With DISPLAY_SHOW_CUSTOM as the only option the default title and home icon are
		  // hidden, so the custom layout supplies the title.
		  actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//客製化
		  
		  LinearLayout actionBarLayout
		  	= (LinearLayout) getLayoutInflater().inflate(R.layout.actionbar_layout, null);//取得actionbar_layout
		  
		  TextView actionBarTitleview = (TextView) actionBarLayout.findViewById(R.id.actionbar_titleview);
		  actionBarTitleview.setText(ActionBartitle);
		  
		  ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
			        ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		  
		  
		  ImageView drawerImageView = (ImageView) actionBarLayout.findViewById(R.id.drawer_imageview);//按鈕功能-取得actionbar_layout中-
	      drawerImageView.setOnClickListener(new View.OnClickListener(){
	        @Override
	        public void onClick(View v){
	          // The left image acts as a back button by ending this activity.
	          finish();
	        }}
	      );//按鈕功能

	      ImageView DoneImageView = (ImageView) actionBarLayout.findViewById(R.id.drawer_imageview_done);//按鈕功能-取得actionbar_layout中-
	      // INVISIBLE, unlike GONE, keeps the done image's space, so the rest of the bar keeps its
	      // layout.
	      DoneImageView.setVisibility(View.INVISIBLE);
	      
		  actionBar.setCustomView(actionBarLayout,params);// 客製ActionBar 
		  actionBar.setDisplayHomeAsUpEnabled(false);//顯示上層為否

	}//actionBar
//--------------------------------------------------------
	public void readingSelect(int Reading_librarie,String[] textArray){//依題庫類別組成查詢
	      // All three stay empty for a position outside 0 to 9, because the default case sets
	      // nothing.
	      String _libraries="";
	      String _type="";
	      String _imgCom="";
	      ArrayList<HashMap<String, Object>> mStringListItem = new ArrayList<HashMap<String, Object>>();
	      // A position past the end of the title array throws ArrayIndexOutOfBoundsException here,
	      // before any query runs.
	      Log.i("readingSelect", textArray[Reading_librarie]);

	      // Positions 0 to 3 are motorcycle and 4 to 7 are car. Within those, even positions are
	      // 'non' and odd ones are 'choice'. Positions 0, 1, 4 and 5 take only questions without a
	      // picture, and 2, 3, 6 and 7 take only those with one. Position 8 is tool 'non' and 9
	      // is tool 'choice'. The values carry their own quotes because they are pasted into the
	      // query. For example, position 6 gives _libraries ='car' AND _type ='non' AND _img !=
	      // 'NA'.
	      switch(Reading_librarie)
	      {
	            case 0:_libraries = "'moto'";_type="'non'";_imgCom="_img = 'NA'";break;
	            case 1:_libraries = "'moto'";_type="'choice'";_imgCom="_img = 'NA'";break;
	            case 2:_libraries = "'moto'";_type="'non'";_imgCom="_img != 'NA'";break;
	            case 3:_libraries = "'moto'";_type="'choice'";_imgCom="_img != 'NA'";break;
	            case 4:_libraries = "'car'";_type="'non'";_imgCom="_img = 'NA'";break;
	            case 5:_libraries = "'car'";_type="'choice'";_imgCom="_img = 'NA'";break;
	            case 6:_libraries = "'car'";_type="'non'";_imgCom="_img != 'NA'";break;
	            case 7:_libraries = "'car'";_type="'choice'";_imgCom="_img != 'NA'";break;
	            case 8:_libraries = "'tool'";_type="'non'";_imgCom="_img = 'NA'";break;
	            case 9:_libraries = "'tool'";_type="'choice'";_imgCom="_img = 'NA'";break;
	            default:
	      }
	              openDB();  
	              // Rows come back in ascending _id order, and the connection is closed before the
	              // list is built, so the adapter only holds the returned maps.
	              mStringListItem = DBclass.select("SELECT * FROM exam_libraries WHERE _libraries ="+_libraries+" AND _type ="+_type+" AND "+_imgCom+"  ORDER BY _id ASC ");
	              closeDB();      
	      Display(mStringListItem);
	      Log.i("mStringListItem","mStringListItem size ="+mStringListItem.size());
	      // get(0) throws IndexOutOfBoundsException when the bank returns no rows, after the list
	      // has already been shown.
	      Log.e("mStringListItem","mStringListItem size ="+String.valueOf(mStringListItem.get(0)));
	}//readingSelect	
	
	
	
  public void Display(ArrayList<HashMap<String, Object>> mStringListItem){

    read_list  = (ListView)findViewById(R.id.readIndexListViewChild);
    String[] rowData = new String[]{
            "_no",
            "_answer",
            "_img",
            "_title"
          };
    //一行資料顯示後的適配器器
    dataAdapter = new Adapter_read_mark(
    		ReadFragmentChild.this,
    		mStringListItem,
    		R.layout.read_list_row, 
    		rowData, 
    		new int[]{
    				R.id.textView_no,
    				R.id.textView_answer,
    				R.id.imageView_img,
    				R.id.textView_title
    		});

    read_list.setAdapter(dataAdapter);
    
	}//Display
	
  private void openDB(){
		DBclass = new Initialization(ReadFragmentChild.this);//開啟 DB
	}//openDB
	
	private void closeDB(){
		DBclass.close();//關閉 DB
	}//closeDB
	
  @Override
  public void onDestroy() {
    //清除對Adapter的参考
	read_list.setAdapter(null);
	closeDB();
	// Releases the banner view created in onCreate.
	adView.destroy();
    super.onDestroy();
    
  }

  @Override
  public void onPause(){
    super.onPause();//透過super去呼叫父類Activity
  }

  @Override //重新加入執行
  public void onResume() {
    super.onResume();//透過super去呼叫父類Activity
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop(){
    super.onStop();
  }
}
