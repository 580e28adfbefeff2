/*
 * List view that renders each MenuItem in its list by letting the item build its own link into the
 * list row.
 */
package org.sylavan.web;

import java.util.List;

import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;

/**
 * UI-Menu. Displays the MenuBar.
 * 
 * 
 */
public class MenuView extends ListView {

	private static final long serialVersionUID = -1425594677869947384L;

	public MenuView(String id, List<MenuItem> list) {
		super(id, list);
	}

	protected void populateItem(ListItem item) {
		MenuItem menuItem = (MenuItem) item.getModelObject();
		menuItem.populateItem(item);
	}
}
