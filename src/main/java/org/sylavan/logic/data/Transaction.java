package org.sylavan.logic.data;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

/**
 * Data type for one Transactions. Represents the datatype in the data base. It
 * is a many to many relationship that represents a set of persons that payed a
 * certain amount of money with the purpose that another set of persons had the
 * "debt" of. Both sets are represented by seperate "Join-Tables" in the DB. It
 * is a one to many relatioship in both joint tables, because a Many to Many
 * relationship is technically a one to many relationship with an intermediate
 * relationship in a join table.
 * 
 */
@Entity
public class Transaction implements Serializable {

	private static final long serialVersionUID = -4646008653622249893L;

	private long id;

	private Set<Person> payees;

	private Set<Person> deptees;

	private double amount;

	private Date date;

	private String description;

	private String longDescription;

	/**
	 * Creates the set on first use so a new transaction can be filled without setPayees. A person
	 * already in the set is not added again.
	 */
	public void addBetalare(Person betalare) {
		if (payees == null) {
			payees = new HashSet<Person>();
		}
		payees.add(betalare);
	}

	public void addSkuldtagare(Person skuldtagare) {
		if (deptees == null) {
			deptees = new HashSet<Person>();
		}
		deptees.add(skuldtagare);
	}

    /**
     * Sequence-generated id. It stays 0 until the transaction is saved.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE)
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
	
	/**
	 * EAGER, so persons stay readable after the session is cleared. Persist and merge cascade to
	 * persons, but deleting a transaction never deletes persons.
	 */
	@ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinTable(name = "payees", joinColumns = @JoinColumn(name = "transaction_id"), inverseJoinColumns = @JoinColumn(name = "person_id"))
	public Set<Person> getPayees() {
		return payees;
	}

	public void setPayees(Set<Person> betalare) {
		payees = betalare;
	}

	@ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	@JoinTable(name = "deptees", joinColumns = @JoinColumn(name = "transaction_id"), inverseJoinColumns = @JoinColumn(name = "person_id"))
	public Set<Person> getDeptees() {
		return deptees;
	}

	public void setDeptees(Set<Person> skuldtagare) {
		deptees = skuldtagare;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double belopp) {
		amount = belopp;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date datum) {
		date = datum;
	}

	public void setDescription(String beskrivning) {
		description = beskrivning;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Hash and equality use only the id, so all unsaved transactions (id 0) are equal and collapse
	 * into one entry in a set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int. For example, id 5 gives 31 + 5 = 36.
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
		Transaction other = (Transaction) obj;
		if (id != other.id)
			return false;
		return true;
	}

	@Override
	public String toString() {
		String ret = "Beskrivning: " + description + " Belopp: " + amount
				+ " Datum: " + date + "Betalare: ";
		// Throws NullPointerException when either set was never filled.
		for (Person b : payees) {
			ret += b.getName() + " ";
		}
		ret+= "Skuldtagare: ";
		for (Person b : deptees) {
			ret += b.getName() + " ";
		}
		return ret;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String langBeskrivning) {
		this.longDescription = langBeskrivning;
	}

}
