/*
 * Keeps scanned codes and their media in a SQLite file in the internal folder. Every call shares
 * the static _sql handle, which _getsql opens lazily. Writers upsert whole rows by primary key,
 * readers turn cursors into Lists of column values through _rows, and deleting a code removes its
 * media rows before the code row.
 */
package com.nortavan.namadoo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Code module: the codes already seen and their media, kept in SQLite. A qrcodes row is qId, name,
 * code, AssistantCode, date_time, status, user_id, nameCompany, logoUrl, AboutMe, description,
 * logo_qr; a media row is id, name, url, type, Qr_id, status.
 */
public class db {
private static db mostCurrent = new db();
public static SQLiteDatabase _sql = null;
public Common __c = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_sql = null;
return "";
}
private static SQLiteDatabase _getsql() throws Exception{
// Reopens when the handle was never made or has been closed. The CREATE TABLE IF NOT EXISTS
// statements run on each open and change nothing when the tables already exist.
if (_sql == null || _sql.isOpen() == false) {
_sql = SQLiteDatabase.openOrCreateDatabase(Common.File.Combine(Common.File.getDirInternal(),"namadoo.db"),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS qrcodes (qId INTEGER PRIMARY KEY, name TEXT, code TEXT, AssistantCode TEXT, date_time TEXT, status INTEGER, user_id INTEGER, nameCompany TEXT, logoUrl TEXT, AboutMe TEXT, description TEXT, logo_qr TEXT)");
_sql.execSQL("CREATE TABLE IF NOT EXISTS media (id INTEGER PRIMARY KEY, name TEXT, url TEXT, type INTEGER, Qr_id INTEGER, status INTEGER)");
};
return _sql;
}
/**
 * Turns every row into a java.util.ArrayList of values in column order. INTEGER columns are read
 * as Long, and every other type, REAL included, goes through getString. The cursor is closed in
 * all cases, also when reading throws.
 */
private static List  _rows(Cursor _c) throws Exception{
List _lst = new List();
_lst.Initialize();
try {
while (_c.moveToNext()) {
java.util.ArrayList<Object> _row = new java.util.ArrayList<Object>();
for (int _i = 0; _i < _c.getColumnCount(); _i++) {
_row.add(_c.getType(_i)==Cursor.FIELD_TYPE_INTEGER ? (Object)(_c.getLong(_i)) : (Object)(_c.getString(_i)));
}
_lst.Add((Object)(_row));
}
} finally {
_c.close();
}
return _lst;
}
public static String  _add_qrcodes(BA _ba,int _qid,String _name,String _code,String _assistantcode,String _date_time,int _status,int _user_id,String _namecompany,String _logourl,String _aboutme,String _description,String _logo_qr) throws Exception{
// The twelve values bind by position, so their order must follow the table's column order. A row
// with the same qId is replaced, not duplicated.
_getsql().execSQL("INSERT OR REPLACE INTO qrcodes VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{_qid,_name,_code,_assistantcode,_date_time,_status,_user_id,_namecompany,_logourl,_aboutme,_description,_logo_qr});
return "";
}
public static String  _add_media(BA _ba,int _id,String _name,String _url,int _type,int _qr_id,int _status) throws Exception{
_getsql().execSQL("INSERT OR REPLACE INTO media VALUES (?,?,?,?,?,?)",new Object[]{_id,_name,_url,_type,_qr_id,_status});
return "";
}
public static boolean  _have_qrcodes(BA _ba) throws Exception{
Cursor _c = _getsql().rawQuery("SELECT COUNT(*) FROM qrcodes",null);
try {
_c.moveToFirst();
return _c.getInt(0)>0;
} finally {
_c.close();
}
}
public static boolean  _check_qrcodes_by_qrcode(BA _ba,String _code) throws Exception{
return _get_qrcodes_by_qrcode(_ba,_code).getSize()>0;
}
/**
 * The stored row of a code as a List in column order (empty when the code is not stored).
 */
public static List  _get_qrcodes_by_qrcode(BA _ba,String _code) throws Exception{
// Several rows may share a code, and only the first one returned is kept.
List _all = _rows(_getsql().rawQuery("SELECT * FROM qrcodes WHERE code = ?",new String[]{_code}));
List _row = new List();
_row.Initialize();
if (_all.getSize()>0) {
_row.setObject((java.util.List)(_all.Get(0)));
};
return _row;
}
/**
 * The media rows of a code, each a java.util.List in column order.
 */
public static List  _get_media_by_qrid(BA _ba,String _qr_id) throws Exception{
// Qr_id is passed as a string because rawQuery takes String arguments, and rows come back ordered
// by id.
return _rows(_getsql().rawQuery("SELECT * FROM media WHERE Qr_id = ? ORDER BY id",new String[]{_qr_id}));
}
public static String  _delete_qrcodes_by_qr_id(BA _ba,int _qr_id) throws Exception{
// The code's media rows are deleted before the code row itself, which is matched by qId.
_getsql().execSQL("DELETE FROM media WHERE Qr_id = ?",new Object[]{_qr_id});
_getsql().execSQL("DELETE FROM qrcodes WHERE qId = ?",new Object[]{_qr_id});
return "";
}
}
