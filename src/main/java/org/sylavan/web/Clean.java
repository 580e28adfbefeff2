/*
 * Page with one button that, after a browser confirm dialog, deletes all transactions through
 * Economy and returns to MainPage; persons stay in place.
 */
package org.sylavan.web;

import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.model.Model;

/**
 * Page that deals with cleaning the complete data base
 *
 */
public class Clean extends BasePage {

	public Clean() {

		

		Form myForm = new Form("rensaForm");
		
		Button cleanButton = new Button("cancelButton", new Model("Clean")){
			public void onSubmit(){
				economy.cleanTransactions();
				setResponsePage(MainPage.class);
			}
		};
		// Returning the confirm result from onclick cancels the form submit when the user
		// declines.
		cleanButton.add(new SimpleAttributeModifier("onclick","return confirm('Do you really want to purge the database?');"));
		
		myForm.add(cleanButton);
		
		add(myForm);

	}
}
