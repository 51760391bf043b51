/*
 * Fills one row of a score history list with the score, the test type and the time, each behind a
 * Chinese label. The values come from the keys _score, _testtype and _time of the row's HashMap,
 * and the logging lines already call toString() on all three, so a missing key throws before any
 * text is set.
 */
package com.CALLEVAN.TWLicenese;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.CALLEVAN.TWLicenese.db.Initialization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adapter_score extends SimpleAdapter{

	private Context mContext;
	private LayoutInflater myInflater;
	private Initialization DBclass = null;
	
    public Adapter_score(Context context, List<? extends Map<String, ?>> data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
 
        mContext = context;
        myInflater = LayoutInflater.from(mContext);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// All three texts are set on every bind, so nothing from a recycled row's earlier score
		// stays visible.
		if (convertView == null) {
			convertView = myInflater.inflate(R.layout.test_list_row, null);
		}
		
		@SuppressWarnings("unchecked")
		final HashMap<String, Object> data = (HashMap<String, Object>)getItem(position);
		
		

		final TextView scoreTextView = (TextView)convertView.findViewById(R.id.textViewList_score);
		final TextView testtypeTextView = (TextView)convertView.findViewById(R.id.textViewList_testtype);
		final TextView timeTextView = (TextView)convertView.findViewById(R.id.textViewList_time);

		Log.i("Adapter_score",""+data);
		Log.i("Adapter_score",data.get("_score").toString()+"");
		Log.i("Adapter_score",data.get("_testtype").toString()+"");
		Log.i("Adapter_score",data.get("_time").toString()+"");
		String StringTestType;
		// Only _testtype 0 shows 汽車 (car); any other value, such as 1, shows 機車 (motorcycle).
		if(data.get("_testtype").toString().equalsIgnoreCase("0")){StringTestType="汽車";}else{StringTestType="機車";};
		scoreTextView.setText(" 得分："+data.get("_score").toString());
		testtypeTextView.setText(" 項目："+StringTestType);
		timeTextView.setText(" 時間："+data.get("_time").toString());
		return convertView;
	}

	private void openDB(){
		DBclass = new Initialization(mContext);
	}
	private void closeDB(){
		DBclass.close();
	}
}
