/*
 * Transaction persistence: lists transactions by date, computes a person's balance and deletes
 * every transaction. The balance comes from two Criteria queries, one joined on payees and one on
 * deptees, each optionally limited to the calendar month of a given date. It adds the person's
 * weighted share of what they paid and subtracts their weighted share of what they owe.
 */
package org.sylavan.logic.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.sylavan.helper.HibernateDao;
import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class TransactionDao extends HibernateDao<Transaction> {

	public TransactionDao() {
		super(Transaction.class);
	}

	public List<Transaction> getAll() {
		Criteria c = getSession().createCriteria(Transaction.class);
		c.addOrder(Order.asc("date"));
		// LinkedHashSet removes join duplicates while keeping the date order
		return new ArrayList<Transaction>(new LinkedHashSet<Transaction>(c.list()));
	}

	@Transactional
	public double getBalance(Person p, Date date) {
		Criteria c1 = getSession().createCriteria(Transaction.class);
		c1 = c1.createAlias("payees", "py");
		c1 = c1.add(Restrictions.eq("py.name", p.getName()));
		if (date != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Calendar.MONTH is zero-based
			int month = c.get(Calendar.MONTH) + 1;
			int year = c.get(Calendar.YEAR);
			// The last day comes from the calendar, so the range always ends on the month's real
			// last day; any day in a 30-day month gives year-month-01 through year-month-30.
			int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			String fromDate = year + "-" + month + "-01";
			String toDate = year + "-" + month + "-" + day;
			c1 = c1.add(Restrictions.between("date", java.sql.Date.valueOf(fromDate), java.sql.Date.valueOf(toDate)));
		}
		// The join can return the same transaction more than once; the LinkedHashSet compares by
		// id, so it keeps one of each in query order.
		List<Transaction> payeeList = new ArrayList<Transaction>(
				new LinkedHashSet<Transaction>(c1.list()));

		// Detaches the transactions and persons loaded by the first query before the second query
		// runs.
		getSession().clear();

		Criteria c2 = getSession().createCriteria(Transaction.class);
		c2 = c2.createAlias("deptees", "de");
		c2 = c2.add(Restrictions.eq("de.name", p.getName()));
		if (date != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Calendar.MONTH is zero-based
			int month = c.get(Calendar.MONTH) + 1;
			int year = c.get(Calendar.YEAR);
			int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			String fromDate = year + "-" + month + "-01";
			String toDate = year + "-" + month + "-" + day;
			c2 = c2.add(Restrictions.between("date", java.sql.Date.valueOf(fromDate), java.sql.Date.valueOf(toDate)));
		}
		List<Transaction> debteeList = new ArrayList<Transaction>(
				new LinkedHashSet<Transaction>(c2.list()));

		double balance = 0;

		for (Transaction t : payeeList) {
			int numberOfPayees = 0;
			for (Person betalare : t.getPayees()) {
				// Each payee counts as many shares as their weight: a payment of 90 split between
				// payees of weight 1 and 2 gives 3 shares, so the weight-2 payee is credited 90 /
				// 3 * 2 = 60.
				numberOfPayees += betalare.getWeight();
			}

			double amount = 0;
			// If the payees' weights sum to zero, the transaction adds nothing instead of dividing
			// by zero.
			if (numberOfPayees != 0) {
				amount = (t.getAmount() / numberOfPayees)
						* p.getWeight();
			}
			balance += amount;
		}

		for (Transaction debt : debteeList) {
			int numberOfDebtees = 0;
			for (Person debttaker : debt.getDeptees()) {
				numberOfDebtees += debttaker.getWeight();
			}

			double amount = 0;
			if (numberOfDebtees != 0) {
				amount = (debt.getAmount() / numberOfDebtees)
						* p.getWeight();
			}
			// Debts are split the same way by deptee weight and subtracted, so a person in both
			// sets of one transaction gets both the credit and the debit.
			balance -= amount;
		}

		return balance;

	}

	/*
	 * clean method to purge database
	 */

	@SuppressWarnings("unchecked")
	@Transactional
	public void clean() {
		// Loads every transaction and deletes each one through the session; the HashSet drops
		// repeated rows so that no entity is deleted twice.
		List<Transaction> all = new ArrayList<Transaction>(
				new HashSet<Transaction>(getCriteria().list()));

		for (Transaction tupel : all) {
			getSession().delete(tupel);
		}

	}

}
