/*
 * Wraps the record DAO taken from the shared database, passing calls straight through and turning
 * the typeId count into a yes/no answer.
 */
package com.code.bibleproject.psychologic.db;

import java.util.List;

public class PsychoTestRepository {

    protected PsychoTestDao psychoTestDao;

    public PsychoTestRepository() {
        psychoTestDao = PsychoTestDatabase.getInstance().psychoTestDao();
    }

    public void insert(PsychoTestData test) {
        // The new row id returned by the DAO is dropped, so callers cannot learn the assigned id
        // here.
        psychoTestDao.insert(test);
    }

    public void delete(PsychoTestData test) {
        psychoTestDao.delete(test);
    }

    public List<PsychoTestData> getAll() {
        return psychoTestDao.getAll();
    }

    public boolean checkIfTypeIdExists(int typeId) {
        // Any count above zero is true; 0 matching rows gives false.
        return psychoTestDao.checkIfTypeIdExists(typeId) > 0;
    }
}
