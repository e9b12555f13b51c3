/*
 * Checks DateHelper.compareDate against the current day: a day before today gives false, while
 * today, a later day and the word Forever give true.
 */
package com.hp.ov.lic.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

/**
 * DateHelper.compareDate against today.
 * 
 */
public class DateHelperTest {

	private static String date(LocalDate date) {
		// Builds month/day/year with no zero padding, the form these tests pass to compareDate.
		return date.getMonthValue() + "/" + date.getDayOfMonth() + "/" + date.getYear();
	}

	@Test
	public void compareDateIsTrueFromTodayOn() {
		DateHelper today = new DateHelper();
		LocalDate now = LocalDate.now();
		assertFalse(today.compareDate(date(now.minusDays(1))));
		assertTrue(today.compareDate(date(now)));
		assertTrue(today.compareDate(date(now.plusDays(1))));
		// A value that is not a date at all is also expected to give true.
		assertTrue(today.compareDate("Forever"));
	}

}
