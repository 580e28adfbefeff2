/*
 * Person persistence: finds a person by the name column and lists all persons, on top of the
 * generic DAO's save and delete.
 */
package org.sylavan.logic.data;

import java.util.List;

import org.sylavan.helper.HibernateDao;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Deals with the Person datatype in the Database
 * 
 */
@Transactional
public class PersonDao extends HibernateDao<Person> {

	public PersonDao() {
		super(Person.class);
	}

	@Transactional
	public Person load(String name) {
		Criteria c = getSession().createCriteria(Person.class);
		c.add(Restrictions.eq("name", name));
		// uniqueResult gives null when no person has the name, and throws if several do.
		return (Person) c.uniqueResult();
	}

	public List<Person> getAll() {

		return getCriteria().list();
	}
}
