package com.sylevo.cp365;

import android.content.Intent;
import android.widget.RadioButton;

import com.sylevo.cp365.ui.activity.DummyActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.StartActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private Intent startFromLauncher() throws Exception {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the device report reaches the server before the splash's 3 s are up
        waitFor(() -> CaiboSetting.getBooleanOr(start, "isFirstUse", false));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheIntroThenTheMainScreen() throws Exception {
        Intent first = startFromLauncher();
        assertEquals(DummyActivity.class.getName(), first.getComponent().getClassName());
        Intent second = startFromLauncher();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsItsFourTabs() {
        CaiboSetting.putBoolean(RuntimeEnvironment.getApplication(), "hasupdate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.maintab_rbtn_home, R.id.maintab_rbtn_todoor, R.id.maintab_rbtn_inquiry, R.id.maintab_rbtn_mine};
        for (int tab : tabs) {
            RadioButton button = (RadioButton) main.findViewById(tab);
            assertNotNull(button);
            button.performClick();
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }
}
