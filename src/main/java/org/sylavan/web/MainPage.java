package org.sylavan.web;

import org.sylavan.web.panel.PaymentPanel;
import org.sylavan.web.panel.Summary;
import org.sylavan.web.panel.TransactionPanel;

/**
 * Data base overview. Has a panel for displaying or editing the current data
 * base of transactions. Has a panel showing the balance of the persons in the
 * data base. Has a panel for registering new transactions.
 * 
 */
public class MainPage extends BasePage {

	public MainPage() {

		add(new TransactionPanel("TransactionPanel"));

		add(new Summary("Summary"));

		add(new PaymentPanel("PaymentPanel"));

	}

	/**
	 * Second construktor that takes the TransactionPanel as an argument. To be
	 * able to overwrite the current panel.
	 * 
	 * @param transaktionPanel
	 */
	public MainPage(TransactionPanel transaktionPanel) {
		add(transaktionPanel);
		add(new Summary("Summary"));
		add(new PaymentPanel("PaymentPanel"));
	}
}
