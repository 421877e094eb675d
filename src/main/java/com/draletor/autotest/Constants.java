/*
 * Gathers the string keys shared across the app: fragment argument names, a broadcast action,
 * notification channel IDs and the FileProvider authority. The class is a non-instantiable holder
 * of constants.
 */
package com.draletor.autotest;

public final class Constants {
    /* Prevent instantiation */
    private Constants() {}

    // Argument names
    public static final String ARG_PROJECT_ID = "projectId";
    public static final String ARG_TEST_ID = "testId";

    // Actions
    public static final String ACTION_PROJECT_LIST_UPDATED =
            "com.draletor.autotest.PROJECT_LIST_UPDATED";

    // IDs
    public static final String AUTO_TEST_NOTIFICATION_CHANNEL_ID = "autoTestChannel";
    public static final String AUTO_TEST_BACKGROUND_NOTIFICATION_CHANNEL_ID = "autoTestBackgroundChannel";

    /**
     * Must match the authority declared for the FileProvider in the app manifest.
     */
    public static final String FILEPROVIDER_AUTHORITY = "com.draletor.autotest.fileprovider";
}
