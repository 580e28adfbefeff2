/*
 * Generic Hibernate data access for one entity class, which the subclass passes to the constructor
 * and which load, getCriteria and clearDb query. A SessionFactory must be set through
 * setSessionFactory before any data method runs. getSession then returns the factory's current
 * session, which is bound to the surrounding transaction. The CRUD methods open or join a
 * transaction, while flush, evict and getCriteria require one that is already running.
 */
package org.sylavan.helper;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class HibernateDao<T> {

	protected Class<T> entClass;

	@SuppressWarnings("unchecked")
	protected HibernateDao() {
		entClass = (Class<T>) Void.class;
	}

	public HibernateDao(Class<T> entClass) {
		this.entClass = entClass;
	}

	/*
	 * Hibernate Session Stuff
	 */

	private SessionFactory sessionFactory = null;

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Fails early with an IllegalStateException, rather than a NullPointerException, when the
	 * factory was never set.
	 */
	public Session getSession() {
		if (sessionFactory == null) {
			throw new IllegalStateException(
					"SessionFactory has not been set before usage");
		}
		return sessionFactory.getCurrentSession();
	}

	/*
	 * C R U D Methods and basics
	 */

	@SuppressWarnings("unchecked")
	@Transactional
	public T load(Serializable id) {
		// Session.get returns null instead of throwing when no row has this id.
		return (T) getSession().get(entClass, id);
	}

	@Transactional
	public void save(T tupel) {
		getSession().saveOrUpdate(tupel);
	}

	@Transactional
	public void delete(T tupel) {
		getSession().delete(tupel);
	}

	@Transactional
	public void merge(T tupel) {
		getSession().merge(tupel);
	}

	@Transactional(propagation = Propagation.MANDATORY)
	public void flush() {
		getSession().flush();
		
	}

	@Transactional(propagation = Propagation.MANDATORY)
	public void evict(T obj) {
		getSession().evict(obj);		
	}

	@Transactional(propagation = Propagation.MANDATORY)
	public Criteria getCriteria() {
		return getSession().createCriteria(entClass);
		
	}
	
	/*
	 * Deletes all rows of the entity's table
	 */
	@Transactional
	public void clearDb() {
		getSession().createQuery("delete " + entClass.getSimpleName())
				.executeUpdate();
	}

}
