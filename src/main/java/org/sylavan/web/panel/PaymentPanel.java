/*
 * Lists every transaction known to the inherited economy, showing description, amount, date,
 * payers and debt takers for each. Each description is a link that opens that transaction in a
 * TransactionPanel inside a new MainPage. The list is fetched once when the panel is built. The
 * detachable model then hands back that same captured list on each load, so later renders do not
 * query the economy again.
 */
package org.sylavan.web.panel;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.PropertyListView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.LoadableDetachableModel;
import org.sylavan.logic.data.Person;
import org.sylavan.logic.data.Transaction;
import org.sylavan.web.BasePanel;
import org.sylavan.web.MainPage;

public class PaymentPanel extends BasePanel {

  private static final long serialVersionUID = -603352655268147884L;

  public PaymentPanel(String id) {
    super(id);
    final List<Transaction> transactions = economy.getAllTransactions();

    IModel transaktionsListModel = new LoadableDetachableModel() {

      private static final long serialVersionUID = 201456695408445129L;

      protected Object load() {
        return transactions;
      }
    };

    // PropertyListView gives each row a compound property model. The "description" and "amount"
    // labels, which have no model of their own, therefore show those properties of the row's
    // transaction.
    add(new PropertyListView("transaktionsLista", transaktionsListModel) {

      private static final long serialVersionUID = -8848729813391836218L;

      protected void populateItem(ListItem item) {
        final Transaction transaction = (Transaction) item.getModelObject();
        // The link captures this row's transaction, so a click edits exactly the entry it was
        // rendered for.
        Link info = new Link("detailsLink") {

          private static final long serialVersionUID = 6946274849994435980L;

          @Override
          public void onClick() {
            setResponsePage(new MainPage(
                new TransactionPanel("TransactionPanel", transaction)));
          }
        };
        info.add(new Label("description"));
        item.add(info);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        item.add(new Label("amount"));
        // A transaction without a date shows an empty cell instead of failing in format.
        item.add(new Label("date", transaction.getDate() == null ? ""
            : sdf.format(transaction.getDate())));
        String payees = "";
        // Builds text such as "A(1) B(2) " for persons A and B with weights 1 and 2. Each entry
        // ends with a space, including the last. An empty set gives an empty label.
        for (Person p : transaction.getPayees()) {
          payees = payees.concat(p.getName() + "(" + p.getWeight() + ") ");
        }
        String deptees = "";
        for (Person p : transaction.getDeptees()) {
          deptees = deptees.concat(p.getName() + "(" + p.getWeight() + ") ");
        }
        item.add(new Label("payees", payees));
        item.add(new Label("deptees", deptees));

      }
    });
  }
}
