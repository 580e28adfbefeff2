/*
 * Drives the portal's pages through a Wicket tester and checks the outcome both in the rendered
 * components and in the Economy service. Each test gets a fresh tester, and so an empty in-memory
 * database. It registers persons and transactions either directly or through the forms. It then
 * asserts component paths built from the form and list prefixes below, where person row 0 is
 * Astrid in every test that uses one.
 */
package org.sylavan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.List;

import org.apache.wicket.util.tester.FormTester;
import org.junit.Before;
import org.junit.Test;
import org.sylavan.logic.Economy;
import org.sylavan.logic.data.Person;
import org.sylavan.logic.data.Transaction;

public class PortalApplicationTest {

	private static final String FORM = "TransactionPanel:transaktionsForm";

	private static final String LIST = "PaymentPanel:transaktionsLista:";

	private PortalTester tester;

	private Economy economy;

	@Before
	public void setUp() {
		tester = new PortalTester();
		economy = tester.getEconomy();
	}

	@Test
	public void homePageHasMenuWithLinkToItselfDisabled() {
		tester.startPage(tester.getApplication().getHomePage());
		tester.assertRenderedPage(MainPage.class);
		tester.assertLabel("menu:0:link:label", "Register Transaction");
		// The menu link to the page being shown is disabled, and the others stay enabled.
		tester.assertDisabled("menu:0:link");
		tester.assertContains("href=\"regperson\"");
		tester.clickLink("menu:1:link");
		tester.assertRenderedPage(RegisterPerson.class);
		tester.assertEnabled("menu:0:link");
		tester.assertDisabled("menu:1:link");
	}

	@Test
	public void registersPersonOnlyOncePerName() {
		for (String weight : new String[] { "2", "5" }) {
			tester.startPage(RegisterPerson.class);
			FormTester form = tester.newFormTester("personForm");
			// The weight field starts at 1 on each freshly opened page.
			assertEquals("1", form.getTextComponentValue("weight"));
			form.setValue("name", "Astrid");
			form.setValue("weight", weight);
			form.submit("saveButton");
			tester.assertRenderedPage(MainPage.class);
		}
		List<Person> persons = economy.getAllPersons();
		assertEquals(1, persons.size());
		// The second save under the same name keeps the first weight, 2, rather than the later 5.
		assertEquals(2, persons.get(0).getWeight());
	}

	@Test
	public void registersTransactionWithPayerAlsoDebtTaker() {
		Person astrid = tester.person("Astrid", 1);
		tester.person("Bengt", 2);
		tester.startPage(MainPage.class);
		FormTester form = tester.newFormTester(FORM);
		form.setValue("description", "Dinner");
		form.setValue("amount", "400");
		form.setValue("date", "2026-12-05");
		// Row 0 is Astrid, so she both pays and takes a debt, alongside Bengt in row 1.
		form.setValue("payees:personlista:0:selected", "true");
		form.setValue("deptees:personlista:0:selected", "true");
		form.setValue("deptees:personlista:1:selected", "true");
		form.submit("saveButton");
		tester.assertNoErrorMessage();

		List<Transaction> all = economy.getAllTransactions();
		assertEquals(1, all.size());
		Transaction t = all.get(0);
		assertEquals(400, t.getAmount(), 0);
		assertEquals(Date.valueOf("2026-12-05").getTime(), t.getDate().getTime());
		assertEquals(1, t.getPayees().size());
		assertTrue(t.getPayees().contains(astrid));
		assertEquals(2, t.getDeptees().size());
	}

	@Test
	public void transactionFormShowsErrorsAndSavesNothing() {
		tester.person("Astrid", 1);
		// Each case gives the description, the single list to tick and the only error expected;
		// ticking one list leaves the other empty.
		String[][] cases = {
				{ "", "payees", "Field 'description' is required." },
				{ "Dinner", "deptees", "Select those that have payed!" },
				{ "Dinner", "payees", "Select those who should take a dept!" } };
		for (String[] c : cases) {
			tester.startPage(MainPage.class);
			FormTester form = tester.newFormTester(FORM);
			form.setValue("description", c[0]);
			form.setValue(c[1] + ":personlista:0:selected", "true");
			form.submit("saveButton");
			tester.assertErrorMessages(new String[] { c[2] });
		}
		// No failed submit may persist anything.
		assertTrue(economy.getAllTransactions().isEmpty());
	}

	@Test
	public void listsTransactionsByDate() {
		Person astrid = tester.person("Astrid", 1);
		Person bengt = tester.person("Bengt", 2);
		tester.transaction("Dinner", 400, "2026-12-05", astrid, astrid);
		tester.transaction("Tickets", 90, "2026-11-20", bengt, astrid);
		tester.startPage(MainPage.class);
		// Tickets, dated 2026-11-20, lists before the Dinner of 2026-12-05 that was registered
		// first, so rows are ordered by ascending date.
		tester.assertLabel(LIST + "0:detailsLink:description", "Tickets");
		tester.assertLabel(LIST + "0:amount", "90");
		tester.assertLabel(LIST + "0:date", "2026-11-20");
		// Each person is shown as the name, the weight in brackets, then a trailing space.
		tester.assertLabel(LIST + "0:payees", "Bengt(2) ");
		tester.assertLabel(LIST + "0:deptees", "Astrid(1) ");
		tester.assertLabel(LIST + "1:date", "2026-12-05");

		FormTester form = tester.newFormTester(FORM);
		form.setValue("description", "Taxi");
		// An empty date is accepted, and the undated Taxi then lists first, ahead of both dated
		// rows.
		form.setValue("date", "");
		form.setValue("payees:personlista:0:selected", "true");
		form.setValue("deptees:personlista:0:selected", "true");
		form.submit("saveButton");
		tester.assertRenderedPage(MainPage.class);
		tester.assertLabel(LIST + "0:detailsLink:description", "Taxi");
		tester.assertLabel(LIST + "0:date", "");
	}

	@Test
	public void editsTransactionInPlace() {
		Person astrid = tester.person("Astrid", 1);
		Person bengt = tester.person("Bengt", 2);
		tester.transaction("Dinner", 400, "2026-12-05", bengt, astrid, bengt);
		tester.startPage(MainPage.class);
		// Opening the details fills the same form with the stored transaction: Bengt alone pays,
		// and both persons take the debt.
		tester.clickLink(LIST + "0:detailsLink");
		tester.assertModelValue(FORM + ":payees:personlista:0:selected", false);
		tester.assertModelValue(FORM + ":payees:personlista:1:selected", true);
		tester.assertModelValue(FORM + ":deptees:personlista:0:selected", true);
		tester.assertModelValue(FORM + ":deptees:personlista:1:selected", true);
		FormTester form = tester.newFormTester(FORM);
		assertEquals("Dinner", form.getTextComponentValue("description"));
		form.setValue("amount", "800");
		// Saving again updates that transaction instead of adding a second one.
		form.submit("saveButton");
		tester.assertNoErrorMessage();

		List<Transaction> all = economy.getAllTransactions();
		assertEquals(1, all.size());
		assertEquals(800, all.get(0).getAmount(), 0);
		assertEquals(2, all.get(0).getDeptees().size());
	}

	@Test
	public void summarySplitsBalancesByWeight() {
		Person astrid = tester.person("Astrid", 1);
		Person bengt = tester.person("Bengt", 2);
		Person cecilia = tester.person("Cecilia", 1);
		// Astrid pays 400, shared by weights 1, 2 and 1 for a total of 4, which is 100 per weight
		// unit. That leaves Astrid at 400 − 100 = 300, Bengt at −200 and Cecilia at −100.
		tester.transaction("Dinner", 400, "2026-12-05", astrid, astrid, bengt, cecilia);
		tester.startPage(MainPage.class);
		tester.assertLabel("Summary:personlista:0:name", "Astrid");
		tester.assertLabel("Summary:personlista:1:weight", "(2)");
		tester.assertLabel("Summary:personlista:0:balance", "300.0");
		tester.assertLabel("Summary:personlista:1:balance", "-200.0");
		tester.assertLabel("Summary:personlista:2:balance", "-100.0");
	}

	@Test
	public void cleanPurgesTransactions() {
		Person astrid = tester.person("Astrid", 1);
		tester.transaction("Dinner", 400, "2026-12-05", astrid, astrid);
		tester.startPage(Clean.class);
		// Submitting through the button named cancelButton is expected to remove all transactions
		// while keeping the persons.
		tester.newFormTester("rensaForm").submit("cancelButton");
		tester.assertRenderedPage(MainPage.class);
		assertTrue(economy.getAllTransactions().isEmpty());
		assertEquals(1, economy.getAllPersons().size());
	}
}
