/*
 * Service layer that the web pages call. It holds one PersonDao and one TransactionDao, set
 * through the setters, and forwards each request to one of them.
 */
package org.sylavan.logic;

import java.util.Date;
import java.util.List;

import org.sylavan.logic.data.Person;
import org.sylavan.logic.data.PersonDao;
import org.sylavan.logic.data.Transaction;
import org.sylavan.logic.data.TransactionDao;

/**
 * Service facade.
 * 
 */

public class Economy {

	private PersonDao personDao;

	private TransactionDao transactionDao;

	/**
	 * Looks the person up by name first, so a person whose name already exists is rejected with
	 * false and nothing is saved.
	 */
	public boolean newPerson(Person p) {
		if (personDao.load(p.getName()) != null) {
			return false;
		}

		personDao.save(p);
		return true;
	}

	public List<Transaction> getAllTransactions() {
		return transactionDao.getAll();
	}

	public List<Person> getAllPersons() {
		return personDao.getAll();
	}

	public void newTransaction(Transaction t) {
		// Merge copies the transaction's state into the session, and the mapping's MERGE cascade
		// carries its payees and deptees along.
		transactionDao.merge(t);
	}

	public double getBalance(Person p) {
		return transactionDao.getBalance(p, null);
	}

	public double getBalance(Person p, Date datum) {
		return transactionDao.getBalance(p, datum);
	}

	public void cleanTransactions() {
		transactionDao.clean();
	}

	public PersonDao getPersonDao() {
		return personDao;
	}

	public void setPersonDao(PersonDao personDao) {
		this.personDao = personDao;
	}

	public TransactionDao getTransactionDao() {
		return transactionDao;
	}

	public void setTransactionDao(TransactionDao transactionDao) {
		this.transactionDao = transactionDao;
	}
}
