/*
 * Common superclass of the pages: it receives the Economy service through Spring injection and
 * adds a component with id menu that links to MainPage and RegisterPerson.
 */
package org.sylavan.web;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.model.Model;
import org.apache.wicket.spring.injection.annot.SpringBean;
import org.sylavan.logic.Economy;

/**
 * Baseclass for all the pages
 * 
 */
public class BasePage extends WebPage {

	/**
	 * Filled in when the page is constructed, by the Spring injector registered in
	 * PortalApplication.
	 */
	@SpringBean
	protected Economy economy;

	public BasePage() {

		// Setting up the menu
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		MenuItem rbetalning = new MenuItem(new Model("Register Transaction"),
				MainPage.class);
		MenuItem rperson = new MenuItem(new Model("Register new person"),
				RegisterPerson.class);

		menuItems.add(rbetalning);
		menuItems.add(rperson);

		MenuView menu = new MenuView("menu", menuItems);
		add(menu);
	}
}
