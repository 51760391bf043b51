/*
 * Creates and queries the local SQLite store for a quiz app with three tables: a question library,
 * per-question scoring records and bookmarks. On first creation it seeds the question library from
 * the PARTS array. Every public helper opens the database, runs one statement, closes its cursor
 * and the database, and returns. Callers pass most SQL as raw strings, and the select helpers map
 * result columns by position. A query must therefore return columns in the table's declared order,
 * for example SELECT *. Only nCheckIsMarked and nDelMarked bind their argument as a parameter.
 */
package com.CALLEVAN.TWLicenese.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate or onUpgrade the first time a database
 * is requested through getReadableDatabase, depending on the version stored in the file.
 */
public class Initialization extends SQLiteOpenHelper {
	/**
	 * Read only by onUpgrade; none of the three tables that onCreate builds carries this name.
	 */
	private static final String _TableName = "LibrariesTable";
	private static final String _DBName = "Libraries.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade only
	 * when this number is higher; raising it is the only way existing installs reach onUpgrade.
	 */
	private static final int _DBVersion = 1;
	public static int adCount =0;
	/**
	 * Each select method replaces this with a fresh list and returns it. A returned list is
	 * therefore never refilled by a later call, but the field keeps pointing at the most recent
	 * result.
	 */
	ArrayList<HashMap<String, Object>> mSqlItem = new ArrayList<>();

    /**
     * Opens nothing yet. The file is opened or created on the first getReadableDatabase call, and
     * onCreate runs then only if the file did not exist.
     */
    public Initialization(Context context) {
        super(context, _DBName, null, _DBVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	
		Log.i("Initialization", "onCreate ");
		// Column order here is _id, _libraries, _type, _no, _answer, _img, _title, _lang, and
		// select reads cursor indices 0 to 7 in exactly this order. IF NOT EXISTS keeps the
		// statement from failing if the table is already present.
		db.execSQL("CREATE TABLE IF NOT EXISTS 'exam_libraries' ('_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
		// Puts _score, _time and _testtype in front of the question columns and inserts
		// _useranswer after _answer. This shifts the question fields to indices 3 to 11, which
		// select_scoring_record relies on.
		db.execSQL("CREATE TABLE IF NOT EXISTS 'scoring_record' ('_score'	INTEGER,'_time'	TEXT,'_testtype'	TEXT,'_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_useranswer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
		// Uses the same layout as exam_libraries, so rows from a SELECT * on bookmark can be read
		// with select.
		db.execSQL("CREATE TABLE IF NOT EXISTS 'bookmark' ('_id'	INTEGER,'_libraries'	TEXT,'_type'	TEXT,'_no'	TEXT,'_answer'	TEXT,'_img'	TEXT,'_title'	TEXT,'_lang'	TEXT);");
	    	String com ="SELECT _id FROM exam_libraries ";
	    	// The row count decides whether seeding is needed; in a newly created file the table
	    	// is empty, so the count is 0.
	    	Cursor cursor = db.rawQuery(com, null);
		Log.i("boo", "Create cursor.getCount() "+ cursor.getCount());
	    	if (cursor != null)
	    	{
	        	// Any existing rows mean the library is already filled, and nothing is inserted.
	        	if(cursor.getCount() > 0)
	        	{
	        		cursor.close();
	        	}
	        	else
	        	{
	        		// Seed the question library when the table is empty
	        		db.execSQL(createDataCom(4));
	        		// Parts go in ascending order, so _id values are inserted in the order 1 to
	        		// 106. Part 4 holds ids 1 to 5, part 5 holds 6 to 15, and so on up to part 14
	        		// with 99 to 106. _id is not a key, so nothing stops duplicates if seeding ran
	        		// twice.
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
        // Reached only when _DBVersion is raised above the version stored on the device; it runs
        // inside the framework's upgrade transaction.
        db.execSQL("DROP TABLE"+ _TableName);
    }
    
    

	/**
	 * Executes one caller-built statement with no bound arguments and returns nothing, so it suits
	 * INSERT, UPDATE and DELETE, not queries. Closing the database after each call means the next
	 * helper call reopens it.
	 */
	public void nDBSQLcom(String mSQL) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	Log.i("nDBSQLcom",mSQL);
        db.execSQL(mSQL);
        db.close();
    }
    
    /**
     * Returns true when at least one bookmark row matches, so duplicate bookmarks for the same id
     * still give true. The id is bound as text; SQLite applies numeric affinity to it when
     * comparing against the INTEGER column, so "7" matches a stored 7.
     */
    public boolean nCheckIsMarked(String id)
    {
    	SQLiteDatabase db = this.getReadableDatabase();
		String com ="SELECT _id FROM bookmark  WHERE _id = ?";
		Log.i("nCheckIsMarked", "com = "+com);
		Cursor cursor = db.rawQuery(com, new String[]{id});
		
		int rows_num = cursor.getCount();  
		Log.i("nCheckIsMarked", "rows_num =" + rows_num);

		cursor.close();
		db.close();
		// A count of 0 means not bookmarked; any positive count, duplicates included, means
		// bookmarked.
		return rows_num != 0;
    }

    /**
     * Removes every bookmark row with this id, duplicates included. If none exist the statement
     * changes nothing and raises no error.
     */
    public void nDelMarked(String id) {
    	SQLiteDatabase db = this.getReadableDatabase();
        String com = "DELETE FROM bookmark  WHERE _id = ?";
        db.execSQL(com, new Object[]{id});
        db.close();              
    }
    
    /**
     * Clears the whole scoring history, covering all tests and all questions, in one statement.
     */
    public void nDelRecord() {
    	SQLiteDatabase db = this.getReadableDatabase();
        String com = "DELETE FROM scoring_record";
        db.execSQL(com);
        db.close();              
    }
  
    /**
     * Returns how many rows the caller's query yields, not the value of a COUNT column. For
     * example, SELECT COUNT(*) FROM bookmark gives 1 here whatever the bookmark count is.
     */
    public int getTableRowCounts(String com) {
	    Log.i("getTableRowCounts", "getTableRowCounts Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("getTableRowCounts", "rows_num ="  + rows_num);
        cursor.close();
        db.close();
        return rows_num;
    }
    
    /**
     * Maps each row by column position 0 to 7 into the exam_libraries field names. All values, _id
     * included, are read with getString, so an _id of 12 comes back as "12". No rows give an empty
     * list, never null.
     */
    public ArrayList<HashMap<String, Object>> select(String com) {

    	mSqlItem = new ArrayList<HashMap<String, Object>>();
 	    Log.i("boo", "select Com: "+ com);
	    SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(com, null);
        int rows_num = cursor.getCount();  
        Log.i("select", "rows_num ="  + rows_num);
        if (rows_num!=0)
        {
        	// Needed before the loop because a new cursor sits before the first row; each
        	// iteration then moves forward one row, and getCount bounds the loop.
        	cursor.moveToFirst();  
        	for (int i = 0; i < rows_num; i++)
        	{
        		HashMap<String, Object> item = new HashMap<String, Object>();  			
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
    
    /**
     * Expects full scoring_record rows. It skips indices 0 to 2 (_score, _time, _testtype) and
     * maps indices 3 to 11, which include _useranswer. A query that returns fewer than 12 columns
     * would make the getString calls here fail.
     */
    public ArrayList<HashMap<String, Object>> select_scoring_record(String com) {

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
        		// _id sits at index 3 because scoring_record places its three test columns before
        		// the question columns.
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
        
    /**
     * Builds one summary entry per distinct _time rather than per question. For example, twenty
     * rows saved with the same _time collapse to one map. In SQLite, the ungrouped _score and
     * _testtype are taken from one row of each group.
     */
    public ArrayList<HashMap<String, Object>> selectTest_record() {

    	mSqlItem = new ArrayList<HashMap<String, Object>>();
    	// The column order _score, _time, _testtype set by this SELECT is what indices 0 to 2
    	// below depend on.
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
    
	/**
	 * Returns one INSERT statement holding part {@code part} (4 to 14) of the built-in question
	 * library. Parts 4 to 13 each hold one bank (library, type, with or without picture); part 14
	 * holds extra rows for some banks, so that two tests drawing LIMIT rows get different questions.
	 */
	private static String createDataCom(int part) {
		// Maps part numbers onto array indices by subtracting 4, so part 4 reads PARTS[0] and part
		// 14 reads PARTS[10]. A part outside 4 to 14 throws ArrayIndexOutOfBoundsException. Each
		// array entry is a comma-joined list of value tuples without a trailing comma, so
		// appending ";" gives one complete multi-row INSERT.
		return "INSERT INTO exam_libraries ('_id','_libraries','_type','_no','_answer','_img','_title','_lang') VALUES "
			+ PARTS[part - 4] + ";";
	}

	/** VALUES rows of parts 4 to 14 in order; _no counts per bank, part 14 continues it. */
	private static final String[] PARTS = {
		// part 4
		"(1,'car','non','1','O','sign_stop.jpg','看到圖中標誌，應完全停車，確認安全後再開。','zh_TW'),"
		+ "(2,'car','non','2','X','sign_no_entry.jpg','圖中標誌表示此路段允許所有車輛進入。','zh_TW'),"
		+ "(3,'car','non','3','O','sign_speed_limit.jpg','圖中標誌表示此路段最高速限為每小時50公里。','zh_TW'),"
		+ "(4,'car','non','4','X','sign_no_parking.jpg','圖中標誌表示此處可以隨意停車。','zh_TW'),"
		+ "(5,'car','non','5','O','sign_pedestrian.jpg','看到圖中標誌，表示前方有行人穿越道，應減速慢行。','zh_TW')",
		// part 5
		"(6,'car','choice','1','3','sign_stop.jpg','圖中標誌的意思是？ (1)禁止進入 (2)禁止停車 (3)停車再開','zh_TW'),"
		+ "(7,'car','choice','2','1','sign_no_entry.jpg','圖中標誌的意思是？ (1)禁止進入 (2)慢行 (3)最高速限','zh_TW'),"
		+ "(8,'car','choice','3','2','sign_speed_limit.jpg','圖中標誌的最高速限是每小時多少公里？ (1)40 (2)50 (3)60','zh_TW'),"
		+ "(9,'car','choice','4','2','sign_no_parking.jpg','圖中標誌的意思是？ (1)停車再開 (2)禁止停車 (3)行人穿越道','zh_TW'),"
		+ "(10,'car','choice','5','1','sign_pedestrian.jpg','圖中標誌的意思是？ (1)前方有行人穿越道 (2)禁止行人通行 (3)道路施工','zh_TW'),"
		+ "(11,'car','choice','6','3','sign_slow.jpg','圖中標誌的意思是？ (1)禁止超車 (2)加速通過 (3)慢行','zh_TW'),"
		+ "(12,'car','choice','7','2','sign_stop.jpg','看到此標誌應？ (1)減速後直接通過 (2)完全停車，確認安全後再開 (3)鳴喇叭通過','zh_TW'),"
		+ "(13,'car','choice','8','2','sign_pedestrian.jpg','看到此標誌應？ (1)加速通過 (2)減速並注意行人 (3)連續鳴喇叭','zh_TW'),"
		+ "(14,'car','choice','9','1','sign_no_entry.jpg','遇到此標誌應？ (1)不得駛入 (2)減速後駛入 (3)鳴喇叭後駛入','zh_TW'),"
		+ "(15,'car','choice','10','3','sign_slow.jpg','看到此標誌，車速應？ (1)維持原速 (2)加速 (3)減速慢行','zh_TW')",
		// part 6
		"(16,'car','non','1','O','NA','汽車駕駛人及前座乘客都應繫安全帶。','zh_TW'),"
		+ "(17,'car','non','2','X','NA','酒後只要自覺清醒，就可以開車。','zh_TW'),"
		+ "(18,'car','non','3','O','NA','行人正在穿越行人穿越道時，汽車應暫停讓行人先行。','zh_TW'),"
		+ "(19,'car','non','4','X','NA','紅燈亮時，只要路口沒有車輛就可以直行通過。','zh_TW'),"
		+ "(20,'car','non','5','O','NA','行車時應與前車保持安全距離。','zh_TW'),"
		+ "(21,'car','non','6','O','NA','變換車道前應先打方向燈。','zh_TW'),"
		+ "(22,'car','non','7','X','NA','開車時可以手持行動電話通話。','zh_TW'),"
		+ "(23,'car','non','8','O','NA','救護車、消防車鳴警號執行任務時，應讓其先行。','zh_TW'),"
		+ "(24,'car','non','9','X','NA','在高速公路上可以任意行駛路肩。','zh_TW'),"
		+ "(25,'car','non','10','O','NA','夜間行車應開啟頭燈。','zh_TW')",
		// part 7
		"(26,'car','choice','1','1','NA','行車遇到紅燈時應？ (1)停車等候 (2)減速通過 (3)鳴喇叭通過','zh_TW'),"
		+ "(27,'car','choice','2','2','NA','路口黃燈亮起時應？ (1)加速衝過路口 (2)減速準備停車 (3)任意變換車道','zh_TW'),"
		+ "(28,'car','choice','3','3','NA','汽車轉彎前應先？ (1)鳴喇叭 (2)開啟遠光燈 (3)打方向燈','zh_TW'),"
		+ "(29,'car','choice','4','3','NA','汽車行駛時，誰應繫安全帶？ (1)只有駕駛人 (2)只有前座乘客 (3)全車乘客','zh_TW'),"
		+ "(30,'car','choice','5','2','NA','喝酒後要回家，應？ (1)慢慢開回家 (2)請人代駕或搭計程車 (3)走小路開回家','zh_TW'),"
		+ "(31,'car','choice','6','3','NA','前方行人正在穿越行人穿越道，應？ (1)鳴喇叭催促 (2)從行人後方繞過 (3)停車讓行人先行','zh_TW'),"
		+ "(32,'car','choice','7','2','NA','開車時想接電話，應？ (1)手持電話接聽 (2)停在安全處再接聽 (3)邊開邊回訊息','zh_TW'),"
		+ "(33,'car','choice','8','1','NA','開車時感到疲勞想睡，應？ (1)找安全處休息 (2)開窗繼續趕路 (3)加速早點到家','zh_TW'),"
		+ "(34,'car','choice','9','3','NA','雨天行車應？ (1)加速行駛 (2)縮短跟車距離 (3)降低車速並加大跟車距離','zh_TW'),"
		+ "(35,'car','choice','10','1','NA','超車應從前車的哪一側超越？ (1)左側 (2)右側 (3)任一側','zh_TW'),"
		+ "(36,'car','choice','11','2','NA','路口綠燈亮起時應？ (1)立即加速衝出 (2)確認路口安全後再通過 (3)鳴喇叭後通過','zh_TW'),"
		+ "(37,'car','choice','12','2','NA','兒童乘坐汽車時應？ (1)坐在駕駛人腿上 (2)使用合適的兒童安全座椅 (3)把頭伸出窗外','zh_TW'),"
		+ "(38,'car','choice','13','1','NA','聽到救護車鳴警號接近時應？ (1)靠邊讓道 (2)跟在後面加速 (3)不予理會','zh_TW'),"
		+ "(39,'car','choice','14','2','NA','汽車倒車時應？ (1)快速倒車 (2)注意後方並慢慢倒車 (3)不必查看後方','zh_TW'),"
		+ "(40,'car','choice','15','1','NA','高速公路上車輛故障停車時，車後應放置？ (1)故障車輛警告標誌 (2)紙箱 (3)不用放任何東西','zh_TW')",
		// part 8
		"(41,'moto','non','1','O','sign_stop.jpg','騎機車看到圖中標誌，應先停車，確認安全後再開。','zh_TW'),"
		+ "(42,'moto','non','2','X','sign_no_entry.jpg','圖中標誌表示機車仍可駛入。','zh_TW'),"
		+ "(43,'moto','non','3','O','sign_speed_limit.jpg','圖中標誌路段，機車車速不得超過每小時50公里。','zh_TW'),"
		+ "(44,'moto','non','4','X','sign_no_parking.jpg','圖中標誌路段可以停放機車。','zh_TW'),"
		+ "(45,'moto','non','5','O','sign_pedestrian.jpg','看到圖中標誌，機車應減速並注意行人。','zh_TW'),"
		+ "(46,'moto','non','6','X','sign_slow.jpg','圖中標誌表示可以加速通過。','zh_TW'),"
		+ "(47,'moto','non','7','X','sign_stop.jpg','圖中標誌表示只要減速，不必停車。','zh_TW'),"
		+ "(48,'moto','non','8','X','sign_speed_limit.jpg','圖中標誌表示最低速限為每小時50公里。','zh_TW'),"
		+ "(49,'moto','non','9','O','sign_pedestrian.jpg','圖中標誌是警告前方有行人穿越道。','zh_TW'),"
		+ "(50,'moto','non','10','O','sign_slow.jpg','看到圖中標誌，機車應降低車速。','zh_TW')",
		// part 9
		"(51,'moto','choice','1','2','sign_stop.jpg','圖中標誌的意思是？ (1)慢行 (2)停車再開 (3)禁止進入','zh_TW'),"
		+ "(52,'moto','choice','2','1','sign_no_entry.jpg','圖中標誌的意思是？ (1)禁止進入 (2)停車再開 (3)禁止停車','zh_TW'),"
		+ "(53,'moto','choice','3','3','sign_speed_limit.jpg','圖中標誌的意思是？ (1)最低速限50公里 (2)前方50公尺 (3)最高速限50公里','zh_TW'),"
		+ "(54,'moto','choice','4','1','sign_no_parking.jpg','圖中標誌的意思是？ (1)禁止停車 (2)可以停車 (3)慢行','zh_TW'),"
		+ "(55,'moto','choice','5','2','sign_pedestrian.jpg','圖中標誌的意思是？ (1)禁止行人通行 (2)前方有行人穿越道 (3)停車再開','zh_TW'),"
		+ "(56,'moto','choice','6','1','sign_slow.jpg','圖中標誌的意思是？ (1)慢行 (2)禁止進入 (3)最高速限','zh_TW'),"
		+ "(57,'moto','choice','7','3','sign_stop.jpg','騎機車遇到此標誌應？ (1)直接通過 (2)加速通過 (3)完全停車，確認安全後再開','zh_TW'),"
		+ "(58,'moto','choice','8','1','sign_no_entry.jpg','騎機車遇到此標誌應？ (1)不得駛入 (2)鳴喇叭後駛入 (3)慢慢駛入','zh_TW'),"
		+ "(59,'moto','choice','9','2','sign_speed_limit.jpg','此標誌路段機車車速不得超過？ (1)每小時40公里 (2)每小時50公里 (3)每小時70公里','zh_TW'),"
		+ "(60,'moto','choice','10','3','sign_no_parking.jpg','此標誌路段，機車應？ (1)長時間停放 (2)停放過夜 (3)不得停車','zh_TW'),"
		+ "(61,'moto','choice','11','1','sign_pedestrian.jpg','騎機車看到此標誌應？ (1)減速注意行人 (2)加速通過 (3)鳴喇叭趕走行人','zh_TW'),"
		+ "(62,'moto','choice','12','2','sign_slow.jpg','騎機車看到此標誌應？ (1)加速超車 (2)減速慢行 (3)任意變換車道','zh_TW'),"
		+ "(63,'moto','choice','13','3','sign_stop.jpg','此標誌的形狀是？ (1)圓形 (2)三角形 (3)八角形','zh_TW'),"
		+ "(64,'moto','choice','14','1','sign_pedestrian.jpg','此標誌屬於哪一類標誌？ (1)警告標誌 (2)禁制標誌 (3)指示標誌','zh_TW'),"
		+ "(65,'moto','choice','15','2','sign_no_entry.jpg','此標誌屬於哪一類標誌？ (1)指示標誌 (2)禁制標誌 (3)警告標誌','zh_TW')",
		// part 10
		"(66,'moto','non','1','O','NA','騎機車時駕駛人及乘客都應戴安全帽。','zh_TW'),"
		+ "(67,'moto','non','2','X','NA','安全帽戴上即可，不必扣好扣環。','zh_TW'),"
		+ "(68,'moto','non','3','O','NA','路口設有機車兩段式左轉標誌時，機車應分兩段左轉。','zh_TW'),"
		+ "(69,'moto','non','4','X','NA','騎機車可以在車陣中任意蛇行穿梭。','zh_TW'),"
		+ "(70,'moto','non','5','X','NA','騎機車時可以手持手機講電話。','zh_TW'),"
		+ "(71,'moto','non','6','O','NA','騎機車轉彎前應打方向燈。','zh_TW'),"
		+ "(72,'moto','non','7','O','NA','酒後騎機車是違規且危險的行為。','zh_TW'),"
		+ "(73,'moto','non','8','O','NA','行人正在穿越行人穿越道時，機車應暫停讓行人先行。','zh_TW'),"
		+ "(74,'moto','non','9','X','NA','騎機車時可以雙手放開把手。','zh_TW'),"
		+ "(75,'moto','non','10','O','NA','雨天騎機車應降低車速，並提早煞車。','zh_TW')",
		// part 11
		"(76,'moto','choice','1','1','NA','騎機車應戴哪一種安全帽？ (1)符合標準的安全帽 (2)工地用工程帽 (3)不必戴','zh_TW'),"
		+ "(77,'moto','choice','2','2','NA','路口設有機車兩段式左轉標誌時，機車左轉應？ (1)直接左轉 (2)依兩段式左轉 (3)逆向左轉','zh_TW'),"
		+ "(78,'moto','choice','3','1','NA','機車兩段式左轉時，第一段應？ (1)直行至待轉區等候 (2)停在路口中央 (3)逆向行駛','zh_TW'),"
		+ "(79,'moto','choice','4','2','NA','騎機車遇到紅燈時應？ (1)從行人穿越道通過 (2)在停止線前停車 (3)減速通過','zh_TW'),"
		+ "(80,'moto','choice','5','3','NA','機車附載乘客時，乘客應？ (1)側坐且不戴帽 (2)站在踏板上 (3)戴安全帽並跨坐','zh_TW'),"
		+ "(81,'moto','choice','6','2','NA','下雨路滑時騎機車應？ (1)緊急煞車 (2)減速並平穩騎乘 (3)加速通過','zh_TW'),"
		+ "(82,'moto','choice','7','1','NA','機車行經行人穿越道有行人穿越時，應？ (1)暫停讓行人先行 (2)鳴喇叭 (3)從行人前方穿過','zh_TW'),"
		+ "(83,'moto','choice','8','3','NA','騎機車變換車道前應？ (1)突然切入 (2)鳴喇叭 (3)打方向燈並注意後方來車','zh_TW'),"
		+ "(84,'moto','choice','9','2','NA','騎機車接近大型車時應？ (1)緊貼其旁行駛 (2)保持距離，避開視線死角 (3)在其前方急停','zh_TW'),"
		+ "(85,'moto','choice','10','1','NA','騎機車要使用手機時應？ (1)停在安全處再使用 (2)邊騎邊看 (3)夾在耳邊通話','zh_TW'),"
		+ "(86,'moto','choice','11','3','NA','喝酒後要回家，應？ (1)騎慢一點 (2)騎小路 (3)搭大眾運輸或請人接送','zh_TW'),"
		+ "(87,'moto','choice','12','2','NA','騎機車跟車時應？ (1)緊跟前車 (2)保持安全距離 (3)任意超車','zh_TW'),"
		+ "(88,'moto','choice','13','1','NA','騎機車轉彎時應？ (1)減速並打方向燈 (2)加速轉彎 (3)不必打燈','zh_TW'),"
		+ "(89,'moto','choice','14','3','NA','夜間騎機車應？ (1)關閉頭燈省電 (2)只開方向燈 (3)開啟頭燈','zh_TW'),"
		+ "(90,'moto','choice','15','2','NA','騎機車遇到救護車鳴警號時應？ (1)搶先通過 (2)靠邊讓道 (3)跟在後面','zh_TW')",
		// part 12
		"(91,'tool','non','1','O','NA','輪胎胎壓不足會增加油耗，並影響行車安全。','zh_TW'),"
		+ "(92,'tool','non','2','X','NA','引擎機油不必定期更換，只要沒漏完即可。','zh_TW'),"
		+ "(93,'tool','non','3','O','NA','煞車油不足可能使煞車效果變差。','zh_TW'),"
		+ "(94,'tool','non','4','X','NA','輪胎胎紋磨平後仍可安全使用，不必更換。','zh_TW')",
		// part 13
		"(95,'tool','choice','1','1','NA','檢查引擎機油量應使用？ (1)機油尺 (2)胎壓計 (3)水溫表','zh_TW'),"
		+ "(96,'tool','choice','2','2','NA','何時檢查胎壓最準確？ (1)長途行駛後 (2)輪胎冷卻時 (3)高速行駛中','zh_TW'),"
		+ "(97,'tool','choice','3','3','NA','踩煞車踏板感覺很軟時應？ (1)繼續使用 (2)加速行駛 (3)儘速檢修煞車系統','zh_TW'),"
		+ "(98,'tool','choice','4','2','NA','引擎水溫過高時應？ (1)繼續高速行駛 (2)停在安全處檢查冷卻系統 (3)立即打開高溫水箱蓋','zh_TW')",
		// part 14
		"(99,'car','non','6','O','sign_slow.jpg','圖中標誌提醒駕駛人應減速慢行。','zh_TW'),"
		+ "(100,'car','non','7','X','sign_speed_limit.jpg','圖中標誌路段，車速可以超過每小時50公里。','zh_TW'),"
		+ "(101,'car','choice','16','2','NA','路口閃紅燈表示？ (1)加速通過 (2)停車再開 (3)慢行','zh_TW'),"
		+ "(102,'car','choice','17','3','NA','路口閃黃燈表示？ (1)停車再開 (2)禁止通行 (3)減速接近，注意安全','zh_TW'),"
		+ "(103,'moto','choice','16','3','sign_speed_limit.jpg','此標誌屬於哪一類標誌？ (1)警告標誌 (2)指示標誌 (3)禁制標誌','zh_TW'),"
		+ "(104,'moto','choice','17','2','sign_slow.jpg','騎機車看到此標誌應？ (1)加速離開 (2)減速並小心騎乘 (3)停放機車','zh_TW'),"
		+ "(105,'moto','non','11','X','NA','紅燈時只要左右沒車，機車就可以右轉。','zh_TW'),"
		+ "(106,'moto','non','12','O','NA','夜間騎機車應開啟頭燈。','zh_TW')"
	};
}
