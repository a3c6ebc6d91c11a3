/*
 * Reads and updates a word list in the SQLite file basees.db, whose prebuilt copy ships in the
 * app's assets. openDatabase copies that asset into the databases directory when the file is
 * missing, and the query methods open the same file through SQLiteOpenHelper, whose onCreate and
 * onUpgrade do nothing, so the tables come only from the copy. Favourites are the 0/1 column
 * is_favorites: toggleFavorite flips it, loadFavorites caches the flagged names in favoriteNames,
 * and getFavoriteNames returns that cache, which stays stale until loadFavorites runs again.
 */
package doug.nasc.dses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;
import java.util.ArrayList;

public class FavoritesStore extends SQLiteOpenHelper
{
/**
 * Static, so every instance shares the last context given to a constructor; databaseFilePath and
 * copyDatabase need it set first.
 */
static Context context;

public FavoritesStore(Context context)
{
    super(context, "basees.db", null, 1);
    this.context = context;
    favoriteNames = new ArrayList<String>();

}
/**
 * Filled only by loadFavorites and read by getFavoriteNames.
 */
public ArrayList<String> favoriteNames;


 private static String databaseFilePath(){
     return context.getApplicationInfo().dataDir + "/databases/basees.db";
 }

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	public String getDefinition( String name )
	{
		String query = "SELECT Definition FROM dictionary where Name=?;";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { name });

		cursor.moveToFirst();
		db.close();

		String definition= cursor.getString(cursor.getColumnIndex("Definition"));
		cursor.close();
		return definition;
	}


	public void copyDatabase() throws IOException {
		//Open your local db as the input stream
        InputStream myInput = context.getAssets().open("basees.db");

		// Path of the database file
		String outFileName = databaseFilePath();

		// Create the databases folder if needed
		 File file2 = new File(context.getApplicationInfo().dataDir+"/databases/");
	        if(!file2.exists())
	        {

	        	file2.mkdir();
	        }
        OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read reports no more bytes; a 2500-byte asset takes
		// reads of 1024, 1024 and 452.
		while ((length = myInput.read(buffer))>0){
		myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}



	public String[] getAllNames()
	{

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT Name FROM dictionary order by Name4Search;", null);
		cursor.moveToFirst();
		db.close();
		String[] items = new String[cursor.getCount()];
		int i=0;
		// The do-while reads a row before advancing, so it runs only on a non-empty cursor; an
		// empty table then yields null, not an empty array.
		if (items.length > 0)
		do{

			items[i] = cursor.getString(cursor.getColumnIndex("Name"));
			i++;
		} while (cursor.moveToNext());

		cursor.close();
		if (items.length == 0)
        	return null;

    	return items;

	}

	public String[] getNameAndDefinitionByUrl(String url)
	{
		String query = "SELECT Definition, Name FROM dictionary where Url=?;";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { url });
		cursor.moveToFirst();
		db.close();
		String[] items;

		// Returns null when no row has that Url, otherwise {Name, Definition} of the first match,
		// in that order.
		if (cursor.getCount() == 0) {
		    cursor.close();
		    return null;
		}

		items = new String[] { cursor.getString(cursor.getColumnIndex("Name")),cursor.getString(cursor.getColumnIndex("Definition")) };
		cursor.close();
	    return items;
	}

	public String[] getFavoriteNames() {

		if (favoriteNames.size() > 0) {
			String[] items = new String[favoriteNames.size()];
			for (int i = 0; i < favoriteNames.size(); i++) {
				items[i] = favoriteNames.get(i);
			}
			return items;
		} else
			return null;
	}


	/** Return a string array of names inside the database starting with the search string */
	public String[] searchNames(String myName)
	{
		// Folds the query to plain lower-case ASCII: "Été" is lowercased to "été", NFD splits each
		// é into e plus a combining accent, and removing non-ASCII leaves "ete".
		myName=Normalizer.normalize(myName.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		String query;
			query = "SELECT Name FROM dictionary where ( Name4Search like ? ) order by Name4Search;";

		SQLiteDatabase db = getWritableDatabase();
		// The trailing % makes LIKE a prefix match, so "ete" matches every Name4Search value
		// starting with ete.
		Cursor cursor = db.rawQuery(query, new String[] { myName + "%" });
		cursor.moveToFirst();
		db.close();
		String[] items = new String[cursor.getCount()];
		if (items.length>0)
		{
			int i=0;
			do {
				items[i] = cursor.getString(cursor.getColumnIndex("Name"));
				i++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		if (items.length == 0)
			return null;

		return items;

	}






	//Open the database
	public SQLiteDatabase openDatabase()
	{

        File dbFile = context.getDatabasePath("basees.db");
        // Copies only when the file is missing, so an existing install keeps its data, favourites
        // included, even if the asset changes.
        if (!dbFile.exists() )
        {
        	try{
        		copyDatabase();
			}
        	catch(Exception e)
        	{}
        }
		return SQLiteDatabase.openDatabase(dbFile.getPath(),null,SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.CREATE_IF_NECESSARY);

	}

	public String toggleFavorite(String name) {
		String query = "SELECT is_favorites, _id FROM dictionary where Name=?;";

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { name });
		cursor.moveToFirst();
		String setTo;
		// Every row with this Name is updated, each by its own _id, and the returned value is the
		// one set on the last row.
		do {
			int _id = cursor.getInt(cursor.getColumnIndex("_id"));
			// Turned into a string so that only exactly 1 flips to 0, while 0 or any other number
			// becomes 1.
			String currentValue = "" + cursor.getInt(cursor.getColumnIndex("is_favorites"));
			setTo = "1";
			if (currentValue.equals("1"))
				setTo = "0";

			ContentValues cv = new ContentValues();
			cv.put("is_favorites", setTo);
			db.update("dictionary", cv, "_id=" + _id, null);
		} while (cursor.moveToNext());

		cursor.close();
		db.close();

		return setTo;
	}

	public void loadFavorites() {
		favoriteNames.clear();


		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT Name FROM dictionary where is_favorites='1' order by Name4Search;", null);
		cursor.moveToFirst();
		db.close();
		if (cursor.getCount() > 0) {

			do {
				String name = cursor.getString(cursor.getColumnIndex("Name"));
				favoriteNames.add(name);
			} while (cursor.moveToNext());
		}
		cursor.close();

	}


}
