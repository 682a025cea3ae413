/*
 * Checks that Hyj's region lists, read through the application context, nest from provinces to
 * cities to districts via each entry's jsonObject, and checks two display formats.
 */
package com.example.xlw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.xlw.bean.AddressBeanJson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HyjTest {

    @Test
    public void regionDataGivesProvincesCitiesAndDistricts() {
        List<AddressBeanJson> provinces = Hyj.getProvinceList(RuntimeEnvironment.getApplication());
        assertTrue(provinces.size() > 1);
        AddressBeanJson first = provinces.get(0);
        List<AddressBeanJson> cities = Hyj.getCityList(first.jsonObject);
        assertTrue(cities.size() > 0);
        assertTrue(Hyj.getAreaList(cities.get(0).jsonObject).size() > 0);
    }

    @Test
    public void amountsAndPhonesAreShownAsTheRulesSay() {
        // 19999 gives 1.99万, so the ten-thousands figure 1.9999 is cut to two decimals rather than
        // rounded to 2.00, while 9999 stays a plain number.
        assertEquals("1.99万", Hyj.intMinePrice(new java.math.BigDecimal("19999")));
        assertEquals("9999", Hyj.intMinePrice(new java.math.BigDecimal("9999")));
        assertEquals("138****5678", Hyj.getPhone("13812345678"));
    }
}
