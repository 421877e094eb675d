package com.draletor.autotest;

/**
 * Contains function callbacks for passing settings UI navigation events
 * to the component that handles them.
 */
interface SettingsNavigationListener {

    void onTestPurposesSelected();

    void onCreateTestPurpose();

    void onTestPurposeSelected(String testPurposeId);

    /**
     * Takes the ID of the test purpose whose target pressures are shown.
     */
    void onTestPurposeTargetPressuresSelected(String testPurposeId);

    void onFlowDevicesSelected();

    void onCreateFlowDevice();

    /**
     * Flow devices are identified by string ID.
     */
    void onFlowDeviceSelected(String deviceId);

    void onWindAssistantSelected();

}
