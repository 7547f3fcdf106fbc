/*
 * Defines two pages of face icons with their matching display texts for an expression picker. Each
 * page has 20 face drawables and a delete icon in the last slot. Each page's texts are 20 string
 * resources in the same order as the drawables. Building an instance resolves all 40 strings
 * through the application object's resources, then publishes both text arrays through static
 * fields, so the application instance must already exist.
 */
package com.sylevo.cp365.util;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.HashMap;
import java.util.Map;

public class Expressions {

    /**
     * Index i from 0 to 19 pairs with firstTexts[i]; for example, index 5 is f005 with
     * expression_5. Index 20 has no text, so callers must handle the delete slot by position.
     */
    public static int[] firstFaceResIds = {
            R.drawable.f000,
            R.drawable.f001,
            R.drawable.f002,
            R.drawable.f003,
            R.drawable.f004,
            R.drawable.f005,
            R.drawable.f006,
            R.drawable.f007,
            R.drawable.f008,
            R.drawable.f009,
            R.drawable.f010,
            R.drawable.f011,
            R.drawable.f012,
            R.drawable.f013,
            R.drawable.f014,
            R.drawable.f015,
            R.drawable.f016,
            R.drawable.f017,
            R.drawable.f018,
            R.drawable.f019,
            R.drawable.lx_icon_new_delete,//这里第21个元素应该是删除键
    };

    /**
     * Same layout offset by 20: index 5 is f025 with expression_25, and index 20 is the delete
     * icon.
     */
    public static int[] secondFaceResIds = {
            R.drawable.f020,
            R.drawable.f021,
            R.drawable.f022,
            R.drawable.f023,
            R.drawable.f024,
            R.drawable.f025,
            R.drawable.f026,
            R.drawable.f027,
            R.drawable.f028,
            R.drawable.f029,
            R.drawable.f030,
            R.drawable.f031,
            R.drawable.f032,
            R.drawable.f033,
            R.drawable.f034,
            R.drawable.f035,
            R.drawable.f036,
            R.drawable.f037,
            R.drawable.f038,
            R.drawable.f039,
            R.drawable.lx_icon_new_delete,//这里第21个元素应该是删除键
    };

    public static Map<Integer, String> resIdToName = new HashMap<>();
    private static String[] cachedNamesFirst = null;
    private static String[] cachedNamesSecond = null;


    /**
     * Field initializers run in textual order before the initializer block below, so both arrays
     * are filled by the time it copies them.
     */
    public String[] firstTexts = new String[]{CaiboApp.getInstance().getResources().getString(R.string.expression_0),
            CaiboApp.getInstance().getResources().getString(R.string.expression_1),
            CaiboApp.getInstance().getResources().getString(R.string.expression_2),
            CaiboApp.getInstance().getResources().getString(R.string.expression_3),
            CaiboApp.getInstance().getResources().getString(R.string.expression_4),
            CaiboApp.getInstance().getResources().getString(R.string.expression_5),
            CaiboApp.getInstance().getResources().getString(R.string.expression_6),
            CaiboApp.getInstance().getResources().getString(R.string.expression_7),
            CaiboApp.getInstance().getResources().getString(R.string.expression_8),
            CaiboApp.getInstance().getResources().getString(R.string.expression_9),
            CaiboApp.getInstance().getResources().getString(R.string.expression_10),
            CaiboApp.getInstance().getResources().getString(R.string.expression_11),
            CaiboApp.getInstance().getResources().getString(R.string.expression_12),
            CaiboApp.getInstance().getResources().getString(R.string.expression_13),
            CaiboApp.getInstance().getResources().getString(R.string.expression_14),
            CaiboApp.getInstance().getResources().getString(R.string.expression_15),
            CaiboApp.getInstance().getResources().getString(R.string.expression_16),
            CaiboApp.getInstance().getResources().getString(R.string.expression_17),
            CaiboApp.getInstance().getResources().getString(R.string.expression_18),
            CaiboApp.getInstance().getResources().getString(R.string.expression_19),
    };

    /**
     * Holds expression_20 to expression_39, in step with secondFaceResIds.
     */
    public String[] secondTexts = new String[]{CaiboApp.getInstance().getResources().getString(R.string.expression_20),
            CaiboApp.getInstance().getResources().getString(R.string.expression_21),
            CaiboApp.getInstance().getResources().getString(R.string.expression_22),
            CaiboApp.getInstance().getResources().getString(R.string.expression_23),
            CaiboApp.getInstance().getResources().getString(R.string.expression_24),
            CaiboApp.getInstance().getResources().getString(R.string.expression_25),
            CaiboApp.getInstance().getResources().getString(R.string.expression_26),
            CaiboApp.getInstance().getResources().getString(R.string.expression_27),
            CaiboApp.getInstance().getResources().getString(R.string.expression_28),
            CaiboApp.getInstance().getResources().getString(R.string.expression_29),
            CaiboApp.getInstance().getResources().getString(R.string.expression_30),
            CaiboApp.getInstance().getResources().getString(R.string.expression_31),
            CaiboApp.getInstance().getResources().getString(R.string.expression_32),
            CaiboApp.getInstance().getResources().getString(R.string.expression_33),
            CaiboApp.getInstance().getResources().getString(R.string.expression_34),
            CaiboApp.getInstance().getResources().getString(R.string.expression_35),
            CaiboApp.getInstance().getResources().getString(R.string.expression_36),
            CaiboApp.getInstance().getResources().getString(R.string.expression_37),
            CaiboApp.getInstance().getResources().getString(R.string.expression_38),
            CaiboApp.getInstance().getResources().getString(R.string.expression_39),
    };

    /**
     * The face texts of the two pages, set whenever an Expressions instance is made.
     */
    public static String[] preFaceTexts;
    public static String[] secondFaceTexts;

    {
        // Assigning an array copies the reference, not the array, so the static fields share the
        // arrays of the most recently built instance, and a change to one shows in the other.
        preFaceTexts = firstTexts;
        secondFaceTexts = secondTexts;
    }

}
