/*
 * Checks two helper rules on fixed inputs. The first is how ConstSubsPlan.isFeatureIsActive picks
 * a feature's isActive value from a plan parsed by Gson. The second is how DateUtil splits a
 * date-time string and writes its time on a twelve-hour clock.
 */
package com.calriria.delivery.clientname;

import static org.junit.Assert.assertEquals;

import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubscriptionPlanRes;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.google.gson.Gson;

import org.junit.Test;

/** The rules the jobs rest on: plan features and date conversions. */
public class RulesTest extends AppTest {

    @Test
    public void featureIsMatchedByIdIgnoringCaseAndTheLastDuplicateWins() {
        // Feature "6" appears twice, first with "100" and then with "101". Expecting "101" shows
        // that the later entry wins. Feature "a7" is looked up as "A7" to cover letter case.
        SubscriptionPlanRes plan = new Gson().fromJson("{\"plan_type\":1,\"features_list\":["
                + "{\"feature_id\":\"6\",\"isActive\":\"100\"},{\"feature_id\":\"a7\",\"isActive\":\"101\"},"
                + "{\"feature_id\":\"6\",\"isActive\":\"101\"}]}", SubscriptionPlanRes.class);
        assertEquals("101", ConstSubsPlan.isFeatureIsActive("6", plan));
        assertEquals("101", ConstSubsPlan.isFeatureIsActive("A7", plan));
        // An id that is not in the list yields the empty string, not null.
        assertEquals("", ConstSubsPlan.isFeatureIsActive("8", plan));
    }

    @Test
    public void dateAndTimeAreSplitAndShownOnTwelveHours() {
        // Part 1 is the text before the space and part 2 the text after it.
        assertEquals("2026-12-17", DateUtil.getSplitDate("2026-12-17 12:30:00", 1));
        assertEquals("12:30:00", DateUtil.getSplitDate("2026-12-17 12:30:00", 2));
        assertEquals("12:30 PM", DateUtil.getHRMin("2026-12-17 12:30:00").toUpperCase());
        assertEquals("02:05 PM", DateUtil.getHRMin("2026-12-17 14:05:00").toUpperCase());
        // Hour 00 becomes 12 AM and hour 14 becomes 02 PM. toUpperCase makes the check independent
        // of the letter case of the AM/PM marker.
        assertEquals("12:05 AM", DateUtil.getHRMin("2026-12-17 00:05:00").toUpperCase());
    }
}
