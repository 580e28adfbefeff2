/*
 * Gives every panel that extends it the Economy bean, injected into the field by Wicket's Spring
 * integration.
 */
package org.sylavan.web;

import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.spring.injection.annot.SpringBean;
import org.sylavan.logic.Economy;

/**
 * Baseclass for all the panels
 * 
 */
public class BasePanel extends Panel {

	@SpringBean
	protected Economy economy;

	public BasePanel(String id) {
		super(id);
	}
}
