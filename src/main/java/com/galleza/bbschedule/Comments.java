package com.galleza.bbschedule;

/**
 * a Class for Comments.. Ex: NBA Final, Playoffs, Regular Season .....etc
 */

public class Comments {
	 /**
	  * Each row is {id, second column, label}; ids run from "1" to "12" in array order.
	  */
	 String [][] comments   = {{"1","","NBA Final"}
    ,{"2","","WC Final"}
    ,{"3"," ","EC Final"}
    ,{"4"," ","WC Semi Final"}
    ,{"5"," ","EC Semi Final"}
    ,{"6"," ","WC Quarter Final"}
    ,{"7"," ","EC Quarter Final"}
    ,{"8"," ","WC Playoffs"}
    ,{"9"," ","EC Playoffs"}
    ,{"10"," ","Summer League"}
    ,{"11"," ","Preseason"}
    ,{"12"," ","Regular Season"}
    };

}
