package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;

import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * A calendar date with day, month and year getters, and a comparison with
 * dates written as month/day/year.
 * 
 */
public class DateHelper extends GregorianCalendar {

	/**
	 * Creates a DateHelper for now.
	 * 
	 */
	public DateHelper() {
		super();
	}

	/**
	 * Creates a DateHelper for a date.
	 * 
	 * @param strDate Date as month/day/year, zero padding optional
	 * @param blnLenient Whether out-of-range fields roll over
	 * 
	 * @throws NumberFormatException if the date is not month/day/year
	 * 
	 */
	public DateHelper(String strDate, boolean blnLenient) {

		super();

		StringTokenizer st = new StringTokenizer(strDate, "/");

		if (st.countTokens() != 3) {
			throw new NumberFormatException("Not a month/day/year date: " + strDate);
		}

		int intMonth = Integer.parseInt(st.nextToken().trim());
		int intDay = Integer.parseInt(st.nextToken().trim());
		int intYear = Integer.parseInt(st.nextToken().trim());

		clear();
		setLenient(blnLenient);
		set(intYear, intMonth - 1, intDay);

	}

	/**
	 * @return Day of the month
	 */
	public int getDay() {
		return get(DAY_OF_MONTH);
	}

	/**
	 * @return Month, 1 to 12
	 */
	public int getMonth() {
		return get(MONTH) + 1;
	}

	/**
	 * @return Year, four digits
	 */
	public int getYear() {
		return get(YEAR);
	}

	/**
	 * Checks whether a date is on or after this one's day (today for a
	 * DateHelper made with no arguments).
	 * 
	 * @param strDate Date as month/day/year, or "Forever"
	 * 
	 * @return true if the date is this day or later, or "Forever"<br>
	 *         false if it is before this day
	 * 
	 * @throws NumberFormatException if the date is not month/day/year
	 * 
	 */
	public boolean compareDate(String strDate) {

		DebugManager.debug("SU", "Entered DateHelper.compareDate " + strDate);

		if (strDate.trim().equalsIgnoreCase("Forever")) {
			return true;
		}

		DateHelper date = new DateHelper(strDate, true);

		return dayNumber(date) >= dayNumber(this);

	}

	private static int dayNumber(DateHelper date) {
		return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
	}

}
