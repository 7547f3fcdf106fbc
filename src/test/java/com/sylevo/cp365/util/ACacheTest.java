package com.sylevo.cp365.util;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.CaiboApp;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The home screen caches its data under fixed keys and writes them again at each refresh.
 */
public class ACacheTest extends AppTest {

    @Test
    public void aValueWrittenAgainUnderItsKeyIsKept() {
        char[] big = new char[30000000];
        Arrays.fill(big, 'a');
        String value = new String(big);
        ACache cache = ACache.get(CaiboApp.getInstance());
        cache.putString("HomePageListData", value);
        cache.putString("HomePageListData", value);
        assertEquals(value, cache.getString("HomePageListData"));
    }
}
