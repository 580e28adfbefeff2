/*
 * Checks that a balance asked for with a date counts only the transactions in that date's month,
 * while the balance asked for without a date counts every transaction.
 */
package org.sylavan.logic;

import static org.junit.Assert.assertEquals;

import java.sql.Date;

import org.junit.Test;
import org.sylavan.logic.data.Person;
import org.sylavan.web.PortalTester;

public class EconomyTest {

	@Test
	public void balanceOfOneMonthCountsOnlyThatMonth() {
		PortalTester tester = new PortalTester();
		Economy economy = tester.getEconomy();
		Person astrid = tester.person("Astrid", 1);
		Person bengt = tester.person("Bengt", 1);
		tester.transaction("Tickets", 100, "2026-11-01", astrid, bengt);
		tester.transaction("Dinner", 30, "2026-12-31", bengt, astrid);

		assertEquals(100, economy.getBalance(astrid, Date.valueOf("2026-11-15")), 0);
		assertEquals(-30, economy.getBalance(astrid, Date.valueOf("2026-12-10")), 0);
		assertEquals(0, economy.getBalance(astrid, Date.valueOf("2027-12-10")), 0);
		// Overall balance: the 100 Astrid paid for the tickets minus the 30 dinner that falls to
		// her.
		assertEquals(70, economy.getBalance(astrid), 0);
	}
}
