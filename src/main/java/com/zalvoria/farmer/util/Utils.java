/*
 * Formats a count of seconds as zero-padded minutes and seconds, so 125 becomes "02:05".
 */
package com.zalvoria.farmer.util;

public class Utils
{
	public static String changeIntTime2String(int time)
	{
		int minutes = time / 60;
		int second = time % 60;
		
		String min = (minutes < 10) ? "0" : "" ;
		min += String.valueOf(minutes) ;
		String sec = (second < 10) ? "0" : "" ;
		sec += String.valueOf(second) ;
		
		return min + ":" + sec ;
	}
}
