/*
 * Describes one menu entry: a label model, the page it links to, and alias pages. populateItem
 * turns it into a bookmarkable link with a label inside the given list item.
 */
package org.sylavan.web;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Page;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.model.IModel;

public class MenuItem implements Serializable {
	private static final long serialVersionUID = 4333842510513967763L;
	IModel labelModel = null;
	Class<? extends Page> pageClass = null;
	PageParameters params = null;
	/**
	 * Extra page classes for which this entry's link also counts as pointing to the page being
	 * shown.
	 */
	List<Class<? extends Page>> aliases = new ArrayList<Class<? extends Page>>();

	public MenuItem(IModel labelModel) {
		this(labelModel, null);
	}

	public MenuItem(IModel labelModel, Class<? extends Page> pageClass) {
		this(labelModel, pageClass, null);
	}

	public MenuItem(IModel labelModel, Class<? extends Page> pageClass,
			PageParameters params) {
		this.labelModel = labelModel;
		this.pageClass = pageClass;
		this.params = params;
	}

	public MenuItem addAlias(Class<? extends Page> aliasPage) {
		aliases.add(aliasPage);
		return this;
	}

	public IModel getLabelModel() {
		return labelModel;
	}

	public Class<? extends Page> getPageClass() {
		return pageClass;
	}

	public PageParameters getParams() {
		return params;
	}

	public List<Class<? extends Page>> getAliases() {
		return aliases;
	}

	public void populateItem(ListItem item) {
		Link link = new BookmarkablePageLink("link", pageClass, params) {
			private static final long serialVersionUID = -5127511197103726883L;

			// Reports whether the link leads to the page being shown. It returns true when the
			// target class or any alias is the page's class or a subclass of it.
			public boolean linksTo(Page page) {
				if (page == null) {
					return false;
				}
				if (page.getClass().isAssignableFrom(getPageClass())) {
					return true;
				}
				for (Class<? extends Page> clazz : MenuItem.this.getAliases()) {
					if (page.getClass().isAssignableFrom(clazz)) {
						return true;
					}
				}
				return false;
			}

		};

		link.add(new Label("label", labelModel));
		// With auto-enable on, Wicket disables the link whenever linksTo returns true, so the
		// entry for the current page is rendered inactive.
		link.setAutoEnable(true);
		item.add(link);
	}
}
