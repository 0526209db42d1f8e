/*
 * Tests DatabaseHandler through its singleton, the same way the app reaches it. Each test gets a
 * fresh handler and puts back the shared user language afterwards. Most tests start from one fixed
 * schedule over two days and check filtering, ordering and updates against it. One test rebuilds a
 * version-8 database file by hand to test the upgrade path.
 */
package com.galleza.bbschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/* DatabaseHandler's calls, through DatabaseHandler.getInstance(context) as the app uses it */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    /**
     * The dates are plain yyyy-MM-dd text, so the queries compare them as strings against the
     * stored dates.
     */
    static final String DAY = "2026-12-11";
    static final String NEXT_DAY = "2026-12-12";

    Context context;
    DatabaseHandler db;
    String v_lang;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        v_lang = MainActivity.v_user_lang;
        // Clearing the singleton makes getInstance build a new handler against this test's
        // application context, instead of reusing the last test's handler.
        DatabaseHandler.sInstance = null;
        db = DatabaseHandler.getInstance(context);
    }

    @After
    public void tearDown() {
        db.close();
        DatabaseHandler.sInstance = null;
        // Some tests switch MainActivity.v_user_lang to Arabic. It is static, so the next test
        // would inherit it unless it is restored here.
        MainActivity.v_user_lang = v_lang;
    }

    /* Chicago Bulls (5) favourite; Boston (2) - Chicago at 19:00 and 21:00, Miami (16) - Utah (29) at 19:00, Chicago - Utah the next day */
    void addSchedule() {
        db.updateFavTeam("Chicago Bulls", "Y");
        // m2 is added before m1 on purpose, so the order tests prove the queries sort by time
        // rather than by insertion order.
        db.addMatches(Arrays.asList(
                new Match(DAY, "21:00", "2", "5", "m2"),
                new Match(DAY, "19:00", "2", "5", "m1"),
                new Match(DAY, "19:00", "16", "29", "m3"),
                new Match(NEXT_DAY, "01:00", "5", "29", "m4")));
    }

    List<String> ids(List<Match> matchList) {
        List<String> ids = new ArrayList<String>();
        // Some queries return matches with no id. For those rows the label becomes date plus time,
        // e.g. "2026-12-11 19:00", which is what several assertions expect.
        for (Match match : matchList) ids.add(match.get_match_id() != null ? match.get_match_id() : match.getDate() + " " + match.getTime());
        return ids;
    }

    Team team(String en_name) {
        // Returns null when no team has that English name, so an assertion on a missing team fails
        // with a NullPointerException.
        for (Team team : db.getFavTeams()) if (team.v_team_en_name.equals(en_name)) return team;
        return null;
    }

    @Test
    public void newDatabaseHoldsThirtyTeamsNoneFavourite() {
        List<Team> teams = db.getFavTeams();
        assertEquals(30, teams.size());
        for (Team team : teams) assertEquals("N", team.v_team_fav);
        assertEquals("شيكاغو بولز", team("Chicago Bulls").v_team_ar_name);
    }

    @Test
    public void upgradeFromVersion8KeepsFavouriteTeamsAndDropsMatches() {
        // The handler has to be closed and the file deleted first, otherwise getInstance would
        // open the existing current-version file and skip the upgrade.
        db.close();
        DatabaseHandler.sInstance = null;
        context.deleteDatabase("leagueMatches");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("leagueMatches"), null);
        old.execSQL("CREATE TABLE teams(team_id TEXT PRIMARY KEY, team_arabic_name TEXT, team_english_name TEXT, team_favourite TEXT)");
        // The old rows use short names ("Chicago", "Boston"), so after the upgrade only the
        // team_id can carry the favourite flag over to "Chicago Bulls".
        old.execSQL("INSERT INTO teams VALUES('5', 'شيكاغو', 'Chicago', 'Y'), ('2', 'بوسطن', 'Boston', 'N')");
        old.execSQL("CREATE TABLE matches(match_id TEXT PRIMARY KEY, match_date TEXT, match_time TEXT, team1_id TEXT, team2_id TEXT, league_id TEXT, team1_res TEXT, team2_res TEXT, status TEXT)");
        old.execSQL("INSERT INTO matches(match_id, match_date, match_time, team1_id, team2_id) VALUES('m1', '" + DAY + "', '19:00', '2', '5')");
        old.execSQL("CREATE TABLE LAST_VIEW(x TEXT)");
        old.setVersion(8);
        old.close();

        db = DatabaseHandler.getInstance(context);
        assertEquals(30, db.getFavTeams().size());
        assertEquals("Y", team("Chicago Bulls").v_team_fav);
        assertEquals("N", team("Boston Celtics").v_team_fav);
        // Old matches must not survive the upgrade, even though their table held a row for DAY.
        assertTrue(db.getAllMatches(DAY).isEmpty());
    }

    @Test
    public void addMatchesReplacesTheScheduleBeforeIt() {
        addSchedule();
        // A one-match list replaces all four scheduled matches, including NEXT_DAY's m4, not just
        // the matches on the same day.
        db.addMatches(Arrays.asList(new Match(DAY, "18:00", "16", "2", "m9")));
        assertEquals(Arrays.asList("m9"), ids(db.getAllMatches(DAY)));
        assertTrue(db.getAllMatches(NEXT_DAY).isEmpty());
    }

    @Test
    public void updateMatchesSetsResultsStatusDateAndTimeByMatchId() {
        addSchedule();
        // The team ids are null: only the results, status, date and time are expected to be
        // applied, and they are matched by the id m1.
        Match result = new Match(NEXT_DAY, "20:30", null, null, "m1");
        result.setTeam1Result("101");
        result.setTeam2Result("99");
        result.setStatus("F");
        db.updateMatches(Arrays.asList(result));

        // m1 has moved, so DAY keeps m3 at 19:00 and then m2 at 21:00.
        assertEquals(Arrays.asList("m3", "m2"), ids(db.getAllMatches(DAY)));
        // Index 1 because NEXT_DAY now holds m4 at 01:00 first, then m1 at 20:30.
        Match moved = db.getAllMatches(NEXT_DAY).get(1);
        assertEquals(Arrays.asList("m1", "20:30", "101", "99", "F"),
                Arrays.asList(moved.get_match_id(), moved.getTime(), moved.getTeam1Result(), moved.getTeam2Result(), moved.getStatus()));
    }

    @Test
    public void addTeamRefusesAKnownIdAndTheDatabaseStaysUsable() {
        db.addTeam("31", "سياتل سونيكس", "Seattle SuperSonics");
        // The second insert with id 31 must be refused, leaving 31 teams and the first Arabic
        // name. Getting the list afterwards also shows the handler still works.
        db.addTeam("31", "آخر", "Other");
        List<Team> teams = db.getFavTeams();
        assertEquals(31, teams.size());
        assertEquals("سياتل سونيكس", team("Seattle SuperSonics").v_team_ar_name);
    }

    @Test
    public void getAllMatchesGivesTheDayByTimeWithBothNames() {
        addSchedule();
        List<Match> matches = db.getAllMatches(DAY);
        assertEquals(Arrays.asList("19:00", "19:00", "21:00"),
                Arrays.asList(matches.get(0).getTime(), matches.get(1).getTime(), matches.get(2).getTime()));
        Match last = matches.get(2);
        // m2 never had results set, so the results read back as "--" and the status as "N".
        assertEquals(Arrays.asList(DAY, "m2", "Boston Celtics", "Chicago Bulls", "بوسطن سلتيكس", "شيكاغو بولز", "--", "--", "N"),
                Arrays.asList(last.getDate(), last.get_match_id(), last.getTeam1(), last.getTeam2(), last.getTeam1_ar(), last.getTeam2_ar(),
                        last.getTeam1Result(), last.getTeam2Result(), last.getStatus()));
    }

    @Test
    public void getFavMatchesGivesOnlyFavouriteTeamsMatchesOfTheDay() {
        addSchedule();
        List<Match> matches = db.getFavMatches(DAY);
        // Chicago is team2 in both matches, so a favourite team in the second slot counts.
        assertEquals(Arrays.asList("m1", "m2"), ids(matches));
        assertEquals("شيكاغو بولز", matches.get(0).getTeam2_ar());
        assertEquals("--", matches.get(0).getTeam1Result());
        // a favourite in either place counts
        db.updateFavTeam("Chicago Bulls", "N");
        db.updateFavTeam("Miami Heat", "Y");
        // Miami is team1 in m3, so a favourite team in the first slot counts too, and Chicago's
        // matches drop out once it is unmarked.
        assertEquals(Arrays.asList("m3"), ids(db.getFavMatches(DAY)));
    }

    @Test
    public void getMatchesCountCountsTheFirstFavouriteTimeAtOrAfter() {
        addSchedule();
        db.updateFavTeam("Miami Heat", "Y");
        // Chicago and Miami are favourites, so all three DAY matches qualify. From 18:00 or 19:00,
        // the first favourite time is 19:00, which has 2 matches. From 19:01 only the 21:00 match
        // counts (1). From 21:01 the count is 0, because m4 on NEXT_DAY is not included.
        assertEquals(2, db.getMatchesCount(DAY, "18:00"));
        assertEquals(2, db.getMatchesCount(DAY, "19:00"));
        assertEquals(1, db.getMatchesCount(DAY, "19:01"));
        assertEquals(0, db.getMatchesCount(DAY, "21:01"));
    }

    @Test
    public void getWidMatchesGivesTheNextFavouriteMatchOfTheDay() {
        addSchedule();
        // The limit is inclusive: at 19:00, the 19:00 match is returned. Miami is not a favourite
        // here, so m3 does not appear.
        List<Match> next = db.getWidMatches(DAY, "19:00");
        assertEquals(Arrays.asList(DAY + " 19:00"), ids(next));
        assertEquals(Arrays.asList("Boston Celtics", "Chicago Bulls", "بوسطن سلتيكس", "شيكاغو بولز"),
                Arrays.asList(next.get(0).getTeam1(), next.get(0).getTeam2(), next.get(0).getTeam1_ar(), next.get(0).getTeam2_ar()));
        assertEquals(Arrays.asList(DAY + " 21:00"), ids(db.getWidMatches(DAY, "19:01")));
        // the next day's match is not today's
        assertTrue(db.getWidMatches(DAY, "21:01").isEmpty());
    }

    @Test
    public void getNotMatchesGivesFavouriteMatchesAfterTheMomentLaterDaysIncluded() {
        addSchedule();
        // The limit is strict: at 19:00 the 19:00 matches are left out, and the next day's 01:00
        // match follows the 21:00 one.
        assertEquals(Arrays.asList(DAY + " 21:00", NEXT_DAY + " 01:00"), ids(db.getNotMatches(DAY, "19:00")));
        // At 21:00, m2 drops out because it starts exactly at the limit.
        assertEquals(Arrays.asList(NEXT_DAY + " 01:00"), ids(db.getNotMatches(DAY, "21:00")));
        // Utah is team2 in m4, so this checks that the Arabic names are filled in for later days
        // too.
        assertEquals("يوتا جاز", db.getNotMatches(DAY, "21:00").get(0).getTeam2_ar());
    }

    @Test
    public void updateFavTeamTakesTheNameInTheUsersLanguage() {
        db.updateFavTeam("Chicago Bulls", "Y");
        assertEquals("Y", team("Chicago Bulls").v_team_fav);

        MainActivity.v_user_lang = "العربية";
        db.updateFavTeam("Miami Heat", "Y");
        // With Arabic as the language, the English name matches no team, so the call changes
        // nothing.
        assertEquals("N", team("Miami Heat").v_team_fav);
        db.updateFavTeam("ميامي هيت", "Y");
        assertEquals("Y", team("Miami Heat").v_team_fav);
    }

    String leagueFav() {
        // This reads the first row only, and the test inserts exactly one league row.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT league_favourite FROM leagues", null);
        cursor.moveToFirst();
        String fav = cursor.getString(0);
        cursor.close();
        return fav;
    }

    @Test
    public void updateFavLeagueTakesTheNameInTheUsersLanguage() {
        db.getWritableDatabase().execSQL("INSERT INTO leagues VALUES('1', 'الدوري الأمريكي', 'NBA', 'N')");
        db.updateFavLeague("NBA", "Y");
        assertEquals("Y", leagueFav());

        MainActivity.v_user_lang = "العربية";
        db.updateFavLeague("NBA", "N");
        // The English name is ignored under Arabic, so the flag stays "Y" until the Arabic name is
        // used.
        assertEquals("Y", leagueFav());
        db.updateFavLeague("الدوري الأمريكي", "N");
        assertEquals("N", leagueFav());
    }

    @Test
    public void getFavTeamsIsOrderedByNameInTheUsersLanguage() {
        db.updateFavTeam("Utah Jazz", "Y");
        List<Team> teams = db.getFavTeams();
        // Utah is a favourite yet stays in its alphabetical place, so the order is by name alone
        // and Washington comes last.
        assertEquals("Washington Wizards", teams.get(29).v_team_en_name);

        MainActivity.v_user_lang = "العربية";
        teams = db.getFavTeams();
        // In Arabic order, Utah's name starts with ي, the last letter of the alphabet, so it sorts
        // last. The English name and the flag are still read back.
        assertEquals(Arrays.asList("يوتا جاز", "Utah Jazz", "Y"),
                Arrays.asList(teams.get(29).v_team_ar_name, teams.get(29).v_team_en_name, teams.get(29).v_team_fav));
    }

    @Test
    public void deleteAllMatchesEmptiesTheSchedule() {
        addSchedule();
        db.deleteAllMatches();
        assertTrue(db.getAllMatches(DAY).isEmpty());
        // getNotMatches from 2000-01-01 00:00 covers every later day, so an empty list shows that
        // every day's matches are gone.
        assertTrue(db.getNotMatches("2000-01-01", "00:00").isEmpty());
    }

    @Test
    public void matchRules() {
        TimeZone tz = TimeZone.getDefault();
        try {
            // Riyadh has a fixed UTC+3 offset, so the expected shift is exactly 3 × 60 × 60 × 1000
            // = 10,800,000 ms.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Date d = new Date(1765400000000L);
            Calendar c = Match.convertDate(d);
            // convertDate moves the instant forward by the zone's offset rather than keeping the
            // same moment.
            assertEquals(3 * 60 * 60 * 1000L, c.getTimeInMillis() - d.getTime());
        } finally {
            TimeZone.setDefault(tz);
        }

        Match match = new Match();
        match.setTeam1Result(null);
        match.setTeam2Result("null");
        match.setStatus(null);
        // A null result and the text "null" both read back as "--", and a null status reads back
        // as "N".
        assertEquals(Arrays.asList("--", "--", "N"), Arrays.asList(match.getTeam1Result(), match.getTeam2Result(), match.getStatus()));
    }
}
