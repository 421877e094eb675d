/*
 * Builds validator lists as two input fields use them and checks both sides. Characters are
 * filtered as they are typed through getFilters, and whole text is judged through isValid. The
 * second test switches the default locale, and restoreLocale puts it back after each test.
 */
package com.draletor.teccommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorsTest {
    /**
     * Captured when the instance is built, before any test changes the default; JUnit makes a new
     * instance for each test method.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Without this, GERMANY would stay the default for later tests in the same JVM and change
        // how they read decimals.
        Locale.setDefault(mLocale);
    }

    /**
     * As the target pressure dialog uses it: typing past the maximum is refused, and on OK empty
     * or out-of-range text is not valid.
     */
    @Test
    public void targetPressureFieldAcceptsOnlyWholeNumbersInRange() {
        InputValidators.ValidatorList validators = new InputValidators.ValidatorList(false, true)
                .add(new InputValidators.MinMaxIntInputValidator(1, 150));
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(validators.getFilters());

        // Trace: "15" is in range and "150" is the maximum, so both are kept. "1500" would pass
        // 150, so the third append is refused, and "x" is not a digit. That leaves "150".
        field.append("15");
        field.append("0");
        field.append("0");
        field.append("x");
        assertEquals("150", field.getText().toString());

        assertTrue(validators.isValid(field.getText()));
        assertFalse(validators.isValid(""));
        // Below the minimum of 1, so not valid even though it is a whole number.
        assertFalse(validators.isValid("0"));
        assertFalse(validators.isValid("-5"));
    }

    /**
     * As the temperature fields of a test run use them: the decimal separator is the locale's,
     * the one TECUtils.parseInLocale reads afterwards.
     */
    @Test
    public void temperatureFieldFollowsLocaleSeparatorAndFractionDigits() {
        // The German locale uses a comma as decimal separator, which the validators and
        // parseInLocale both follow.
        Locale.setDefault(Locale.GERMANY);
        InputValidators.ValidatorList validators = new InputValidators.ValidatorList(false, true)
                .add(new InputValidators.MinMaxFloatInputValidator(-40, 50))
                .add(new InputValidators.FractionalDigitsInputValidator(1));

        assertTrue(validators.isValid("-12,5"));
        assertEquals(-12.5f, TECUtils.parseInLocale("-12,5").floatValue(), 0f);
        // In range, but two fraction digits exceed the one that FractionalDigitsInputValidator(1)
        // allows.
        assertFalse(validators.isValid("12,55"));
        // Under GERMANY the dot is not the decimal separator, so this text is refused.
        assertFalse(validators.isValid("12.5"));
        // One below the minimum of -40.
        assertFalse(validators.isValid("-41"));
    }
}
