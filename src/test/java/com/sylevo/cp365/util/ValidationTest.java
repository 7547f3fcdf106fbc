/*
 * Pins the input checks of the user forms in StringUtil and Util for mobile numbers, passwords and
 * ID card numbers, each with cases that pass and a case that breaks each rule.
 */
package com.sylevo.cp365.util;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the login, register, password and real-name forms run before sending anything.
 */
public class ValidationTest {

    @Test
    public void mobileNumberIsElevenDigitsFrom13To19() {
        // Both mobile checks are used; the failing cases are one digit short, one digit too many,
        // a second digit of 2, a first digit of 2, a letter and a leading space, and empty and
        // null give false without throwing.
        assertTrue(StringUtil.isMobileNumber("13812345678"));
        assertTrue(StringUtil.isPhoneNumber("19912345678"));
        assertFalse(StringUtil.isMobileNumber("1381234567"));
        assertFalse(StringUtil.isMobileNumber("138123456789"));
        assertFalse(StringUtil.isMobileNumber("12812345678"));
        assertFalse(StringUtil.isMobileNumber("23812345678"));
        assertFalse(StringUtil.isMobileNumber("1381234567a"));
        assertFalse(StringUtil.isMobileNumber(" 13812345678"));
        assertFalse(StringUtil.isPhoneNumber(""));
        assertFalse(StringUtil.isPhoneNumber(null));
    }

    @Test
    public void passwordRuleNamesTheBrokenRule() {
        // 0 means the password passes; any other result is the string resource of the broken rule,
        // which a form can show as it is.
        assertEquals(0, Util.checkPassword("abc123"));
        // Underscores pass and 16 characters are allowed, while 17 below is too long and 5 too
        // short, so lengths run from 6 to 16.
        assertEquals(0, Util.checkPasswordRule("a_b_c_d_e_f_g_h1"));
        // Digits a step of 2 apart do not count as a consecutive run.
        assertEquals(0, Util.checkPassword("135790"));
        assertEquals(R.string.password_length_limit, Util.checkPassword("ab123"));
        assertEquals(R.string.password_length_limit, Util.checkPassword("abcdefgh123456789"));
        // Null is refused with the length message rather than an exception.
        assertEquals(R.string.password_length_limit, Util.checkPassword(null));
        assertEquals(R.string.password_upper_case, Util.checkPassword("Abc123"));
        assertEquals(R.string.password_feifa, Util.checkPassword("abc-123"));
        assertEquals(R.string.password_feifa, Util.checkPassword("abc 123"));
        // One repeated digit, an ascending run and a descending run are each refused.
        assertEquals(R.string.password_same_number, Util.checkPassword("888888"));
        assertEquals(R.string.password_consecutive_number, Util.checkPassword("123456"));
        assertEquals(R.string.password_consecutive_number, Util.checkPassword("654321"));
        // a mobile number passes the rule; the register forms refuse it as the password separately
        assertEquals(0, Util.checkPassword("13812345678"));
        assertTrue(Util.isSameText("13812345678", "13812345678"));
        assertFalse(Util.isSame("13812345678", "abc123"));
    }

    @Test
    public void idCardNeedsARealBirthDateAndItsCheckCharacter() {
        // A lower or upper x is accepted as the check character.
        assertTrue(StringUtil.isValidIdCard("11010519491231002X"));
        assertTrue(StringUtil.isIdCardNumber("11010519491231002x"));
        assertTrue(StringUtil.isValidIdCard("440304199003070018"));
        // Changing only the last character makes the check fail.
        assertFalse(StringUtil.isValidIdCard("440304199003070017"));
        assertFalse(StringUtil.isValidIdCard("110105194912310021"));
        // 17 and 19 characters fail, and so does the 15-digit form.
        assertFalse(StringUtil.isValidIdCard("11010519491231002"));
        assertFalse(StringUtil.isValidIdCard("11010519491231002X1"));
        assertFalse(StringUtil.isValidIdCard("110105491231002"));
        // A leading 0 fails, and so do 19900230 and 20991231 as birth dates.
        assertFalse(StringUtil.isValidIdCard("010105194912310026"));
        assertFalse(StringUtil.isValidIdCard("11010519900230001X"));
        assertFalse(StringUtil.isValidIdCard("110105209912310010"));
        // Y is not accepted as a check character.
        assertFalse(StringUtil.isIdCardNumber("11010519491231002Y"));
        assertFalse(StringUtil.isIdCardNumber(null));
    }
}
