/*
 * Pairs a Person with a changeable tick flag, so a selection list can bind its checkboxes without
 * touching the Person; the person is fixed when the wrapper is built, and only the flag changes.
 */
package org.sylavan.web.panel;

import java.io.Serializable;

import org.sylavan.logic.data.Person;

/**
 * A Person and whether it is ticked in a SelectPersonPanel.
 * 
 */
public class PersonWrapper implements Serializable {
  private static final long serialVersionUID = -2716455936081467652L;

  private final Person person;

  private boolean selected;

  public PersonWrapper(Person person, boolean selected) {
    this.person = person;
    this.selected = selected;
  }

  public Person getPerson() {
    return person;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
