package com.draletor.autotest;

import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.ValidationResult;

/**
 * An interface for activities that provide DETTestView objects to embedded fragments.
 */
public interface TestProvider {
    /** @return The current test. */
    DETTestView getTest();

    /** @return true if a test has been loaded. */
    boolean hasTest();

    /** @return A newly created DETTestView. */
    DETTestView createTest();

    /**
     * Validate a test ID.
     *
     * @param testId - The test ID that will be validated.
     * @param retainId - A pre-approved test ID
     * @return A ValidationResult code
     */
    ValidationResult validateTestId(String testId, String retainId);
}
