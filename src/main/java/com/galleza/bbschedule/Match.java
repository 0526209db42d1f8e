/*
 * Holds one game as plain strings, filled by the database readers from cursor columns and read by
 * the writers when rows are stored. The score and status setters replace null or the text "null"
 * with "--" and "N"; values left unset stay null. Each instance records the device zone's
 * whole-hour offset when it is created, and a static helper shifts a Date by the zone's offset.
 */
package com.galleza.bbschedule;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Match {
    String v_match_date;
    String v_match_time;

    /**
     * Holds a team id when the Match is passed to addMatches, but the database reads put the
     * English team name here through setTeam1; the second team works the same way.
     */
    String v_team1_id;
    String v_team2_id;
    String v_team1_ar;
    String v_team2_ar;

    String v_league_id;
    String v_league_en_name;
    String v_league_ar_name;

    String v_comment_id;
    String v_Comment_en_name;
    String v_Comment_ar_name;

    /**
     * Key used by DatabaseHandler to insert and later update the row.
     */
    String v_match_id;
    String v_team1result;
    String v_team2result;
    String v_status;
    /**
     * Read when the Match is created, so v_timezone reflects the offset at construction, not at
     * the match time.
     */
    Calendar c = Calendar.getInstance();
    TimeZone tz = c.getTimeZone();
    /**
     * Whole hours, truncated toward zero by integer division: a +5:30 zone gives 19,800,000 /
     * 3,600,000 = 5, and a -3:30 zone gives -3.
     */
    int v_timezone = tz.getOffset(c.getTimeInMillis()) / (1000 * 60 * 60);

    public Match() {
    }

    /**
     * Sets the fields addMatches needs apart from the league, which stays null unless setLeague is
     * called, so a NULL league_id would be inserted.
     */
    public Match(String match_date, String match_time, String team1_id, String team2_id, String match_id) {
        this.v_match_date = match_date;
        this.v_match_time = match_time;
        this.v_team1_id = team1_id;
        this.v_team2_id = team2_id;
        this.v_match_id = match_id;
    }

    /* Match days*/
    public String getDate() {
        return this.v_match_date;
    }

    public void setDate(String match_date) {
        this.v_match_date = match_date;
    }

    /* Match times*/
    public String getTime() {
        return this.v_match_time;
    }

    public void setTime(String match_time) {
        this.v_match_time = match_time;
    }

    /*Arabic Name of the Team 1*/
    public String getTeam1_ar() {
        return this.v_team1_ar;
    }

    public void setTeam1_ar(String team1) {
        this.v_team1_ar = team1;
    }

    /*Arabic Name of the Team 2*/
    public String getTeam2_ar() {
        return this.v_team2_ar;
    }

    public void setTeam2_ar(String team2) {
        this.v_team2_ar = team2;
    }

    /*English Name of the Team 1*/
    public String getTeam1() {
        return this.v_team1_id;
    }

    public void setTeam1(String team1) {
        this.v_team1_id = team1;
    }

    /*English Name of the Team 2*/
    public String getTeam2() {
        return this.v_team2_id;
    }

    public void setTeam2(String team2) {
        this.v_team2_id = team2;
    }

    /*League ID*/
    public String getLeague() {
        return this.v_league_id;
    }

    public void setLeague(String league) {
        this.v_league_id = league;
    }

    /*League English Name*/
    public String getLeague_en_name() {
        return this.v_league_en_name;
    }

    public void setLeague_en_name(String league) {
        this.v_league_en_name = league;
    }

    /*League Arabic Name*/
    public String getLeague_ar_name() {
        return this.v_league_ar_name;
    }

    public void setLeague_ar_name(String league) {
        this.v_league_ar_name = league;
    }

    /*Comment ID*/
    public String getComment() {
        return this.v_comment_id;
    }

    public void setComment(String comment_id) {
        this.v_comment_id = comment_id;
    }

    /*Comment English Name*/
    public String getComment_en_name() {
        return this.v_Comment_en_name;
    }

    public void setComment_en_name(String Comment) {
        this.v_Comment_en_name = Comment;
    }

    /*Comment Arabic Name*/
    public String getComment_ar_name() {
        return this.v_Comment_ar_name;
    }

    public void setComment_ar_name(String Comment) {
        this.v_Comment_ar_name = Comment;
    }

    /*Match ID*/
    public String get_match_id() {
        return this.v_match_id;
    }

    public void set_match_id(String match_id) {
        this.v_match_id = match_id;
    }

    /*Match result for team1*/
    public String getTeam1Result() {
        return this.v_team1result;
    }

    public void setTeam1Result(String result) {
        // A database NULL or the literal text "null" becomes "--"; for example,
        // setTeam1Result(null) stores "--", while "102" is kept as is.
        this.v_team1result = (result == null || result.equals("null")) ? "--" : result;
    }

    /*Match result for team2*/
    public String getTeam2Result() {
        return this.v_team2result;
    }

    public void setTeam2Result(String result) {
        this.v_team2result = (result == null || result.equals("null")) ? "--" : result;
    }

    /*Match Status*/
    public String getStatus() {
        return this.v_status;
    }

    public void setStatus(String status) {
        // A missing status defaults to "N" under the same rule.
        this.v_status = (status == null || status.equals("null")) ? "N" : status;
    }

    /*Match Date & time*/
    public static Calendar convertDate(Date d) {

        // get default system timezone and timezone offset
        Calendar c = Calendar.getInstance();
        TimeZone tz = c.getTimeZone();
        long msFromEpochGmt = d.getTime();
        // Offset of the default zone at the instant of d, so any daylight saving in effect at that
        // moment is included.
        int offsetFromUTC = tz.getOffset(msFromEpochGmt);

        // create a calendar whose "zone" is the default timezone
        Calendar gmtCal = Calendar.getInstance(tz);
        gmtCal.setTime(d);

        // add the offset to simulate a "zone" offset of 0
        gmtCal.add(Calendar.MILLISECOND, offsetFromUTC);

        // The result is d moved forward by the offset: in a UTC+3 zone, a Date at 12:00 UTC comes
        // back holding 15:00 UTC, the local wall time read as if it were UTC, while the calendar's
        // own local-zone fields show 18:00. Zones west of UTC move it back.
        return gmtCal;

    }
}
