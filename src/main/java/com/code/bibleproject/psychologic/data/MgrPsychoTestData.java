package com.code.bibleproject.psychologic.data;

import com.code.bibleproject.psychologic.db.PsychoTestData;
import com.code.bibleproject.psychologic.db.PsychoTestRepository;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.pojo.RecordPojo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Manages the psychological test data.
 *
 */
public class MgrPsychoTestData {

    static Integer TODAY_CARD_ITEM_NUM = 2; // Number of today card items
    static Integer RESULT_LIST_ITEM_NUM = 3; // Number of result list items
    /**
     * Shared by every method here. Whether a test counts as unfinished depends only on
     * checkIfTypeIdExists for its id, with no date limit.
     */
    public static PsychoTestRepository repository = new PsychoTestRepository();  // PsychoTestRepository instance for data operations

    /**
     * Retrieves a list of finished items for this month.
     *
     * @return The list of finished items for this month.
     */
    public static ArrayList<RecordPojo> getThisMonthFinishedItemList() {
        // Returns one RecordPojo per configured test, in the order of confPsychologicalData.data,
        // so index i matches test i. Tests with no records this month get count 0 and score 0.
        ArrayList<PsychoTestData> finishItemList = new ArrayList<>();
        List<PsychoTestData> psychoTestData = repository.getAll();

        // Get the start and end times for this month
        Calendar instance = Calendar.getInstance();
        // The window starts at local midnight on day 1 of the current month (despite the variable
        // name) and ends now.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);

        long todayStartTime = instance.getTimeInMillis();
        long todayEndTime = System.currentTimeMillis();

        // Filter the test data for this month
        for (PsychoTestData data : psychoTestData) {
            long dataTime = data.getTime();
            // Both bounds are exclusive, so a record stamped exactly at that midnight is left out.
            if (dataTime > todayStartTime && dataTime < todayEndTime) {
                finishItemList.add(data);
            }
        }

        // Calculate the average scores and counts for each test item
        ArrayList<RecordPojo> recordPojoList = new ArrayList<>();

        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            int count = 0;
            int score = 0;

            for (PsychoTestData data : finishItemList) {
                if (data.getTypeId() == psychologicalTestPojo.id) {
                    score += data.getScore();
                    count++;
                }
            }

            RecordPojo tempRecordPojo = new RecordPojo();

            if (count != 0) {
                tempRecordPojo.count = count;
                // Integer division truncates: scores 3 and 4 average to 7 / 2 = 3.
                tempRecordPojo.score = score / count;
            } else {
                tempRecordPojo.count = 0;
                tempRecordPojo.score = 0;
            }

            recordPojoList.add(tempRecordPojo);
        }

        return recordPojoList;
    }

    /**
     * Returns the latest score recorded today for each configured test, in config order. A test
     * with no record today gets 0, the same as a real score of 0.
     */
    public static ArrayList<Integer> getTodayFinishedItemList() {
        ArrayList<PsychoTestData> finishItemList = new ArrayList<>();
        List<PsychoTestData> psychoTestData = repository.getAll();

        // Get the start time for today
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);

        long todayStartTime = instance.getTimeInMillis();

        // Filter the test data for today
        for (PsychoTestData data : psychoTestData) {
            long dataTime = data.getTime();
            // The current time is read again for every record, so the upper bound moves as the
            // loop runs.
            if (dataTime > todayStartTime && dataTime < System.currentTimeMillis()) {
                finishItemList.add(data);
            }
        }

        // Retrieve the latest score for each test item
        ArrayList<Integer> scoreList = new ArrayList<>();

        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            int score = 0;
            long tempTi = 0;

            for (PsychoTestData data : finishItemList) {
                if (data.getTypeId() == psychologicalTestPojo.id) {
                    // The comparison is strictly greater, so of two records with the same time,
                    // the first one seen wins.
                    if (tempTi < data.getTime()) {
                        score = data.getScore();
                        tempTi = data.getTime();
                    }
                }
            }

            scoreList.add(score);
        }

        return scoreList;
    }


    /**
     * Retrieves a list of finished items for this week.
     *
     * @return The list of finished items for this week.
     */
    public static ArrayList<RecordPojo> getThisWeekFinishedItemList() {
        ArrayList<PsychoTestData> finishItemList = new ArrayList<>();
        List<PsychoTestData> psychoTestData = repository.getAll();

        // Get the start and end times for this week
        Calendar instance = Calendar.getInstance();
        // 1 is Calendar.SUNDAY. The date it resolves to follows the Calendar's current week and
        // its first day of week, which depends on the locale; a Sunday after now is moved back a
        // week, so the window always starts at the latest Sunday midnight.
        instance.set(Calendar.DAY_OF_WEEK, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        if (instance.getTimeInMillis() > System.currentTimeMillis()) {
            instance.add(Calendar.DAY_OF_MONTH, -7);
        }

        long todayStartTime = instance.getTimeInMillis();
        long todayEndTime = System.currentTimeMillis();

        // Filter the test data for this week
        for (PsychoTestData data : psychoTestData) {
            long dataTime = data.getTime();
            if (dataTime > todayStartTime && dataTime < todayEndTime) {
                finishItemList.add(data);
            }
        }

        // Calculate the average scores and counts for each test item
        ArrayList<RecordPojo> recordPojoList = new ArrayList<>();

        // Same averaging as the monthly list: one entry per configured test, with a truncated
        // integer mean.
        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            int count = 0;
            int score = 0;

            for (PsychoTestData data : finishItemList) {
                if (data.getTypeId() == psychologicalTestPojo.id) {
                    score += data.getScore();
                    count++;
                }
            }

            RecordPojo tempRecordPojo = new RecordPojo();

            if (count != 0) {
                tempRecordPojo.count = count;
                tempRecordPojo.score = score / count;
            } else {
                tempRecordPojo.count = 0;
                tempRecordPojo.score = 0;
            }

            recordPojoList.add(tempRecordPojo);
        }

        return recordPojoList;
    }

    /**
     * Retrieves up to RESULT_LIST_ITEM_NUM test items other than the given one,
     * preferring items that have not been finished yet.
     *
     * @param exceptId The id of the item to leave out.
     * @return The list of items.
     */
    public static ArrayList<PsychologicalTestPojo> getResultItemList(int exceptId) {
        // The result never holds exceptId or a duplicate and has at most RESULT_LIST_ITEM_NUM
        // entries. It is shorter only when there are too few other tests.
        ArrayList<PsychologicalTestPojo> resultItemList = new ArrayList<>();
        HashSet<Integer> filter = new HashSet<>();

        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            // Check if the item is not finished and is not the except item
            if (!repository.checkIfTypeIdExists(psychologicalTestPojo.id) && psychologicalTestPojo.id != exceptId) {
                resultItemList.add(psychologicalTestPojo);

                if (resultItemList.size() == RESULT_LIST_ITEM_NUM) {
                    return resultItemList;
                }

                // Records which ids were taken so the fill pass skips them.
                filter.add(psychologicalTestPojo.id);
            }
        }

        // Fill up with the remaining items in order
        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            // The fill pass takes the remaining finished tests in config order.
            if (!filter.contains(psychologicalTestPojo.id) && psychologicalTestPojo.id != exceptId) {
                resultItemList.add(psychologicalTestPojo);

                if (resultItemList.size() == RESULT_LIST_ITEM_NUM) {
                    break;
                }
            }
        }

        return resultItemList;
    }


    /**
     * Retrieves a list of psychological test items for the "Today Card" section of the UI.
     * If there are unfinished test items, return them; otherwise, return finished items.
     *
     * @return The list of items for the "Today Card" section.
     */
    public static ArrayList<PsychologicalTestPojo> getTodayCardItem() {
        // Unfinished tests come first in config order, then finished ones. The list has at most
        // TODAY_CARD_ITEM_NUM entries.
        ArrayList<PsychologicalTestPojo> todayCardItemList = new ArrayList<>();
        HashSet<Integer> filter = new HashSet<>();

        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            // Check if the item is not finished
            if (!repository.checkIfTypeIdExists(psychologicalTestPojo.id)) {
                todayCardItemList.add(psychologicalTestPojo);

                if (todayCardItemList.size() == TODAY_CARD_ITEM_NUM) {
                    return todayCardItemList;
                }

                filter.add(psychologicalTestPojo.id);
            }
        }

        // If there are not enough unfinished items, add items not in the filter set
        for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
            // Ids missing from filter here are the finished tests, since every unfinished one was
            // added in the first pass.
            if (!filter.contains(psychologicalTestPojo.id)) {
                todayCardItemList.add(psychologicalTestPojo);

                if (todayCardItemList.size() == TODAY_CARD_ITEM_NUM) {
                    return todayCardItemList;
                }

                filter.add(psychologicalTestPojo.id);
            }
        }

        // If there are still not enough items, return any remaining items
        if (todayCardItemList.size() < TODAY_CARD_ITEM_NUM) {
            for (PsychologicalTestPojo psychologicalTestPojo : ModelPsychologicalTest.confPsychologicalData.data) {
                boolean accu = false;

                for (PsychologicalTestPojo tempPsychologicalTestPojo : todayCardItemList) {
                    if (psychologicalTestPojo.id == tempPsychologicalTestPojo.id) {
                        accu = true;
                        break;
                    }
                }

                if (!accu) {
                    todayCardItemList.add(psychologicalTestPojo);
                }

                if (todayCardItemList.size() == TODAY_CARD_ITEM_NUM) {
                    return todayCardItemList;
                }
            }
        }

        return todayCardItemList;
    }
}
