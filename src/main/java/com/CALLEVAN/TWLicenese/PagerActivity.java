/*
 * Runs a timed-free driving licence mock test: picks random questions for a car or motorcycle
 * exam, shows them one per page in a pager and scores and stores the answers on submit. onCreate
 * reads the test type, fills the static question list and answer arrays through createTest, then
 * attaches the adapter, so each page fragment reads that shared static state directly. Page 0
 * holds instructions and page n shows question n-1, whose answer buttons write into UserAnsSum and
 * move to the next page. Submitting goes through finishTest, which scores with getScore, writes
 * one database row per question via saveToDB and closes the activity once the score dialog is
 * dismissed.
 */
package com.CALLEVAN.TWLicenese;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CALLEVAN.TWLicenese.db.Initialization;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Owns the ad banner, the action bar and the database handle, and holds the static test state that
 * the nested fragment and adapter classes read.
 */
public class PagerActivity extends FragmentActivity {

    /**
     * Page count, one more than the number of questions because page 0 is the instruction page;
     * the adapter returns it as its size.
     */
    static int NUM_ITEMS 	= 0;
	/**
	 * Indexed by question position (page number minus one); RightAnsSum holds each question's
	 * _answer and UserAnsSum the code the user chose, or "" if unanswered.
	 */
	static String[] RightAnsSum ,UserAnsSum;
	/**
	 * mEachScore is the points per correct answer, chosen so a full set scores 100: 40 × 2.5 for
	 * the car test and 50 × 2 for the motorcycle test.
	 */
	static double mUserScore = 0, mEachScore= 0;
	
    /**
     * Questions as database rows keyed by column name; createTest replaces it on each new test and
     * saveToDB, getScore and the fragments all index it in the same order.
     */
    static ArrayList<HashMap<String, Object>> mStringListItem = new ArrayList<HashMap<String, Object>>();
    
    Context mContext;
    MyAdapter mAdapter;
    /**
     * Static so the fragments' answer buttons can advance the pager without a reference to the
     * activity.
     */
    static ViewPager mPager;
  
    private int test_type ;
    private Intent intent ;
    
    private Initialization DBclass = null;
    
    private AdView adView;
  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pager);
        
        mAdapter = new MyAdapter(getSupportFragmentManager());
        mContext = getApplicationContext();
        intent   = getIntent();
        // The starting Intent must carry an int extra "test_type"; 0 selects the car test and 1
        // the motorcycle test, and any other value leaves the title empty and no test built.
        test_type = intent.getExtras().getInt("test_type");
        
        Log.e("boo", "PagerActivity=== "+test_type);
       
        mPager = (ViewPager) findViewById(R.id.pager);
        String testTitileString = "";
        
        switch(test_type){
        case 0:
        	
        	 Log.e("getTest", "Car" );
        	 testTitileString = "汽車";
             // 40 questions plus the instruction page; the arrays hold one slot per question.
             NUM_ITEMS = 41;
             UserAnsSum =new String[40];
             RightAnsSum =new String[40];
             // 2.5 points per correct answer, so 34 correct answers give 34 × 2.5 = 85.
             mEachScore = 2.5;
             createTest("car");
          
        break;
        case 1:
       	 	Log.e("getTest", "Moto" );
       	 	testTitileString = "機車";
       	 	// Written as 50+1: 50 questions plus the instruction page.
       	 	NUM_ITEMS = 50+1;
       	 	UserAnsSum =new String[50];
       	 	RightAnsSum =new String[50];
       	 	mEachScore = 2;
       	 	createTest("bike");
       	 	
		break;
        }
      // Counts another opened test on the counter kept by Initialization.
      Initialization.adCount ++;
      // The adapter is set only after createTest has filled the static list and arrays, since each
      // page builds its view straight from them.
      mPager.setAdapter(mAdapter);
       actionBar(testTitileString+"模擬考試");
      
    LinearLayout layout = (LinearLayout) findViewById(R.id.testAdLayout);
      // Create an ad.
      adView = new AdView(this);
      adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      adView.setAdSize(AdSize.BANNER);

      // Add the AdView to the view hierarchy. The view will have no size
      // until the ad is loaded.
      layout.addView(adView);
      
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      
    }

 /**
  * Replaces the action bar with a custom layout carrying the given title, a back icon and a submit
  * icon.
  */
 public void actionBar(String ActionBartitle){
        
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_STANDARD);
        
        // Showing only the custom view hides the default title and icon, leaving just the inflated
        // layout.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LinearLayout actionBarLayout = (LinearLayout)this.getLayoutInflater().inflate(R.layout.actionbar_layout, null);
		TextView actionBarTitleview = (TextView) actionBarLayout
				.findViewById(R.id.actionbar_titleview);
		actionBarTitleview.setText(ActionBartitle);

        ActionBar.LayoutParams params=new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        ImageView drawerImageView = (ImageView) actionBarLayout.findViewById(R.id.drawer_imageview);
        // Leaving through this icon closes the test without scoring or saving anything.
        drawerImageView.setOnClickListener(new View.OnClickListener()
		        {
		               public void onClick(View v) {
		               finish();
		               }
		        });
        
        ImageView drawerImageViewCheck = (ImageView) actionBarLayout.findViewById(R.id.drawer_imageview_done);
        // The submit icon goes through the confirmation dialog in finishTest.
        drawerImageViewCheck.setOnClickListener(new View.OnClickListener()
		        {
		               public void onClick(View v) {
		            	finishTest();
		               }
		        });
        actionBar.setCustomView(actionBarLayout,params);
        actionBar.setDisplayHomeAsUpEnabled(false);
     
    }
 
 /**
  * Asks for confirmation before submitting. A score below 60 changes only the wording of the
  * prompt; it does not block submission. Confirming shows the score, stores one row per question,
  * and closes the activity once the score is dismissed. Cancelling keeps the test open.
  */
 public void finishTest (){
	 
	 
	 // Scored here first only to pick the prompt wording before the dialog opens.
	 getScore();
	 String msg ;
	  // Below 60 the prompt suggests checking answers again; otherwise it just asks to submit.
	  if (mUserScore < 60)
	   msg = "要不要再往前檢查一下呢？";
	  else
	   msg = "是否要交卷？";
	  
	  AlertDialog.Builder dialog = new AlertDialog.Builder(PagerActivity.this);
	  // Set a title for alert dialog
	  dialog.setTitle("是否交卷"); 
	  // Set a message for alert dialog 
	  dialog.setMessage(msg); 
	  // Define a positive button behavior of alert dialog
	  dialog.setPositiveButton("交卷(Send)", new DialogInterface.OnClickListener(){

	  @Override
	  public void onClick(DialogInterface dialoginterface, int i) {

	   // Scored again on confirm so answers changed while the dialog was open are still counted.
	   getScore();
	   // The score dialog is shown without waiting, and the activity finishes only when the user
	   // dismisses it; the save below runs right away.
	   submitDialog(mUserScore+"\r\n 等等請檢查一下錯題","您的分數：",mContext).setOnDismissListener(new DialogInterface.OnDismissListener(){
	    @Override
	    public void onDismiss(DialogInterface dialoginterface) {
	     finish();
	    }
	   });
	   
       // Timestamp to the minute in the pattern year_month_day_hour:minute, shared by every row of
       // this submission so they can be grouped as one attempt.
       java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy_MM_dd_HH:mm");
       String currentDateandTime = sdf.format(new java.util.Date());
       Log.i("currentDateandTime", "" + currentDateandTime);
       
	   // Stores the attempt while the score dialog is still on screen.
	   saveToDB(currentDateandTime);
	   DBclass.close();
	  }
	  });

	  // Define a negative button behavior of alert dialog
	  dialog.setNegativeButton("返回(Cencal)", new DialogInterface.OnClickListener(){

	  @Override
	  public void onClick(DialogInterface dialoginterface, int i) {
	  }

	  });

	  dialog.show();
    
 	}
 
 
 /**
  * Opens a fresh database handle, inserts one scoring_record row per question with that question's
  * fields, the user's answer and the overall score, test type and time repeated on each row, then
  * closes the handle.
  */
 public void saveToDB(String time){
		
		openDB();
	     String SQLcom = "";
		 // The loop bound is the list size, and UserAnsSum[i] pairs with row i because both follow
		 // the order createTest built.
		 for (int i = 0; i< mStringListItem.size();i++){
			 
		SQLcom = "INSERT INTO 'scoring_record'('_score','_time','_testtype','_id','_libraries','_type','_no','_answer','_useranswer','_img','_title','_lang') VALUES " +
					"(?,?,?,?,?,?,?,?,?,?,?,?);";
		 
		 	 // The values are bound as parameters, so a quote in a title is stored as it is.
		 	 DBclass.getWritableDatabase().execSQL(SQLcom, new Object[]{ mUserScore, time,
			 								  test_type,
						    				  mStringListItem.get(i).get("_id"),
			 					 		      mStringListItem.get(i).get("_libraries").toString(),
			 					 		      mStringListItem.get(i).get("_type").toString(),
			 					 		      mStringListItem.get(i).get("_no").toString(),
			 					 		      mStringListItem.get(i).get("_answer").toString(),
			 					 		      UserAnsSum[i],
			 					 		      mStringListItem.get(i).get("_img").toString(),
			 					 		      mStringListItem.get(i).get("_title").toString(),
			 					 		      mStringListItem.get(i).get("_lang").toString()});
		
		 }
		 Log.i("mUserScore", "mUserScore= "+mUserScore);
	    
	
		 closeDB();
		 
 }
 
 
/**
 * Builds the question set for "car" or "bike" from four random draws, each filtered by question
 * type and by whether it has an image, and fills the answer arrays; it must run before the pager
 * adapter is set.
 */
public void createTest( String target ){
	
    // A new list, so a second test never keeps rows from an earlier one.
    mStringListItem = new ArrayList<HashMap<String, Object>>(); 
    
	String cmd0 = "",cmd1 = "",cmd2 = "",cmd3= "";	
	// Car draws 5 + 10 + 10 + 15 = 40 rows, motorcycle draws 10 + 15 + 10 + 15 = 50, matching the
	// array sizes set in onCreate.
	if(target.equalsIgnoreCase("car")){
		
     cmd0 = "SELECT * FROM exam_libraries WHERE _libraries ='car' AND _type='non' AND _img <>'NA' ORDER BY RANDOM() LIMIT 5"; // 5; 是非題 有圖
     cmd1 = "SELECT * FROM exam_libraries WHERE _libraries ='car' AND _type='choice' AND _img <>'NA' ORDER BY RANDOM() LIMIT 10"; // 10; 選擇題 有圖
	 cmd2 = "SELECT * FROM exam_libraries WHERE _libraries ='car' AND _type='non' AND _img ='NA' ORDER BY RANDOM() LIMIT 10"; // 10; 是非題 無圖
	 cmd3 = "SELECT * FROM exam_libraries WHERE _libraries ='car' AND _type='choice' AND _img ='NA' ORDER BY RANDOM() LIMIT 15"; // 15; 選擇題 無圖
	
	}else if(target.equalsIgnoreCase("bike")){
	  	
		cmd0 = "SELECT * FROM exam_libraries WHERE _libraries ='moto' AND _type='non' AND _img <>'NA' ORDER BY RANDOM() LIMIT 10"; // 10; 是非題 有圖
		cmd1 = "SELECT * FROM exam_libraries WHERE _libraries ='moto' AND _type='choice' AND _img <>'NA' ORDER BY RANDOM() LIMIT 15"; // 15; 選擇題 有圖
		cmd2 = "SELECT * FROM exam_libraries WHERE _libraries ='moto' AND _type='non' AND _img ='NA' ORDER BY RANDOM() LIMIT 10"; // 10; 是非題 無圖
		cmd3 = "SELECT * FROM exam_libraries WHERE _libraries ='moto' AND _type='choice' AND _img ='NA' ORDER BY RANDOM() LIMIT 15"; // 15; 選擇題 無圖
		
	}

	openDB();

	// Appended in draw order, so questions with images come first, and within each image group
	// true/false precedes multiple choice.
	mStringListItem.addAll(DBclass.select(cmd0));
	mStringListItem.addAll(DBclass.select(cmd1));
	mStringListItem.addAll(DBclass.select(cmd2));
	mStringListItem.addAll(DBclass.select(cmd3));

	// Copies each correct answer into RightAnsSum and clears the user's slot.
	for (int i = 0; i< mStringListItem.size();i++){
		
	RightAnsSum[i] = mStringListItem.get(i).get("_answer").toString();	
	// Starting as "" means an unanswered question never matches a stored answer and scores
	// nothing.
	UserAnsSum[i] = "";	
		
	}
	closeDB();
	Log.i("mStringListItem", "mStringListItem size =" + mStringListItem.size());
	// The listener is set here, so it exists only once a test has been built.
	mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			
			Log.i("onPageSelected", "position = "+ position);
			Log.i("onPageSelected", "NUM_ITEMS = "+ NUM_ITEMS);
			Log.i("onPageSelected", "mPager.getCurrentItem() = "+ mPager.getCurrentItem());
		// NUM_ITEMS - 1 is the final question page, e.g. page 40 of 41 for the car test, where a
		// hint reminds the user to submit from the action bar.
		if(mPager.getCurrentItem() == (NUM_ITEMS - 1)){	
			
			Log.i("mPager Change", "Last Page");
			submitDialog("這是最後一題了，答完後記得點選右上方'飛機圖示 交卷'","提示",mContext);
			
		}
			
			
		}
		
    });
	
}

/**
 * Recomputes mUserScore from scratch by adding mEachScore for each position where the stored
 * answer equals the user's answer; static because it reads only static state.
 */
public static void getScore(){
		
	
	// Reset first, since this runs twice on each submission and must not accumulate.
	mUserScore=0; 
	 for (int i = 0 ; i < mStringListItem.size(); i++){
		 
		 Log.i("ScoreCounting", "User = "+ UserAnsSum[i] +"RightAnsSum[i] = "+ RightAnsSum[i]);
		 
	    	// Exact, case-sensitive string match, so the button codes "1", "2", "3", "O" and "X"
	    	// must match how _answer is stored.
	    	if (RightAnsSum[i].equals(UserAnsSum[i])){
	    		
	    		mUserScore = mUserScore + mEachScore;
	    		
	    	}
	    }
	
	 Log.i("mUserScore", "mUserScore= "+mUserScore);
	}


/**
 * Shows a one-button dialog and returns it already shown, so callers can attach a dismiss
 * listener; the Context parameter is not used to build it.
 */
public AlertDialog submitDialog(String Text, String Title, Context mContext){
	
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setTitle(Title); 
      dialog.setMessage(Text); 
      dialog.setPositiveButton("OK", new DialogInterface.OnClickListener(){

          @Override
          public void onClick(DialogInterface dialoginterface, int i) {

          return ;
          }

      });

	return dialog.show(); 
	}
    
	/**
	 * One pager page, identified only by its number; all question data is read from the activity's
	 * static fields.
	 */
	public static class ArrayListFragment extends Fragment {
        int mNum;
    
        /**
         * Create a new instance of ArrayListFragment, providing "num"
         * as an argument.
         */
        static ArrayListFragment newInstance( int num) {
        	// The number travels in the arguments bundle so a fragment recreated by the system
        	// still knows which page it is.
        	ArrayListFragment f = new ArrayListFragment();
    
            // Supply num input as an argument.
            Bundle args = new Bundle();
            args.putInt("num", num);
            f.setArguments(args);
    
            return f;
        }
    
        /**
         * When creating, retrieve this instance's number from its arguments.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Falls back to page 1 when there are no arguments.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        }
    
        /**
         * Page 0 shows the test instructions; every other page shows
         * question mNum with its answer buttons.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout holds both sets of answer buttons; each page hides the set it does not
            // need.
            View v = inflater.inflate(R.layout.fragment_pager_list, container, false);
           
            TextView TextViewPagerTitle = (TextView)v.findViewById(R.id.TextViewPagerTitle);
            TextViewPagerTitle.setText("題號 #"+ mNum);
            
            final ImageButton imageButtonAns1 = (ImageButton) v.findViewById(R.id.imageButtonAns1);
            final ImageButton imageButtonAns2 = (ImageButton) v.findViewById(R.id.ImageButtonAns2);
            final ImageButton imageButtonAns3 = (ImageButton) v.findViewById(R.id.ImageButtonAns3);
            
            final ImageButton imageButtonFalse = (ImageButton) v.findViewById(R.id.imageButtonFalse);
            final ImageButton imageButtonTrue = (ImageButton) v.findViewById(R.id.imageButtonTrue);
          

            ImageView PagerTestIcon = (ImageView)v.findViewById(R.id.pagerTestIcon);
           
            FrameLayout FrameLayoutBg = (FrameLayout) v.findViewById(R.id.FrameLayoutBg);
            final FrameLayout ansArea = (FrameLayout) v.findViewById(R.id.ansArea);
            final TextView pagerTitle = (TextView)v.findViewById(R.id.pagerTitle);
            final WebView WebView1 = (WebView) v.findViewById(R.id.browser);
            final ImageView imageViewPageFavorite = (ImageView) v.findViewById(R.id.imageViewPageFavorite);
            
            // The instruction page hides all question controls and shows only the rules text on a
            // colored background.
            if(mNum == 0){
            	  TextViewPagerTitle.setVisibility(View.GONE);
            	  FrameLayoutBg.setBackgroundColor(Color.rgb(255, 90, 142));
            	  imageButtonAns1.setVisibility(View.GONE);
            	  imageButtonAns2.setVisibility(View.GONE);
            	  imageButtonAns3.setVisibility(View.GONE);
            	   
            	  imageButtonTrue.setVisibility(View.GONE);
            	  imageButtonFalse.setVisibility(View.GONE);
            
            	  WebView1.setVisibility(View.GONE);
            	  imageViewPageFavorite.setVisibility(View.GONE);
            	  
            	  ansArea.setVisibility(View.GONE);
            	    
            		   
            			
            	  PagerTestIcon.setImageResource(R.drawable.fingersides);
            	  pagerTitle.setText("1.本測驗係隨機抽樣出題\r\n  汽車類題目數為 40 題\r\n  機車類題目數為 50 題\r\n  機械常識類題目數為 20 題 \r\n  將依您答題情況予以計分。\r\n \r\n2.汽車類或機車類計分方式為每題 2.5 分\r\n  最低標準 85 分\r\n  機械常識類計分方式為每題 5 分\r\n  最低標準 60 分\r\n \r\n 本題庫乃開發者佛心開發，如有缺誤請至交通部參考相關題庫。");
            	     
               
            }else{
            	
            // Page mNum maps to question mNum-1, as page 0 is taken by the instructions.
            Log.e("pager", "Page #"+ mNum +" "+mStringListItem.get(mNum-1));
            Log.e("pager", "Page #"+ mNum +" "+mStringListItem.get(mNum-1).get("_title"));
            pagerTitle.setText("\r\n "+mStringListItem.get(mNum-1).get("_title").toString());
            PagerTestIcon.setImageResource(R.drawable.fingersides);
            
            WebView1.getSettings().setJavaScriptEnabled(true); 
            WebView1.setWebViewClient(new WebViewClient());
            
            WebSettings webSettings = WebView1.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            
            WebView1.getSettings().setDomStorageEnabled(true);
  		    WebView1.getSettings().setJavaScriptEnabled(true);
            WebView1.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Text-to-speech of the question title
            WebView1.loadUrl("http://translate.google.com/translate_tts?ie=utf-8&tl=zh&q="+Uri.encode(pagerTitle.getText().toString()));
           
            // "non" marks true/false questions, which keep the O/X buttons; every other type keeps
            // the three numbered buttons.
            if (mStringListItem.get(mNum-1).get("_type").toString().equalsIgnoreCase("non")) {
            	  	imageButtonAns1.setVisibility(View.GONE);
            	    imageButtonAns2.setVisibility(View.GONE);
            	    imageButtonAns3.setVisibility(View.GONE);
     
            	} else {
            		imageButtonTrue.setVisibility(View.GONE);
          	    	imageButtonFalse.setVisibility(View.GONE);
                
            	}
            
            String imageNM ="";
            // "NA" means the question has no picture, so the image view is hidden.
            if(mStringListItem.get(mNum-1).get("_img").toString().equalsIgnoreCase("NA")){
            	PagerTestIcon.setVisibility(View.GONE);
            	
            }else{
            	// The stored file name without ".jpg" is looked up as a drawable resource of this
            	// app by name.
            	imageNM = mStringListItem.get(mNum-1).get("_img").toString().replace(".jpg",""); 
            	int id=getResources().getIdentifier(imageNM, "drawable", getActivity().getPackageName());
            	 
            	PagerTestIcon.setImageResource(id);
            }
            
            // Each answer button writes its code into this question's slot, jumps to the next page
            // and highlights itself while clearing its siblings.
            imageButtonAns1.setOnClickListener(new View.OnClickListener() {
            	
                public void onClick(View v) {
                	  UserAnsSum[mNum-1]= "1";
                	  Log.i("ScoreCounting", "User ON= "+mNum );
                	  Log.i("ScoreCounting", "User = "+UserAnsSum[mNum-1] );
                	  // mNum+1 is the next page; on the last page this index is past the end, and
                	  // the pager keeps the current page.
                	  mPager.setCurrentItem(mNum+1);
                	  
                	  // Marks the chosen button and clears the others.
                	  imageButtonAns1.setBackgroundColor(Color.rgb(255, 90, 142));
                	  imageButtonAns2.setBackgroundColor(Color.TRANSPARENT);
                	  imageButtonAns3.setBackgroundColor(Color.TRANSPARENT);
                   
                }
            });
         
            imageButtonAns2.setOnClickListener(new View.OnClickListener() {
            	
                public void onClick(View v) {
                	 UserAnsSum[mNum-1]= "2";
                	 Log.i("ScoreCounting", "User ON= "+mNum );
               	     Log.i("ScoreCounting", "User = "+UserAnsSum[mNum-1] );
               	     mPager.setCurrentItem(mNum+1);
               	     
               	     imageButtonAns2.setBackgroundColor(Color.rgb(255, 90, 142));
               	     imageButtonAns1.setBackgroundColor(Color.TRANSPARENT);
               	     imageButtonAns3.setBackgroundColor(Color.TRANSPARENT);
               	     
                	
                }
            });
            
            
            imageButtonAns3.setOnClickListener(new View.OnClickListener() {
            	
                public void onClick(View v) {
                	 UserAnsSum[mNum-1]= "3";
                	 Log.i("ScoreCounting", "User ON= "+mNum );
               	     Log.i("ScoreCounting", "User = "+UserAnsSum[mNum-1] );
               	     mPager.setCurrentItem(mNum+1);
               	     
               	     imageButtonAns3.setBackgroundColor(Color.rgb(255, 90, 142));
               	     imageButtonAns1.setBackgroundColor(Color.TRANSPARENT);
           	  	     imageButtonAns2.setBackgroundColor(Color.TRANSPARENT);
           	  
                }
            });
            
            imageButtonTrue.setOnClickListener(new View.OnClickListener() {
            	
                public void onClick(View v) {
                	 // "O" stands for true and "X" for false, the codes compared against _answer
                	 // for true/false questions.
                	 UserAnsSum[mNum-1]= "O";
                	 mPager.setCurrentItem(mNum+1);
             	     
             	     
             	     imageButtonTrue.setBackgroundColor(Color.rgb(255, 90, 142));
             	     imageButtonFalse.setBackgroundColor(Color.TRANSPARENT);
             	     
                }
            });
            
            
            imageButtonFalse.setOnClickListener(new View.OnClickListener() {
            	
                public void onClick(View v) {
                	 UserAnsSum[mNum-1]= "X";
                	 Log.i("ScoreCounting", "User ON= "+mNum );
               	     Log.i("ScoreCounting", "User = "+UserAnsSum[mNum-1] );
               	     mPager.setCurrentItem(mNum+1);
               	     
               	    imageButtonFalse.setBackgroundColor(Color.rgb(255, 90, 142));
           	  	    imageButtonTrue.setBackgroundColor(Color.TRANSPARENT);
           	  	     
                }
            });

            Log.i("mNum", "mNum= " + mNum);
            if (mNum == 40){

            	Log.i("ScoreCounting", "go get score");
            }else{
            	Log.i("ScoreCounting", "???");
            };
           
            
        	}
            
            return v;
        }
    
		public void getScorting (String UserAns,String RightAns, Boolean type ){
	    	
	    	if(type){
	    		
	    		
	    		UserAns.equals(RightAns);
	    		
	    	}
	    	
	    }
		
		
		
    }

    
    /**
     * FragmentStatePagerAdapter lets pages off screen be destroyed and rebuilt, so each page
     * rebuilds from the static state through getItem.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
    
        @Override
        public int getCount() {
        
        	// Read on every call, so it reflects whatever onCreate last set.
        	return NUM_ITEMS;
        }
    
        @Override
        public Fragment getItem(int position) {
            // The page position is passed as the fragment number, so position 0 is the instruction
            // page.
            return ArrayListFragment.newInstance(position);
        }
    }

    /**
     * Each call makes a new Initialization, replacing the field, so closeDB affects only the
     * latest handle.
     */
    private void openDB() {
		//取得資料庫連結
		DBclass = new Initialization(this);
		
	}
	
	//關閉資料庫
	private void closeDB()
	{//程式關閉釋放資料庫連結
		DBclass.close();
	}


	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// Pausing the ad before the superclass call and resuming it after keeps the banner stopped
		// for as long as the activity is not in the foreground.
		adView.pause();
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		// Closes the handle opened most recently before the ad banner is torn down.
		closeDB();
		adView.destroy();
		super.onDestroy();
	}
	
	
}
