/*
 * Form page for a new person: text fields bound by id to the person's name and weight, and a save
 * button that passes the person to Economy and goes back to MainPage.
 */
package org.sylavan.web;

import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.CompoundPropertyModel;
import org.apache.wicket.model.Model;
import org.sylavan.logic.data.Person;

/**
 * Page for registering Persons
 * 
 * 
 */
public class RegisterPerson extends BasePage {

	public RegisterPerson() {

		final Person p = new Person();
		// A new person starts with weight 1 unless the form changes it.
		p.setWeight(1);

		Form personForm = new Form("personForm",
				new CompoundPropertyModel(p));

		personForm.add(new TextField("name"));

		personForm.add(new TextField("weight"));

		Button b = new Button("saveButton", new Model("Spara")) {
			private static final long serialVersionUID = -3836756732182600742L;

			public void onSubmit() {
				// The false that newPerson returns for a taken name is not checked, so the page
				// redirects either way.
				economy.newPerson(p);
				setResponsePage(MainPage.class);
			}
		};

		personForm.add(b);

		add(personForm);

	}

}
