/*
 * Lists every person from the economy with their weight and the balance the economy reports for
 * them. The person list is fetched once at construction, while each balance is asked for when its
 * row is populated.
 */
package org.sylavan.web.panel;

import java.util.List;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.PropertyListView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.LoadableDetachableModel;
import org.sylavan.logic.data.Person;
import org.sylavan.web.BasePanel;

public class Summary extends BasePanel {

  private static final long serialVersionUID = 1638935413849535754L;

  public Summary(String id){
    super(id);
    final List<Person> personer = economy.getAllPersons();
    IModel personListModel = new LoadableDetachableModel() {
      private static final long serialVersionUID = 201456695408445129L;
      protected Object load() {
        return personer;
      }
    };

    add(new PropertyListView("personlista", personListModel) {

      private static final long serialVersionUID = -8848729813391836218L;

      protected void populateItem(ListItem item) {
        final Person person = (Person) item.getModelObject();
        // With no model of its own, this label reads the person's name through the row's compound
        // model.
        Label personNamnLabel = new Label("name");
        Label personViktLabel = new Label("weight", "(" + person.getWeight()+ ")");
        // The balance is computed by the economy during row population and turned into text by
        // string concatenation.
        Label balans = new Label("balance", economy.getBalance(person) + "");

        item.add(personNamnLabel);
        item.add(personViktLabel);
        item.add(balans);
      }
    });
  }

}
