/*
 * Shows a heading and one checkbox per person from the economy, ticking in advance those contained
 * in the given set. Each Person is wrapped in a PersonWrapper that carries a selected flag, and
 * the checkbox writes into that flag. After a form submit the wrappers hold the user's choice, and
 * getPersoner reads it back.
 */
package org.sylavan.web.panel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.PropertyListView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.LoadableDetachableModel;
import org.apache.wicket.model.PropertyModel;
import org.sylavan.logic.data.Person;
import org.sylavan.web.BasePanel;

public class SelectPersonPanel extends BasePanel {
  private static final long serialVersionUID = 1600089962985409927L;

  /**
   * The wrappers live in a panel field, and the model returns this same list, so checkbox state
   * stays with the panel across requests.
   */
  private final List<PersonWrapper> personWrapped = new ArrayList<PersonWrapper>();


  public SelectPersonPanel(String id, String rubrik, Set<Person> set) {
    super(id);

    final List<Person> personer = economy.getAllPersons();

    for (Person p : personer) {
      // Pre-selection depends on set.contains, so Person equality decides which boxes start
      // ticked. The set must not be null.
      if (set.contains(p))
        personWrapped.add(new PersonWrapper(p, true));
      else
        personWrapped.add(new PersonWrapper(p, false));
    }

    IModel personListModel = new LoadableDetachableModel() {
      private static final long serialVersionUID = 201456695408445129L;
      protected Object load() {
        return personWrapped;
      }
    };

    add(new Label("rubrik", rubrik));

    add(new PropertyListView("personlista", personListModel) {
      private static final long serialVersionUID = -8848729813391836218L;

      protected void populateItem(ListItem item) {
        final PersonWrapper person = (PersonWrapper) item.getModelObject();
        // Resolved through the row's compound model against the wrapper, that is, the wrapper's
        // person's name.
        Label personNamnLabel = new Label("person.name");
        Label personViktLabel = new Label("person.weight", "(" +person.getPerson().getWeight() + ")");
        // The PropertyModel on the wrapper's "selected" property stores the submitted checkbox
        // state back into that wrapper.
        CheckBox valdPerson = new CheckBox("selected", new PropertyModel(person, "selected"));

        item.add(personNamnLabel);
        item.add(personViktLabel);
        item.add(valdPerson);
      }
    });
  }

  /**
   * Returns a new list of ticked persons in the economy's person order. The list is empty when
   * nothing is ticked, which callers check before saving.
   */
  public List<Person> getPersoner(){
    List<Person> personer = new ArrayList<Person>();
    for(PersonWrapper wp:personWrapped){
      if(wp.isSelected())
        personer.add(wp.getPerson());
    }
    return personer;
  }
}
