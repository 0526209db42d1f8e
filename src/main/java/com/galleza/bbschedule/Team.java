/*
 * Holds one team for display: its English and Arabic names and a Y/N favourite flag, each set by
 * its own setter. It also carries a 30-row table of id, Arabic name, English name and favourite
 * flag, and every row starts at "N". The setters only assign values and do not check that the flag
 * is Y or N.
 */
package com.galleza.bbschedule;

/**
 * a Class for Teams.. the 30 NBA teams: {id, Arabic name, English name, favourite}
 */

public class Team {
    /**
     * These fields are package-private, and the tests read them directly because there are no
     * getters.
     */
    String v_team_en_name;
    String v_team_ar_name;
    String v_team_fav;

    /**
     * A row's index is its id minus one: the row {"5", ..., "Chicago Bulls", "N"} sits at
     * teams[4]. The array is an instance field, so each Team gets its own copy of all 30 rows.
     */
    String[][] teams = {{"1", "أتلانتا هوكس", "Atlanta Hawks", "N"}
            , {"2", "بوسطن سلتيكس", "Boston Celtics", "N"}
            , {"3", "بروكلين نتس", "Brooklyn Nets", "N"}
            , {"4", "شارلوت هورنتس", "Charlotte Hornets", "N"}
            , {"5", "شيكاغو بولز", "Chicago Bulls", "N"}
            , {"6", "كليفلاند كافالييرز", "Cleveland Cavaliers", "N"}
            , {"7", "دالاس مافريكس", "Dallas Mavericks", "N"}
            , {"8", "دنفر ناغتس", "Denver Nuggets", "N"}
            , {"9", "ديترويت بيستونز", "Detroit Pistons", "N"}
            , {"10", "غولدن ستايت ووريرز", "Golden State Warriors", "N"}
            , {"11", "هيوستن روكتس", "Houston Rockets", "N"}
            , {"12", "إنديانا بيسرز", "Indiana Pacers", "N"}
            , {"13", "لوس أنجلوس كليبرز", "Los Angeles Clippers", "N"}
            , {"14", "لوس أنجلوس ليكرز", "Los Angeles Lakers", "N"}
            , {"15", "ممفيس غريزليز", "Memphis Grizzlies", "N"}
            , {"16", "ميامي هيت", "Miami Heat", "N"}
            , {"17", "ميلووكي باكس", "Milwaukee Bucks", "N"}
            , {"18", "مينيسوتا تمبروولفز", "Minnesota Timberwolves", "N"}
            , {"19", "نيو أورلينز بيليكانز", "New Orleans Pelicans", "N"}
            , {"20", "نيويورك نيكس", "New York Knicks", "N"}
            , {"21", "أوكلاهوما سيتي ثاندر", "Oklahoma City Thunder", "N"}
            , {"22", "أورلاندو ماجيك", "Orlando Magic", "N"}
            , {"23", "فيلادلفيا سفنتي سيكسرز", "Philadelphia 76ers", "N"}
            , {"24", "فينيكس صنز", "Phoenix Suns", "N"}
            , {"25", "بورتلاند ترايل بليزرز", "Portland Trail Blazers", "N"}
            , {"26", "ساكرامنتو كينغز", "Sacramento Kings", "N"}
            , {"27", "سان أنطونيو سبيرز", "San Antonio Spurs", "N"}
            , {"28", "تورونتو رابتورز", "Toronto Raptors", "N"}
            , {"29", "يوتا جاز", "Utah Jazz", "N"}
            , {"30", "واشنطن ويزاردز", "Washington Wizards", "N"}
    };

    /*English Name of the Team*/
    public void setTeam_en_name(String team_en_name) {
        this.v_team_en_name = team_en_name;
    }

    /*Arabic Name of the Team*/
    public void setTeam_ar_name(String team_ar_name) {
        this.v_team_ar_name = team_ar_name;
    }

    /*Favourite Team: Y or N*/
    public void setTeamFav(String team_fav) {
        this.v_team_fav = team_fav;
    }
}
