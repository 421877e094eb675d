package com.draletor.autotest;

/**
 * Contains function callbacks for passing settings UI navigation events
 * to the component that handles them.
 */
interface SettingsNavigationListener {

    void onTestPurposesSelected();

    void onCreateTestPurpose();

    void onTestPurposeSelected(String testPurposeLabel);

    /**
     * Takes the label of the test purpose whose target pressures are shown.
     */
    void onTestPurposeTargetPressuresSelected(String testPurposeLabel);

    void onFlowDevicesSelected();

    void onCreateFlowDevice();

    /**
     * Flow devices are identified by label.
     */
    void onFlowDeviceSelected(String flowDeviceLabel);

    void onWindAssistantSelected();

}
