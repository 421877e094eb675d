/*
 * Validates numeric text in two stages. While the user types, an InputFilter rebuilds the text the
 * edit would produce and undoes the edit if any validator's isAcceptable refuses it. When the text
 * is finished, ValidatorList.isValid runs every validator's isValid on it. The range and
 * fraction-digit validators share three private helpers: isPrefix checks the shape of partial
 * text, parse turns finished text into a BigDecimal after mapping the locale separator to '.', and
 * mayReach refuses partial values that can no longer land in range. The separator is looked up on
 * every call, so a locale change takes effect without rebuilding any validator.
 */
package com.draletor.teccommon;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks for numeric text fields. A ValidatorList gives input filters that refuse keystrokes
 * which could never lead to a valid number, and checks the finished text with isValid. Numbers are
 * plain digits with an optional leading '-' and the decimal separator of the default locale, the
 * same form that TECUtils.parseInLocale reads and Locale.getDefault() formatting writes.
 */
public final class InputValidators {
    private InputValidators() {
    } // prevent instantiation

    /**
     * One rule on the text of a field.
     */
    public static abstract class InputValidator {
        /**
         * Whether the finished text satisfies the rule. Never called with empty text.
         */
        abstract boolean isValid(String text);

        /**
         * Whether text that is still being typed may become valid, so the keystroke is kept.
         */
        abstract boolean isAcceptable(String text);
    }

    /**
     * The validators of one field.
     */
    public static class ValidatorList {
        private final boolean mAllowEmpty;
        private final boolean mFilterInput;
        /**
         * Checked in the order added, and both isValid and the filter stop at the first refusal.
         */
        private final List<InputValidator> mValidators = new ArrayList<>();

        /**
         * @param allowEmpty  whether empty text counts as valid.
         * @param filterInput whether getFilters refuses keystrokes; without it, only isValid
         *                    checks the text.
         */
        public ValidatorList(boolean allowEmpty, boolean filterInput) {
            mAllowEmpty = allowEmpty;
            mFilterInput = filterInput;
        }

        public ValidatorList add(InputValidator validator) {
            mValidators.add(validator);
            return this;
        }

        /**
         * The filter works on the text as it would be after the edit. If any validator refuses
         * that text, the edit is undone by keeping what it would have replaced. Empty text is
         * always accepted here, so a field can be cleared and typed again.
         */
        public InputFilter[] getFilters() {
            // An empty filter array leaves the field unfiltered, so every keystroke is kept.
            if (!mFilterInput)
                return new InputFilter[0];
            return new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    // Example: dest "12" with the cursor between the digits (dstart = dend = 1)
                    // and source "5" gives result "152".
                    String result = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end)
                            + dest.subSequence(dend, dest.length());
                    if (result.isEmpty())
                        return null;
                    for (InputValidator validator : mValidators) {
                        // Returning the replaced span keeps the old text. For example, a deletion
                        // has an empty source, so the deleted characters are put back.
                        if (!validator.isAcceptable(result))
                            return dest.subSequence(dstart, dend);
                    }
                    // null tells the framework to keep the source as typed.
                    return null;
                }
            }};
        }

        public boolean isValid(CharSequence text) {
            // Empty or null text never reaches the validators; the allowEmpty flag alone decides
            // it.
            if (text == null || text.length() == 0)
                return mAllowEmpty;
            String s = text.toString();
            for (InputValidator validator : mValidators) {
                if (!validator.isValid(s))
                    return false;
            }
            return true;
        }
    }

    /**
     * A number from min to max, whole or with fraction digits.
     */
    private abstract static class MinMaxInputValidator extends InputValidator {
        private final BigDecimal mMin;
        private final BigDecimal mMax;
        private final boolean mFractions;

        MinMaxInputValidator(BigDecimal min, BigDecimal max, boolean fractions) {
            mMin = min;
            mMax = max;
            mFractions = fractions;
        }

        @Override
        boolean isValid(String text) {
            // parse repeats the shape check, so text with a second separator or a misplaced '-'
            // gives null and is invalid.
            BigDecimal value = parse(text, mFractions);
            return value != null && inRange(value, mMin, mMax);
        }

        @Override
        boolean isAcceptable(String text) {
            // Integer.MAX_VALUE puts no limit on fraction digits here; only the shape and the
            // reachable range matter.
            return isPrefix(text, mFractions, Integer.MAX_VALUE) && mayReach(text, mMin, mMax);
        }
    }

    /**
     * A whole number from min to max.
     */
    public static class MinMaxIntInputValidator extends MinMaxInputValidator {
        public MinMaxIntInputValidator(int min, int max) {
            // BigDecimal.valueOf is exact for int values, so the bounds compare without rounding.
            super(BigDecimal.valueOf(min), BigDecimal.valueOf(max), false);
        }
    }

    /**
     * A number from min to max; fraction digits are allowed.
     */
    public static class MinMaxFloatInputValidator extends MinMaxInputValidator {
        public MinMaxFloatInputValidator(float min, float max) {
            // Through the float's shortest decimal form, so 0.1f compares as 0.1.
            super(new BigDecimal(Float.toString(min)), new BigDecimal(Float.toString(max)), true);
        }
    }

    /**
     * A number with at most the given count of digits after the decimal separator.
     */
    public static class FractionalDigitsInputValidator extends InputValidator {
        /**
         * Maximum digits after the separator. A value of 0 or less passes allowFraction false to
         * isPrefix, so the separator itself is refused.
         */
        private final int mDigits;

        public FractionalDigitsInputValidator(int digits) {
            mDigits = digits;
        }

        @Override
        boolean isValid(String text) {
            // The parse check adds the need for at least one digit, so "-" or a lone separator
            // passes while typing but fails here.
            return isPrefix(text, mDigits > 0, mDigits) && parse(text, mDigits > 0) != null;
        }

        @Override
        boolean isAcceptable(String text) {
            return isPrefix(text, mDigits > 0, mDigits);
        }
    }

    private static char separator() {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    /**
     * Whether text has the form of a number being typed: an optional '-', digits, and, if
     * allowed, one decimal separator followed by at most maxFraction digits. "", "-" and "1."
     * pass.
     */
    private static boolean isPrefix(String text, boolean allowFraction, int maxFraction) {
        char sep = separator();
        // A '-' is accepted only at index 0; one anywhere else reaches the final else and fails
        // the text.
        int i = text.startsWith("-") ? 1 : 0;
        // -1 means no separator has been seen yet; from 0 it counts the digits after the
        // separator. Example with maxFraction 2: "1.234" reaches 3 on the '4' and is refused.
        int fraction = -1;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            // A second separator finds fraction >= 0, so it falls through to the final else and
            // fails.
            if (c == sep && allowFraction && fraction < 0) {
                fraction = 0;
            } else if (c >= '0' && c <= '9') {
                if (fraction >= 0 && ++fraction > maxFraction)
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The value of finished text, or null if it is not a number. It needs at least one digit.
     */
    private static BigDecimal parse(String text, boolean allowFraction) {
        if (!isPrefix(text, allowFraction, Integer.MAX_VALUE))
            return null;
        // Example with ',' as the separator: "-,5" becomes "-.5".
        String plain = text.replace(separator(), '.');
        // Used only to require at least one digit; "-" or "." alone gives an empty string and
        // null.
        String digits = plain.replace("-", "").replace(".", "");
        if (digits.isEmpty())
            return null;
        // Normalises "1." to "1.0", and the next step turns ".5" into "0.5" and "-.5" into "-0.5",
        // before the BigDecimal conversion.
        if (plain.endsWith("."))
            plain += "0";
        if (plain.startsWith(".") || plain.startsWith("-."))
            plain = plain.replaceFirst("\\.", "0.");
        return new BigDecimal(plain);
    }

    private static boolean inRange(BigDecimal value, BigDecimal min, BigDecimal max) {
        // Both bounds are inclusive. compareTo ignores scale, so 5.0 equals a max of 5.
        return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
    }

    /**
     * Typing more digits only moves a number away from zero. So text is refused once a positive
     * value is above max or a negative value is below min, and a '-' is refused when min is not
     * negative. A value too close to zero may still grow into range, and isValid judges it.
     */
    private static boolean mayReach(String text, BigDecimal min, BigDecimal max) {
        // With min at 0 or above, no negative value can be valid, so a leading '-' is refused at
        // once. This check has to come first, because a lone "-" parses to null and would
        // otherwise be kept.
        if (text.startsWith("-") && min.signum() >= 0)
            return false;
        BigDecimal value = parse(text, true);
        // No digits yet, as with "-" or a lone separator, so there is nothing to compare and the
        // text is kept.
        if (value == null)
            return true;
        // Example with range 10 to 50: "5" is kept because it may grow to "50", while "51" is
        // refused because more digits only make it larger.
        if (value.signum() > 0 && value.compareTo(max) > 0)
            return false;
        // The same rule mirrored for negatives: with min -20, "-3" is kept, while "-21" is
        // refused.
        return !(value.signum() < 0 && value.compareTo(min) < 0);
    }
}
