/*
 * Form for entering a transaction, either a fresh one or one passed in from the payment list.
 * renderPage binds the fields to the transaction through a CompoundPropertyModel and adds two
 * person-selection panels. On save, the button checks that both selections are non-empty and
 * copies them into the transaction. It then hands the transaction to economy.newTransaction and
 * returns to MainPage.
 */
package org.sylavan.web.panel;

import java.util.Date;
import java.util.HashSet;

import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.CompoundPropertyModel;
import org.sylavan.logic.data.Person;
import org.sylavan.logic.data.Transaction;
import org.sylavan.web.BasePanel;
import org.sylavan.web.MainPage;
import org.sylavan.web.helper.BjornDateTextField;

public class TransactionPanel extends BasePanel {

  private static final long serialVersionUID = 5756172925788091286L;

  public TransactionPanel(final String id) {
    super(id);

    // A new transaction is dated now and gets empty sets, because SelectPersonPanel calls contains
    // on them and a null set would throw.
    Transaction t = new Transaction();
    t.setDate(new Date());
    t.setPayees(new HashSet<Person>());
    t.setDeptees(new HashSet<Person>());

    renderPage(t);

  }

  public TransactionPanel(final String id, final Transaction transaction) {
    super(id);

    renderPage(transaction);

  }

  private void renderPage(final Transaction t) {
    // The panels start from the transaction's current sets, so an existing transaction opens with
    // its people already ticked.
    final SelectPersonPanel betalare = new SelectPersonPanel("payees",
        "Payers", t.getPayees());
    final SelectPersonPanel skuldtagare = new SelectPersonPanel("deptees",
        "Debt takers", t.getDeptees());

    final Form transaktionsForm = new Form("transaktionsForm",
        new CompoundPropertyModel(t));

    TextField beskrivning = new TextField("description");
    transaktionsForm.add(beskrivning);
    // A blank description fails Wicket validation, so onSubmit is not reached and the message
    // appears in the feedback panel.
    beskrivning.setRequired(true);
    transaktionsForm.add(new TextArea("longDescription"));
    transaktionsForm.add(new TextField("amount"));
    transaktionsForm.add(new BjornDateTextField("date"));
    transaktionsForm.add(new Button("saveButton") {

      private static final long serialVersionUID = -111808059854585862L;

      @Override
      public void onSubmit() {
        // Errors are attached to the form and shown by the FeedbackPanel. Returning early leaves
        // the payee and debt-taker sets unchanged.
        if (betalare.getPersoner().size() == 0) {
          transaktionsForm.error("Select those that have payed!");
          return;
        }
        if (skuldtagare.getPersoner().size() == 0) {
          transaktionsForm.error("Select those who should take a dept!");
          return;
        }
        // The selections are copied into new HashSets rather than stored as the returned lists.
        t.setPayees(new HashSet<Person>(betalare.getPersoner()));
        t.setDeptees(new HashSet<Person>(skuldtagare.getPersoner()));
        // This same call is made whether the transaction was created here or passed in.
        economy.newTransaction(t);
        setResponsePage(new MainPage());
      }
    });
    // The selection panels sit inside the form so their checkboxes are submitted and updated
    // together with the other fields.
    transaktionsForm.add(betalare);
    transaktionsForm.add(skuldtagare);
    add(transaktionsForm);
    add(new FeedbackPanel("feedback"));
  }
}
