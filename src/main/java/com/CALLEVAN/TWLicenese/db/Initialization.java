package com.CALLEVAN.TWLicenese.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens Libraries.db at version 1, which holds questions, score records and bookmarks.
 */
public class Initialization extends SQLiteOpenHelper {
	private static final String _TableName = "LibrariesTable";
	private static final String _DBName = "Libraries.db";
	private static final int _DBVersion = 1;
	public static int adCount =0;
	ArrayList<HashMap<String, Object>> mSqlItem = new ArrayList<>();

    public Initialization(Context context) {
        super(context, _DBName, null, _DBVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	
		Log.i("Initialization", "onCreate ");
		// These tables have no primary key, so the same _id can appear in several rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS 'exam_libraries' ('_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS 'scoring_record' ('_score'	INTEGER,'_time'	TEXT,'_testtype'	TEXT,'_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_useranswer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS 'bookmark' ('_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
	    	// The tables use IF NOT EXISTS, so they may already hold rows; seeding is skipped when
	    	// any question row exists.
	    	String com ="SELECT _id FROM exam_libraries ";
	    	Cursor cursor = db.rawQuery(com, null);
		Log.i("boo", "Create cursor.getCount() "+ cursor.getCount());
	    	if (cursor != null)
	    	{
	        	if(cursor.getCount() > 0)
	        	{
	        		cursor.close();
	        	}
	        	else
	        	{
	        		// Seed the question library when the table is empty
	        		db.execSQL(createDataCom(4));
	        		db.execSQL(createDataCom(5));
	        		db.execSQL(createDataCom(6));
	        		db.execSQL(createDataCom(7));
	        		db.execSQL(createDataCom(8));
	        		db.execSQL(createDataCom(9));
	        		db.execSQL(createDataCom(10));
	        		db.execSQL(createDataCom(11));
	        		db.execSQL(createDataCom(12));
	        		db.execSQL(createDataCom(13));
	        		db.execSQL(createDataCom(14));
	        	} 
	        	cursor.close();
	    	}
	    	Log.i("boo", "Create class SQLiteDatabase ");
		
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE"+ _TableName);
    }
    
    

	/**
	 * Runs the caller's statement unchanged and returns no result.
	 */
	public void nDBSQLcom(String mSQL) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	Log.i("nDBSQLcom",mSQL);
        db.execSQL(mSQL);
        db.close();
    }
    
    public boolean nCheckIsMarked(String id)
    {
    	SQLiteDatabase db = this.getReadableDatabase();
		String com ="SELECT _id FROM bookmark  WHERE _id = ?";
		Log.i("nCheckIsMarked", "com = "+com);
		Cursor cursor = db.rawQuery(com, new String[]{id});
		
		int rows_num = cursor.getCount();  
		Log.i("nCheckIsMarked", "rows_num =" + rows_num);

		db.close();
		// Returns true when at least one bookmark row has this _id, duplicates included.
		return (rows_num == 0) ? false : true;
    }

    public void nDelMarked(String id) {
    	SQLiteDatabase db = this.getReadableDatabase();
        String com = "DELETE FROM bookmark  WHERE _id = ?";
        // Removes every bookmark row with this _id, not just one.
        db.execSQL(com, new Object[]{id});
        db.close();              
    }
    
    /**
     * Clears the whole scoring history, covering all tests.
     */
    public void nDelRecord() {
    	SQLiteDatabase db = this.getReadableDatabase();
        String com = "DELETE FROM scoring_record";
        db.execSQL(com);
        db.close();              
    }
  
    /**
     * Returns how many rows the caller's query yields; zero when nothing matches.
     */
    public int getTableRowCounts(String com) {
	    Log.i("getTableRowCounts", "getTableRowCounts Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("getTableRowCounts", "rows_num ="  + rows_num);
        return rows_num;
    }
    
    public ArrayList<HashMap<String, Object>> select(String com) {

    	// Each call replaces mSqlItem with a new list, so a list returned earlier is not changed
    	// by later calls.
    	mSqlItem =null;
    	mSqlItem = new ArrayList<HashMap<String, Object>>();
 	    Log.i("boo", "select Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("select", "rows_num ="  + rows_num);
        if (rows_num!=0)
        {
        	cursor.moveToFirst();  
        	for (int i = 0; i < rows_num; i++)
        	{
        		HashMap<String, Object> item = new HashMap<String, Object>();  			
        		// The column positions follow the exam_libraries layout, which bookmark shares, so
        		// com must select all eight columns in that order. Every value is read as a
        		// string, so an integer _id comes back as text.
        		item.put("_id", cursor.getString(0));
        		item.put("_libraries", cursor.getString(1));
                item.put("_type", cursor.getString(2));
                item.put("_no", cursor.getString(3));
                item.put("_answer", cursor.getString(4));
                item.put("_img", cursor.getString(5));
                item.put("_title", cursor.getString(6));
                item.put("_lang", cursor.getString(7));
    			mSqlItem.add(item);
    			cursor.moveToNext();
        	}
        }
		cursor.close();
        db.close();
        return mSqlItem;
    }
    
    public ArrayList<HashMap<String, Object>> select_scoring_record(String com) {

    	mSqlItem =null;
    	mSqlItem = new ArrayList<HashMap<String, Object>>();
 	    Log.i("boo", "select Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("select", "rows_num ="  + rows_num);
        if (rows_num!=0)
        {
        	cursor.moveToFirst();  
        	for (int i = 0; i < rows_num; i++)
        	{
        		HashMap<String, Object> item = new HashMap<String, Object>();  			
        		// Indices start at 3 because scoring_record begins with _score, _time and
        		// _testtype, so com must return that table's columns in declared order; these maps
        		// leave out the score fields.
        		item.put("_id", cursor.getString(3));
        		item.put("_libraries", cursor.getString(4));
                item.put("_type", cursor.getString(5));
                item.put("_no", cursor.getString(6));
                item.put("_answer", cursor.getString(7));
                item.put("_useranswer", cursor.getString(8));
                item.put("_img", cursor.getString(9));
                item.put("_title", cursor.getString(10));
                item.put("_lang", cursor.getString(11));
    			mSqlItem.add(item);
    			cursor.moveToNext();
        	}
        }
		cursor.close();
        db.close();
        return mSqlItem;
    }
        
    public ArrayList<HashMap<String, Object>> selectTest_record() {

    	mSqlItem =null;
    	mSqlItem = new ArrayList<HashMap<String, Object>>();
    	// Rows that share one _time are collapsed into a single entry, and SQLite takes _score and
    	// _testtype from one row of that group.
    	String com = "SELECT _score, _time, _testtype FROM scoring_record  GROUP BY _time ";
 	    Log.i("boo", "select Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("select", "rows_num ="  + rows_num);
        if (rows_num!=0)
        {
        	cursor.moveToFirst();  
        	for (int i = 0; i < rows_num; i++)
        	{
        		HashMap<String, Object> item = new HashMap<String, Object>();  			
        		item.put("_score", cursor.getString(0));
        		item.put("_time", cursor.getString(1));
                item.put("_testtype", cursor.getString(2));
    			mSqlItem.add(item);
    			cursor.moveToNext();
        	}
        }
		cursor.close();
        db.close();
        return mSqlItem;
    }
    
}
