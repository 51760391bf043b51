/*
 * Fills each row of a test-review list: question number, the correct answer and the user's answer
 * behind fixed labels, the title, an optional drawable picture and a bookmark heart. Each bind
 * opens a new Initialization only long enough to check the bookmark table for the row's _id and
 * choose the heart image. Tapping the heart checks again; when no bookmark exists it sends a
 * Google Analytics click event through ga.tracker and inserts the row, otherwise it deletes the
 * bookmark by _id, then updates the image. Each map needs _useranswer besides the eight keys a
 * bookmark row stores.
 */
package com.CALLEVAN.TWLicenese;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.CALLEVAN.TWLicenese.db.Initialization;
import com.CALLEVAN.TWLicenese.system.ga;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adapter_read_test extends SimpleAdapter{

	private Context mContext;
	private LayoutInflater myInflater;
	/**
	 * Replaced on each openDB call and only used until the matching closeDB.
	 */
	private Initialization DBclass = null;
	
    public Adapter_read_test(Context context, List<? extends Map<String, ?>> data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
 
        mContext = context;
        myInflater = LayoutInflater.from(mContext);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old visibility, heart image and listener, so all three are set
		// again below.
		if (convertView == null) {
			convertView = myInflater.inflate(R.layout.test_read_list_row, null);
		}
		
		@SuppressWarnings("unchecked")
		final HashMap<String, Object> data = (HashMap<String, Object>)getItem(position);
		
		

		final TextView noTextView = (TextView)convertView.findViewById(R.id.textView_no);
		final TextView ansTextView = (TextView)convertView.findViewById(R.id.textView_answer_Right);
		final TextView useransTextView = (TextView)convertView.findViewById(R.id.textView_answer_user);
		final TextView titleTextView = (TextView)convertView.findViewById(R.id.textView_title);
		ImageView iconImageView = (ImageView) convertView.findViewById(R.id.imageView_img);
		final ImageView nFavoriteiconImageView = (ImageView) convertView.findViewById(R.id.imageViewRowFavorite);
		
		
		if (((String) data.get("_img")).equalsIgnoreCase("NA")) {
			iconImageView.setVisibility(View.GONE);
		}else{
			// A recycled row may have been hidden for a question without a picture.
			iconImageView.setVisibility(View.VISIBLE);
			Log.i("test", data.get("_img").toString());
			// The file extension is dropped to get the drawable name, so q12.jpg is looked up as
			// q12; getIdentifier returns 0 when nothing matches.
			String imageNM = data.get("_img").toString().replace(".jpg", "");
			int id = mContext.getResources().getIdentifier(imageNM, "drawable", this.mContext.getPackageName());
			iconImageView.setImageResource(id);
		}
		
		Log.i("Read_id", data.get("_id").toString() );
		
		openDB();
		// This value is captured once per bind to draw the heart. The click handler looks the
		// bookmark up again to choose between insert and delete.
		final Boolean isMarked = DBclass.nCheckIsMarked(data.get("_id").toString());
		if(isMarked){
			nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink);
		}else{
			nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink_na);
		};
		closeDB();
		
		nFavoriteiconImageView.setTag(position);
		// Setting a new listener replaces the one a recycled view got for an earlier question, and
		// this one closes over the current data map.
		nFavoriteiconImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			      Log.i("Save", "Click "+v.getTag());
			      Log.i("Save", "Click "+data);
			      

			    openDB();
			    if(!DBclass.nCheckIsMarked(data.get("_id").toString())){
			    	
		    		// The event is sent only when a bookmark is added, before the insert runs; for
		    		// _id 5 in the moto non bank with number 3 the label reads
		    		// Favorite_icon_add_id:5_libraries:moto_type:non_no:3.
		    		ga.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("read_test")
					.setAction("click")
					.setLabel(
							"Favorite_icon_add_"+
							"id:"+data.get("_id").toString()+
							"_libraries:"+data.get("_libraries").toString()+
							"_type:"+data.get("_type").toString()+
							"_no:"+data.get("_no").toString()
							)
					.build());
			    	
			      // _id is pasted in unquoted, so it must be numeric text; the seven other values
			      // are quoted and escaped.
			      String SQLcom = "" +
			      		"INSERT INTO 'bookmark'" +
			      		"('_id','_libraries','_type','_no','_answer','_img','_title','_lang') " +
			      		"VALUES (" +
			      		data.get("_id").toString()+","+
			      		"'"+escapeSql(data.get("_libraries").toString())+"',"+
			      		"'"+escapeSql(data.get("_type").toString())+"',"+
			      		"'"+escapeSql(data.get("_no").toString())+"',"+
			      		"'"+escapeSql(data.get("_answer").toString())+"',"+
			      		"'"+escapeSql(data.get("_img").toString())+"',"+
			      		"'"+escapeSql(data.get("_title").toString())+"',"+
			      		"'"+escapeSql(data.get("_lang").toString())+"');";
			      
			      
			      
						DBclass.nDBSQLcom(SQLcom);
						nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink);
			    }else{
			    	DBclass.nDelMarked(data.get("_id").toString());
			    	nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink_na);
			    };
			    closeDB();
			}
		});
		

		noTextView.setText(data.get("_no").toString());
		ansTextView.setText("正確答案："+data.get("_answer").toString());
		// A map without _useranswer makes toString() throw NullPointerException here, after the
		// heart and its listener are already set up.
		useransTextView.setText("您的答案："+data.get("_useranswer").toString());
		titleTextView.setText(data.get("_title").toString()+"\r\n");
		
		
		return convertView;
	}

	// SQL 字串常值中的單引號需重複
	private static String escapeSql(String value){
		return value.replace("'", "''");
	}

	private void openDB(){
		DBclass = new Initialization(mContext);
	}
	private void closeDB(){
		DBclass.close();
	}

}
