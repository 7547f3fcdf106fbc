/*
 * Inflates every file in src/main/res/layout inside a set-up AppCompatActivity and collects each
 * failure under its innermost cause. One run therefore lists all broken layouts instead of
 * stopping at the first.
 */
package com.sylevo.cp365;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResourcesTest extends AppTest {

    /**
     * Every layout of the app's own res/layout inflates under AppTheme, as the screens inflate them.
     */
    @Test
    public void everyAppLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative to the working directory, so the test must run from the module
        // root. list returns null when the folder is missing.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 0);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Removes the .xml suffix to get the R.layout field name.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                // Finds the resource id by reflection and attaches the view to a throwaway parent
                // so its layout params resolve.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
            } catch (Throwable e) {
                // Walks to the deepest cause, because reflection and inflation wrap the real
                // error.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
