/*
 * Builds a Wicket tester around the real application. When the tester creates its servlet context,
 * it starts the Spring context from the web app's XML file on a newly named H2 in-memory database.
 * Helpers then fetch Economy from that context and save persons and transactions directly,
 * bypassing the forms.
 */
package org.sylavan.web;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashSet;

import javax.servlet.ServletContext;

import org.apache.wicket.util.tester.WicketTester;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.sylavan.logic.Economy;
import org.sylavan.logic.data.Person;
import org.sylavan.logic.data.Transaction;

/**
 * WicketTester for the real PortalApplication, with Spring's context loaded
 * from WEB-INF/applicationContext.xml on a new in-memory database.
 */
public class PortalTester extends WicketTester {

	public PortalTester() {
		super(new PortalApplication());
	}

	@Override
	public ServletContext newServletContext(String path) {
		ServletContext servletContext = super.newServletContext(path);
		// nanoTime gives each tester its own database name, and DB_CLOSE_DELAY=-1 keeps the
		// in-memory database alive after its last connection closes. The property is set before
		// refresh() creates the beans.
		System.setProperty("db.url", "jdbc:h2:mem:" + System.nanoTime() + ";DB_CLOSE_DELAY=-1");
		XmlWebApplicationContext context = new XmlWebApplicationContext();
		context.setConfigLocation("file:src/main/webapp/WEB-INF/applicationContext.xml");
		context.setServletContext(servletContext);
		context.refresh();
		// getEconomy looks up this root attribute and throws if it is absent.
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		return servletContext;
	}

	public Economy getEconomy() {
		return WebApplicationContextUtils.getRequiredWebApplicationContext(
				getApplication().getServletContext()).getBean(Economy.class);
	}

	public Person person(String name, int weight) {
		Person p = new Person();
		p.setName(name);
		p.setWeight(weight);
		getEconomy().newPerson(p);
		return p;
	}

	/**
	 * The single payer comes first, and each later argument is a debt taker; date must be in
	 * yyyy-mm-dd form for Date.valueOf.
	 */
	public void transaction(String description, double amount, String date,
			Person payee, Person... deptees) {
		Transaction t = new Transaction();
		t.setDescription(description);
		t.setAmount(amount);
		t.setDate(Date.valueOf(date));
		t.addBetalare(payee);
		t.setDeptees(new HashSet<Person>(Arrays.asList(deptees)));
		getEconomy().newTransaction(t);
	}
}
