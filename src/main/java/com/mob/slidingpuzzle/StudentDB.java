/*
 * Wraps an SQLite table of named scores in a SQLiteOpenHelper. openDatabase must run before any
 * other query method, because each of them uses the db field it sets. getAllRecords returns rowid,
 * name and score in that order, sorted by ascending score, and callers read these columns by
 * index.
 */
package com.mob.slidingpuzzle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StudentDB extends SQLiteOpenHelper{
	private static final String DATABASE_NAME="studentdb";
	private static final int DATABASE_VERSION=1;
	private static final String TABLE_NAME="scoretable";
	private static final String COL_ROWID="rowid";
	private static final String COL_SNAME="sname";
	private static final String COL_SCORE="score";
	SQLiteDatabase db;
	/**
	 * With AUTOINCREMENT, rowids of deleted rows are not reused for new rows.
	 */
	String CREATE_TABLE="create table "+TABLE_NAME+"("+COL_ROWID+" integer primary key autoincrement,"+COL_SNAME+" text not null,"+COL_SCORE+" integer not null) ";
	public StudentDB(Context context){
		super(context,DATABASE_NAME,null,DATABASE_VERSION);

	}
	@Override
	public void onCreate(SQLiteDatabase db){
		db.execSQL(CREATE_TABLE);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db,int oldversion,int newversion){
		// "if not exists" keeps an existing table and its rows, so an upgrade only creates the
		// table when it is missing.
		String upgradeTable="create table if not exists "+TABLE_NAME+"("+COL_ROWID+" integer primary key autoincrement,"+COL_SNAME+" text not null,"+COL_SCORE+" integer not null) ";
		db.execSQL(upgradeTable);
	}
	void openDatabase(){
		// Opens the database file, creating it and running onCreate on first use.
		db=this.getWritableDatabase();
	}
	void closeDatabase(){
		db.close();
	}
	void insertValues(String sname,int score){
		ContentValues con = new ContentValues();
		con.put(COL_SNAME, sname);
		con.put(COL_SCORE,score);
		db.insert(TABLE_NAME, null, con);
		System.out.println("one record inserted");
	}
	Cursor getAllRecords(){

		String[] selectCol ={COL_ROWID,COL_SNAME,COL_SCORE};

		// The last argument is the ORDER BY column; without DESC it sorts ascending, so the lowest
		// score comes first.
		return db.query(TABLE_NAME,selectCol, null, null, null, null, COL_SCORE);
	}
	void deleteAllRecords(){
		db.delete(TABLE_NAME, null, null);
	}
	void deleteOneRecord(String rowid){
		String where = COL_ROWID+"=?";
		// The row id is passed as a bound ? argument rather than spliced into the SQL text.
		db.delete(TABLE_NAME, where, new String[]{String.valueOf(rowid)}); 
	}
	void updateRecord(String rowid, String sname,String score){
		ContentValues con = new ContentValues();
		con.put(COL_SNAME, sname);
		con.put(COL_SCORE, score);
		String where="rowid=?";
		// Only the row whose rowid matches is changed; an id with no matching row updates nothing.
		db.update(TABLE_NAME, con, where, new String[]{String.valueOf(rowid)});
		System.out.println("updated");
		
	}


}
