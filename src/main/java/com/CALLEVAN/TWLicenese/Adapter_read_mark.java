/*
 * Fills each row of a question list from one HashMap per question: number, answer, title, an
 * optional picture looked up among the app's drawables, and a heart icon for bookmarking. Every
 * bind opens a new Initialization, asks whether the row's _id is in the bookmark table to pick the
 * heart image, and closes it again. Tapping the heart repeats that open, check and close cycle,
 * then either inserts the whole row into bookmark or deletes it by _id, and swaps the image to
 * match. Each map must hold _id, _libraries, _type, _no, _answer, _img, _title and _lang, since
 * every value is read with toString().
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adapter_read_mark extends SimpleAdapter{

	private Context mContext;
	private LayoutInflater myInflater;
	/**
	 * Holds the connection from the latest openDB call; it is only used between that call and the
	 * matching closeDB.
	 */
	private Initialization DBclass = null;
	
    public Adapter_read_mark(Context context, List<? extends Map<String, ?>> data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
 
        mContext = context;
        myInflater = LayoutInflater.from(mContext);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the image visibility, heart image and click listener of its last
		// question, so each of those is set again below on every bind.
		if (convertView == null) {
			convertView = myInflater.inflate(R.layout.read_list_row, null);
		}
		
		@SuppressWarnings("unchecked")
		final HashMap<String, Object> data = (HashMap<String, Object>)getItem(position);
		
		final TextView noTextView = (TextView)convertView.findViewById(R.id.textView_no);
		final TextView ansTextView = (TextView)convertView.findViewById(R.id.textView_answer);
		final TextView titleTextView = (TextView)convertView.findViewById(R.id.textView_title);
		ImageView iconImageView = (ImageView) convertView.findViewById(R.id.imageView_img);
		final ImageView nFavoriteiconImageView = (ImageView) convertView.findViewById(R.id.imageViewRowFavorite);
		
		
		if (((String) data.get("_img")).equalsIgnoreCase("NA")) {
			iconImageView.setVisibility(View.GONE);
		}else{
			// A recycled row may have been hidden for a question without a picture.
			iconImageView.setVisibility(View.VISIBLE);
			Log.i("test", data.get("_img").toString());
			// The stored name keeps its file extension while drawable resource names do not, so a
			// value such as q12.jpg is looked up as q12; getIdentifier returns 0 when no drawable
			// has that name.
			String imageNM = data.get("_img").toString().replace(".jpg", "");
			int id = mContext.getResources().getIdentifier(imageNM, "drawable", this.mContext.getPackageName());
			iconImageView.setImageResource(id);
		}
		
		Log.i("Read_id", data.get("_id").toString() );
		
		openDB();
		// This value is read once per bind to draw the heart. The click handler looks the bookmark
		// up again, so a second tap on the same row removes what the first one added.
		final Boolean isMarked = DBclass.nCheckIsMarked(data.get("_id").toString());
		if(isMarked){
			nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink);
		}else{
			nFavoriteiconImageView.setImageResource(R.drawable.favorite_heart_pink_na);
		};
		closeDB();
		
		nFavoriteiconImageView.setTag(position);
		// The listener closes over this bind's data map, so a recycled view acts on the question
		// it shows now, not the one it showed before.
		nFavoriteiconImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			      Log.i("Save", "Click "+v.getTag());
			      Log.i("Save", "Click "+data);
			      
			    openDB();
			    if(!DBclass.nCheckIsMarked(data.get("_id").toString())){
			      // _id goes into the statement unquoted, so it has to be numeric text, while each
			      // other value is quoted and passed through escapeSql.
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
		ansTextView.setText(data.get("_answer").toString());
		titleTextView.setText(data.get("_title").toString()+"\r\n");
		
		
		return convertView;
	}

	// SQL 字串常值中的單引號需重複
	private static String escapeSql(String value){
		// For example, it's becomes it''s, which SQLite stores as it's.
		return value.replace("'", "''");
	}

	private void openDB(){
		DBclass = new Initialization(mContext);
	}
	private void closeDB(){
		DBclass.close();
	}
}
