package org.sylavan.logic.data;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Data type for one Person in the data base. The weight is the share the
 * person takes of the transactions it pays or takes a debt of.
 * 
 */
@Entity
public class Person implements Serializable {

	private static final long serialVersionUID = 2862391458263728415L;

	private long id;

	private String name;

	private int weight;

	/**
	 * The annotations sit on the getter, so JPA reads and writes this entity through its getters
	 * and setters, not its fields.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String namn) {
		name = namn;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int vikt) {
		weight = vikt;
	}

	/**
	 * Identity is the id alone; name and weight are ignored. A Person not yet saved has id 0, so
	 * any two such persons are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Person other = (Person) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
