package com.draletor.autotest;

/**
 * Contains function callbacks for passing project and test navigation operations
 * to the component that handles them.
 */
interface ProjectNavigationListener {

    /**
     * Tests are identified by string ID, as projects are in ProjectListListener.
     */
    void onTestSelected(String testId);

    void onCreateTest();
    void onCreateTestCanceled();

    void onProjectTestsSelected();

    void onTestAirHandlerSelected();

    void onTestTechnicianSelected();

    void onBuildingCustomerSelected();

    void onTestIdUpdated();

    void onCreateProjectCanceled();

    void onProjectIdUpdated();

    /**
     * The flag tells the handler which of two location contexts was chosen.
     */
    void onLocationSelected(boolean displayOnly);

  }
