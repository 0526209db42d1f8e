/*
 * Keeps the app's basketball schedule in a local SQLite database with three tables: matches, teams
 * seeded from Team's array, and leagues. getInstance hands out one shared helper. addMatches
 * replaces the whole match list, updateMatches patches scores and status on rows already stored,
 * and other writers add teams and set favourite flags. The readers join each match to the teams
 * table twice, once per side, to return names in both languages; most filter by a date string,
 * compare times as text, and several keep only matches where either side is flagged 'Y'. Most
 * methods close the shared connection when done, and the helper reopens it on the next request.
 */
package com.galleza.bbschedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Name of the default locale's language, rendered in that locale and read once when the helper
     * is built; the language checks in this class read MainActivity.v_user_lang instead.
     */
    public String v_preffered_lang = Locale.getDefault().getDisplayLanguage();
    /**
     * Cached helper returned by getInstance; null until the first call.
     */
    public static DatabaseHandler sInstance;
    /**
     * Raising this number makes the helper run onUpgrade on an existing database the next time it
     * is opened, which rebuilds every table and carries over only the teams' favourite flags.
     */
    private static final int DATABASE_VERSION = 9;

    // Database Name
    private static final String DATABASE_NAME = "leagueMatches";

    // Leagues table name
    private static final String TABLE_LEAGUES = "leagues";

    // Teams table name
    private static final String TABLE_TEAMS = "teams";

    // Games table name
    private static final String TABLE_MATCHES = "matches";

    // Matches Table Columns names
    private static final String MATCH_DATE = "match_date";
    private static final String MATCH_TIME = "match_time";
    private static final String TEAM1_ID = "team1_id";
    private static final String TEAM2_ID = "team2_id";
    /**
     * Copied from Match.getLeague on insert; the reads here use it only as a sort tie-breaker
     * after the match time.
     */
    private static final String LEAGUE_ID = "league_id";
    private static final String TEAM1_RES = "team1_res";
    private static final String TEAM2_RES = "team2_res";
    /**
     * Left NULL by addMatches and filled by updateMatches; Match.setStatus turns a NULL read back
     * into "N".
     */
    private static final String STATUS = "status";
    /**
     * Primary key of matches: updateMatches finds the row to patch by it, and a second insert with
     * the same id is rejected.
     */
    private static final String MATCH_ID = "match_id";

    // Leagues Table Columns names
    private static final String LEAGUE_ENGLISH_NAME = "league_english_name";
    private static final String LEAGUE_ARABIC_NAME = "league_arabic_name";
    private static final String LEAGUE_FAVOURITE = "league_favourite";

    // Teams Table Columns names
    private static final String TEAM_ENGLISH_NAME = "team_english_name";
    private static final String TEAM_ARABIC_NAME = "team_arabic_name";
    /**
     * Favourite flag: the reads match only 'Y', addTeam stores 'N', and updateFavTeam stores
     * whatever it is passed.
     */
    private static final String TEAM_FAVOURITE = "team_favourite";
    private static final String TEAM_ID = "team_id";


    /**
     * Nothing is opened here; the database file is created or upgraded on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the same helper on every call once it is built, and builds it from the application
     * context so the static field does not keep the caller's Activity or Service alive.
     */
    public static DatabaseHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHandler(context.getApplicationContext());
        }
        return sInstance;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // match_id is the only key, and every column, dates, times and scores included, is TEXT,
        // so the comparisons and ORDER BY in the reads are string comparisons: '9:30' sorts after
        // '19:00', so times only order correctly in a fixed, zero-padded width such as '09:30'.
        String CREATE_MATCHES_TABLE = "CREATE TABLE " + TABLE_MATCHES + "("
                + MATCH_ID + " TEXT PRIMARY KEY," + MATCH_DATE + " TEXT,"
                + MATCH_TIME + " TEXT," + TEAM1_ID + " TEXT," +
                TEAM2_ID + " TEXT," + LEAGUE_ID + " TEXT," +
                TEAM1_RES + " TEXT," + TEAM2_RES + " TEXT," +
                STATUS + " TEXT" + ")";

        db.execSQL(CREATE_MATCHES_TABLE);


        String CREATE_TEAMS_TABLE = "CREATE TABLE " + TABLE_TEAMS + "("
                + TEAM_ID + " TEXT PRIMARY KEY," + TEAM_ARABIC_NAME + " TEXT,"
                + TEAM_ENGLISH_NAME + " TEXT," + TEAM_FAVOURITE + " TEXT" + ")";

        db.execSQL(CREATE_TEAMS_TABLE);

        // leagues has no primary key, so repeated ids or names are not rejected.
        String CREATE_LEAGUES_TABLE = "CREATE TABLE " + TABLE_LEAGUES + "("
                + LEAGUE_ID + " TEXT," + LEAGUE_ARABIC_NAME + " TEXT,"
                + LEAGUE_ENGLISH_NAME + " TEXT," + LEAGUE_FAVOURITE + " TEXT"
                + ")";

        db.execSQL(CREATE_LEAGUES_TABLE);

        // Seeds teams from the Team array, where column 0 is the id, 1 the Arabic name, 2 the
        // English name and 3 the favourite flag, matching the order of the INSERT's column list.
        Team t = new Team();
        for (int row = 0; row < t.teams.length; row++) {
            // The id is spliced in unquoted while the names and flag are wrapped in single quotes;
            // a numeric id ends up stored as text because of the column's TEXT affinity.
            String INSERT_TEAMS = " INSERT INTO " + TABLE_TEAMS + "( " + TEAM_ID + "," + TEAM_ARABIC_NAME + "," + TEAM_ENGLISH_NAME + "," + TEAM_FAVOURITE + ")" + "VALUES(" + t.teams[row][0] + ",'" + t.teams[row][1] + "','" + t.teams[row][2] + "','" + t.teams[row][3] + "');";
            db.execSQL(INSERT_TEAMS);
        }
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Copies only the favourite team rows before anything is dropped, and must run first
        // because everything else is discarded: matches and leagues come back empty. It needs the
        // teams table to exist and no TEMP_TEAMS table to be left over.
        String CREATE_TEMP_TEAMS_TABLE = "CREATE TABLE TEMP_TEAMS AS SELECT * FROM " + TABLE_TEAMS
                + " WHERE " + TEAM_FAVOURITE + "='Y' ";
        db.execSQL(CREATE_TEMP_TEAMS_TABLE);
        db.execSQL("Drop Table " + TABLE_TEAMS);

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MATCHES);

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEAGUES);
        // These two tables are dropped but onCreate does not recreate them.
        db.execSQL("DROP TABLE IF EXISTS LAST_VIEW");
        db.execSQL("DROP TABLE IF EXISTS NOTIFICATIONS");
        // Create tables again
        onCreate(db);

        // Restores favourites by id onto the freshly seeded rows, so names come from the new seed
        // and a favourite whose id is no longer in the Team array is lost. TEAM_id matches team_id
        // because SQLite column names are case-insensitive.
        String UPDATE_TEAMS_FAV = "UPDATE " + TABLE_TEAMS + " SET " + TEAM_FAVOURITE + "='Y' WHERE " + TEAM_ID + " IN (SELECT TEAM_id FROM TEMP_TEAMS)";
        db.execSQL(UPDATE_TEAMS_FAV);
        // The temporary copy is dropped only after the flags have been copied back.
        db.execSQL("DROP TABLE TEMP_TEAMS");
    }

    /**
     * Patches score, status, date and time of matches already stored, found by match_id. It never
     * inserts, so a match not yet added through addMatches changes nothing. A failure on one row
     * is swallowed so the rest still apply, and the whole batch commits at endTransaction.
     */
    public void updateMatches(List<Match> matchList) {
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            db.beginTransaction();
            for (Match match : matchList) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(TEAM1_RES, match.getTeam1Result());
                    values.put(TEAM2_RES, match.getTeam2Result());
                    values.put(STATUS, match.getStatus());
                    values.put(MATCH_DATE, match.getDate());
                    values.put(MATCH_TIME, match.getTime());
                    // String.valueOf turns a null id into the text "null", which matches no stored
                    // row.
                    db.update(TABLE_MATCHES, values, MATCH_ID + " =?", new String[]{String.valueOf(match.get_match_id())});
                } catch (Exception e) {

                }
            }
            // Marks the batch for commit; without it endTransaction would roll back every update.
            db.setTransactionSuccessful();
            db.endTransaction();
        }catch (Exception e){
        } finally {
            db.close();
        }

    }

    /**
     * Replaces the whole match list: existing rows are deleted and each match is inserted inside
     * one transaction. Scores and status are not written here and stay NULL until updateMatches
     * fills them. Unlike most methods here, this one leaves the connection open.
     */
    void addMatches(List<Match> matchList) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.beginTransactionNonExclusive();
                try {
                    // deleteAllMatches asks the helper for a connection and gets this same open
                    // one, so the delete runs inside this transaction and is undone if the
                    // transaction is not marked successful.
                    deleteAllMatches();
                } catch (Exception e) {
                }
                for (Match match : matchList) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put(MATCH_DATE, match.getDate());
                        values.put(MATCH_TIME, match.getTime());
                        // getTeam1 and getTeam2 must hold team ids at this point, because the
                        // reads join these columns to teams.team_id; those reads then put English
                        // names into the same Match fields.
                        values.put(TEAM1_ID, match.getTeam1());
                        values.put(TEAM2_ID, match.getTeam2());
                        values.put(LEAGUE_ID, match.getLeague());
                        values.put(MATCH_ID, match.get_match_id());
                        // insert returns -1 instead of throwing on a duplicate match_id, so the
                        // first copy is kept and later ones are skipped.
                        db.insert(TABLE_MATCHES, null, values);
                    } catch (Exception e) {
                    }
                }
                db.setTransactionSuccessful();
            }catch (Exception e){

            } finally {
                // Ends the transaction on every path; it commits only if setTransactionSuccessful
                // was reached.
                db.endTransaction();
            }
        }catch (Exception e){
        }
    }

    /**
     * Inserts one team as a non-favourite. insertOrThrow raises SQLiteConstraintException when
     * team_id already exists; that path ends the transaction without marking it successful, so
     * nothing is written and the existing row keeps its flag. Every path ends the transaction and
     * closes the connection.
     */
    void addTeam(String team_id, String team_ar_name, String team_en_name){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(TEAM_ID, team_id);
            values.put(TEAM_ARABIC_NAME, team_ar_name);
            values.put(TEAM_ENGLISH_NAME, team_en_name);
            values.put(TEAM_FAVOURITE, "N");
            db.insertOrThrow(TABLE_TEAMS, null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteConstraintException e) {
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            db.endTransaction();
            db.close();
        }

    }

    /**
     * Returns every match on the given date with both teams' English and Arabic names, scores and
     * status, ordered by time. The double join on teams is an inner join, so a match whose team id
     * is missing from teams is left out. An error returns whatever rows were read before it,
     * possibly none.
     */
    public List<Match> getAllMatches(String selected_date) {
        List<Match> matchList = new ArrayList<Match>();

        // Select All Query
        String selectQuery = "SELECT  "
                + TABLE_MATCHES+ "." +MATCH_DATE
                + "," + MATCH_TIME + ","
                + "TM1" + "." + TEAM_ENGLISH_NAME + ","
                + "TM2" + "." + TEAM_ENGLISH_NAME + ","
                + "TM1" + "." + TEAM_ARABIC_NAME + ","
                + "TM2" + "." + TEAM_ARABIC_NAME + ","
                + TEAM1_RES + "," + TEAM2_RES +","
                + STATUS + "," + MATCH_ID+" FROM "
                + TABLE_TEAMS
                + " TM1 ," + TABLE_TEAMS
                + " TM2 ," + TABLE_MATCHES
                + " WHERE " + MATCH_DATE
                + " =? and "
                + TABLE_MATCHES + "." + TEAM1_ID + "=TM1." + TEAM_ID + " and "
                + TABLE_MATCHES + "." + TEAM2_ID + "=TM2." + TEAM_ID
                + " ORDER BY " + MATCH_TIME;
        // The date must equal the stored text exactly, since the column is compared as a string.
        String[] args = {selected_date};
        // looping through all rows and adding to list
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args);
            // Column indexes follow the SELECT order: 0 date, 1 time, 2 and 3 English names, 4 and
            // 5 Arabic names, 6 and 7 scores, 8 status, 9 id; the score and status setters turn
            // NULL into "--" and "N".
            if (cursor.moveToFirst()) {
                do {
                    Match match = new Match();
                    match.setDate(cursor.getString(0));
                    match.setTime(cursor.getString(1));
                    match.setTeam1(cursor.getString(2));
                    match.setTeam2(cursor.getString(3));
                    match.setTeam1_ar(cursor.getString(4));
                    match.setTeam2_ar(cursor.getString(5));
                    match.setTeam1Result(cursor.getString(6));
                    match.setTeam2Result(cursor.getString(7));
                    match.setStatus(cursor.getString(8));
                    match.set_match_id(cursor.getString(9));
                    matchList.add(match);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        }

        // return match list
        return matchList;
    }

    /**
     * Works like getAllMatches but keeps only matches where either team is flagged 'Y', sorts by
     * time and then league_id, and lets errors reach the caller instead of swallowing them.
     */
    public List<Match> getFavMatches(String selected_date) {

        List<Match> matchList = new ArrayList<Match>();

        // Favourite teams' matches of the day
        String selectQuery = "SELECT  "
                + MATCH_DATE + ","
                + MATCH_TIME + ","
                + "TM1" + "." + TEAM_ENGLISH_NAME + ","
                + "TM2" + "." + TEAM_ENGLISH_NAME + "," + "NULL,NULL,"
                + "TM1" + "." + TEAM_ARABIC_NAME + ","
                + "TM2" + "." + TEAM_ARABIC_NAME + ",NULL,NULL,"
                + TEAM1_RES + "," + TEAM2_RES + ","
                + STATUS + "," + MATCH_ID + " FROM "
                + TABLE_TEAMS + " TM1 ," + TABLE_TEAMS + " TM2 ," + TABLE_MATCHES
                + " WHERE "
                + MATCH_DATE + " = ?  and "
                + TABLE_MATCHES + "." + TEAM1_ID + "=TM1." + TEAM_ID + " and "
                + TABLE_MATCHES + "." + TEAM2_ID + "=TM2." + TEAM_ID + " and"
                + "( TM1." + TEAM_FAVOURITE + "='Y' OR " + "TM2." + TEAM_FAVOURITE + "='Y')"
                + " ORDER BY " + MATCH_TIME + "," + TABLE_MATCHES + "." + LEAGUE_ID;

        String[] args = {selected_date};
        // looping through all rows and adding to list
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);
        if (cursor.moveToFirst()) {

            do {
                Match match = new Match();
                match.setDate(cursor.getString(0));
                match.setTime(cursor.getString(1));

                match.setTeam1(cursor.getString(2));
                match.setTeam2(cursor.getString(3));

                // Columns 4, 5, 8 and 9 are literal NULLs, so the league and comment names are
                // always set to null here.
                match.setLeague_en_name(cursor.getString(4));
                match.setComment_en_name(cursor.getString(5));

                match.setTeam1_ar(cursor.getString(6));
                match.setTeam2_ar(cursor.getString(7));

                match.setLeague_ar_name(cursor.getString(8));
                match.setComment_ar_name(cursor.getString(9));

                match.setTeam1Result(cursor.getString(10));
                match.setTeam2Result(cursor.getString(11));


                match.setStatus(cursor.getString(12));

                match.set_match_id(cursor.getString(13));

                // Adding match to list
                matchList.add(match);
            } while (cursor.moveToNext());
        }
        db.close();
        // return match list
        return matchList;
    }

    /**
     * Counts favourite matches in the first time slot on the given date at or after selected_time:
     * rows are grouped by time, sorted ascending and limited to one group. For example, favourites
     * at '19:00' (two games) and '21:00' (one game) give 2 for '18:00', 1 for '20:00', and 0 for
     * '22:00', where no group exists.
     */
    public int getMatchesCount(String selected_date, String selected_time) {
        int v_count = 0;
        // Full Query
        String selectQuery = "SELECT  count(*)," + TABLE_MATCHES + "." + MATCH_TIME + " FROM "
                + TABLE_TEAMS + " TM1 ," + TABLE_TEAMS + " TM2 ," + TABLE_MATCHES
                + " WHERE "
                + MATCH_DATE + " = ?  and "
                + TABLE_MATCHES + "." + TEAM1_ID + "=TM1." + TEAM_ID + " and "
                + TABLE_MATCHES + "." + TEAM2_ID + "=TM2." + TEAM_ID + " and"
                + "( TM1." + TEAM_FAVOURITE + "='Y' OR " + "TM2." + TEAM_FAVOURITE + "='Y') "
                + " and " + TABLE_MATCHES + "." + MATCH_TIME + ">=?"
                + " group by " + TABLE_MATCHES + "." + MATCH_TIME
                + " order by " + TABLE_MATCHES + "." + MATCH_TIME + " limit 1";

        // String.valueOf turns a null time into the text "null", which is bound in place of SQL
        // NULL.
        String[] args = {selected_date, String.valueOf(selected_time)};
        // looping through all rows
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);
        if (cursor.moveToFirst()) {

            // With limit 1 the loop body runs at most once.
            do {
                v_count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        db.close();
        // return match count
        return v_count;
    }

    /**
     * Returns at most one match: the earliest favourite game on the given date at or after
     * selected_time, with ties broken by league_id. Only date, time and team names are set; the
     * score and status setters are never called, so those fields stay null rather than "--" or
     * "N".
     */
    public List<Match> getWidMatches(String selected_date, String selected_time) {

        List<Match> matchList = new ArrayList<Match>();

        // Next favourite match of the day
        String selectQuery = "SELECT  "
                + MATCH_DATE + ","
                + MATCH_TIME + ","
                + "TM1" + "." + TEAM_ENGLISH_NAME + ","
                + "TM2" + "." + TEAM_ENGLISH_NAME + "," + "NULL,NULL,"
                + "TM1" + "." + TEAM_ARABIC_NAME + ","
                + "TM2" + "." + TEAM_ARABIC_NAME + ",NULL,NULL"
                + " FROM "
                + TABLE_TEAMS + " TM1 ," + TABLE_TEAMS + " TM2 ," + TABLE_MATCHES
                + " WHERE "
                + MATCH_DATE + " = ?  AND " +
                MATCH_TIME + " >= ? and "
                + TABLE_MATCHES + "." + TEAM1_ID + "=TM1." + TEAM_ID + " and "
                + TABLE_MATCHES + "." + TEAM2_ID + "=TM2." + TEAM_ID + " and"
                + "( TM1." + TEAM_FAVOURITE + "='Y' OR " + "TM2." + TEAM_FAVOURITE + "='Y') "
                + " ORDER BY " + MATCH_TIME + "," + TABLE_MATCHES + "." + LEAGUE_ID + " limit 1";
        String[] args = {selected_date, String.valueOf(selected_time)};
        // looping through all rows and adding to list
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);
        if (cursor.moveToFirst()) {
            do {
                Match match = new Match();
                match.setDate(cursor.getString(0));
                match.setTime(cursor.getString(1));

                match.setTeam1(cursor.getString(2));
                match.setTeam2(cursor.getString(3));

                match.setLeague_en_name(cursor.getString(4));
                match.setComment_en_name(cursor.getString(5));

                match.setTeam1_ar(cursor.getString(6));
                match.setTeam2_ar(cursor.getString(7));

                match.setLeague_ar_name(cursor.getString(8));
                match.setComment_ar_name(cursor.getString(9));

                // Adding match to list
                matchList.add(match);
            } while (cursor.moveToNext());
        }
        db.close();
        // return match list
        return matchList;
    }

    /**
     * Lists favourite matches strictly after the given moment, meaning any later date or the same
     * date with a later time, ordered by date, time and league_id. Unlike getWidMatches the time
     * test is strict, so a match at exactly selected_time is excluded. The date test works only if
     * stored dates sort as text in calendar order, such as a zero-padded year-first layout.
     */
    public List<Match> getNotMatches(String selected_date, String selected_time) {
        List<Match> matchList = new ArrayList<Match>();

        // Upcoming favourite matches
        String selectQuery = "SELECT  "
                + MATCH_DATE + ","
                + MATCH_TIME + ","
                + "TM1" + "." + TEAM_ENGLISH_NAME + ","
                + "TM2" + "." + TEAM_ENGLISH_NAME + "," + "NULL,NULL,"
                + "TM1" + "." + TEAM_ARABIC_NAME + ","
                + "TM2" + "." + TEAM_ARABIC_NAME + ",NULL,NULL"
                + " FROM "
                + TABLE_TEAMS + " TM1 ," + TABLE_TEAMS + " TM2 ," + TABLE_MATCHES
                + " WHERE "
                + "(" + MATCH_DATE + " > ? OR (" + MATCH_DATE + " =? and " + MATCH_TIME + " > ? )) and "
                + TABLE_MATCHES + "." + TEAM1_ID + "=TM1." + TEAM_ID + " and "
                + TABLE_MATCHES + "." + TEAM2_ID + "=TM2." + TEAM_ID + " and"
                + "( TM1." + TEAM_FAVOURITE + "='Y' OR " + "TM2." + TEAM_FAVOURITE + "='Y') "
                + " ORDER BY " + MATCH_DATE + "," + MATCH_TIME + "," + TABLE_MATCHES + "." + LEAGUE_ID;
        // Bound in placeholder order: the date for the later-day test, the date again for the
        // same-day test, then the time.
        String[] args = {selected_date, selected_date, String.valueOf(selected_time)};
        // looping through all rows and adding to list
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);
        if (cursor.moveToFirst()) {
            do {
                Match match = new Match();
                match.setDate(cursor.getString(0));
                match.setTime(cursor.getString(1));

                match.setTeam1(cursor.getString(2));
                match.setTeam2(cursor.getString(3));

                match.setLeague_en_name(cursor.getString(4));
                match.setComment_en_name(cursor.getString(5));

                match.setTeam1_ar(cursor.getString(6));
                match.setTeam2_ar(cursor.getString(7));

                match.setLeague_ar_name(cursor.getString(8));
                match.setComment_ar_name(cursor.getString(9));

                // Adding match to list
                matchList.add(match);
            } while (cursor.moveToNext());
        }
        db.close();
        // return match list
        return matchList;
    }

    /**
     * Sets the flag on every league row whose Arabic or English name, chosen by the user's
     * language, equals league_name; 'in ( ? )' with one argument is a plain equality test. Rows
     * are chosen by name, so all rows sharing that name change.
     */
    public void updateFavLeague(String league_name, String selected) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LEAGUE_FAVOURITE, selected);
        // Compares MainActivity.v_user_lang, which must be non-null here, with the Arabic name of
        // the language; any other value selects the English column.
        if (MainActivity.v_user_lang.equals("العربية"))
            db.update(TABLE_LEAGUES, values, LEAGUE_ARABIC_NAME + " in ( ? )", new String[]{league_name});
        else db.update(TABLE_LEAGUES, values, LEAGUE_ENGLISH_NAME + " in ( ? )", new String[]{league_name});

        db.close(); // Closing database connection
    }

    /**
     * Same rule as updateFavLeague, applied to teams; the value passed becomes the flag that the
     * favourite queries test against 'Y'.
     */
    public void updateFavTeam(String team_name, String selected) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TEAM_FAVOURITE, selected);
        if (MainActivity.v_user_lang.equals("العربية"))
            db.update(TABLE_TEAMS, values, TEAM_ARABIC_NAME + " in ( ? )", new String[]{team_name});
        else db.update(TABLE_TEAMS, values, TEAM_ENGLISH_NAME + " in ( ? )", new String[]{team_name});
        db.close(); // Closing database connection
    }

    // Deleting matches
    public void deleteAllMatches() {
        // Empties matches with no where clause and swallows errors. It leaves the connection open,
        // because closing it here would close the one addMatches is still using around this call.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            db.delete(TABLE_MATCHES, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns every team, favourite or not, with both names and its flag, sorted by the name in
     * the user's language; each team's flag shows whether it is a favourite.
     */
    public List<Team> getFavTeams() {
        List<Team> teamList = new ArrayList<Team>();

        String selectQuery;
        if (MainActivity.v_user_lang.equals("العربية"))
            selectQuery = "SELECT  " + TEAM_ENGLISH_NAME + "," + TEAM_FAVOURITE + "," + TEAM_ARABIC_NAME + " FROM " + TABLE_TEAMS + " ORDER BY " + TEAM_ARABIC_NAME;
        else
            selectQuery = "SELECT  " + TEAM_ENGLISH_NAME + "," + TEAM_FAVOURITE + "," + TEAM_ARABIC_NAME + " FROM " + TABLE_TEAMS + " ORDER BY " + TEAM_ENGLISH_NAME;


        // looping through all rows and adding to list
        SQLiteDatabase db = this.getWritableDatabase();
        // Column 0 is the English name, 1 the flag and 2 the Arabic name, whichever name the ORDER
        // BY uses.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Team team = new Team();
                team.setTeam_en_name(cursor.getString(0));
                team.setTeamFav(cursor.getString(1));
                team.setTeam_ar_name(cursor.getString(2));

                // Adding team to list
                teamList.add(team);
            } while (cursor.moveToNext());
        }
        db.close();

        // return team list
        return teamList;
    }
}
