/*
 * Declares the psycho_test record operations: listing all, counting by typeId, insert returning an
 * id, update, and two deletes.
 */
package com.code.bibleproject.psychologic.db;

import java.util.List;

public interface PsychoTestDao {
	
    List<PsychoTestData> getAll();
	
    int checkIfTypeIdExists(int typeId);

	long insert(PsychoTestData test);
	
	void update(PsychoTestData test);
	
	void delete(PsychoTestData test);
	
	void deleteById(long id);
}
