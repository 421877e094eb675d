package com.draletor.detjni;

import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the detjni stand-in: one project (building, customer and location) with its tests. A
 * new project has an empty id and is stored only once save() runs with an id; ProjectStore then
 * keeps it as the one live object for that id. Saving under a new id moves the project's folder.
 */
final class Project {
    static final int INVALID_YEAR_BUILT = -1;
    static final double FEET_PER_METER = 3.28084;

    /** The id the project is saved under, or null while unsaved. */
    transient String savedId;
    /** The saved tests by id. */
    final transient Map<String, Test> tests = new LinkedHashMap<>();

    String id = "";
    /** Seconds since the epoch. */
    int createTimestamp = ProjectStore.now();
    FlowUnits flowUnits = Settings.get().flowUnits;
    TemperatureUnits temperatureUnits = Settings.get().temperatureUnits;
    String buildingAddress1 = "";
    String buildingAddress2 = "";
    String buildingCity = "";
    String buildingState = "";
    String buildingZip = "";
    int buildingYearBuilt = INVALID_YEAR_BUILT;
    double buildingLatitude;
    double buildingLongitude;
    /** In the project's units, feet for CFM, else meters, as it was set. */
    double buildingAltitude;
    /** Seconds since the epoch when the location was taken; 0 while there is none. */
    int buildingLocationTimestamp;
    String customerName = "";
    String customerAddress1 = "";
    String customerAddress2 = "";
    String customerCity = "";
    String customerState = "";
    String customerZip = "";
    String customerPhone = "";
    String customerEmail = "";

    double buildingAltitudeMeters() {
        return flowUnits == FlowUnits.FLOWUNITS_CFM ? buildingAltitude / FEET_PER_METER : buildingAltitude;
    }

    void applyBuildingLocation(double latitude, double longitude, double altitudeMeters) {
        buildingLatitude = latitude;
        buildingLongitude = longitude;
        buildingAltitude = flowUnits == FlowUnits.FLOWUNITS_CFM ? altitudeMeters * FEET_PER_METER : altitudeMeters;
        buildingLocationTimestamp = ProjectStore.now();
    }

    /** Writes the project (not its tests); a renamed project's folder moves along, tests and all. */
    void save() {
        if (id.isEmpty()) {
            return;
        }
        if (savedId != null && !savedId.equals(id)) {
            ProjectStore.sProjects.remove(savedId);
            ProjectStore.dir(savedId).renameTo(ProjectStore.dir(id));
        }
        ProjectStore.write(this, new File(ProjectStore.dir(id), ProjectStore.PROJECT_FILENAME));
        savedId = id;
        ProjectStore.sProjects.put(id, this);
    }

    File testsDir() {
        return new File(ProjectStore.dir(id), ProjectStore.TESTS_DIRNAME);
    }

    ValidationResult validateTestId(String testId, String currentTestId) {
        return ProjectStore.validateId(testId, currentTestId, tests.keySet());
    }

    /** Copies a test's settings, without its run data, under a new id. */
    void duplicateTest(String srcId, String dstId) {
        Test src = tests.get(srcId);
        if (src == null) {
            return;
        }
        Test copy = new Test(this);
        ProjectStore.fromProperties(copy, ProjectStore.toProperties(src));
        copy.id = dstId;
        copy.runData = null;
        copy.runTimestamp = 0;
        copy.runPasses = new com.draletor.lib.det.types.TestPassMode[0];
        copy.save();
    }

    void deleteTest(String testId) {
        Test test = tests.remove(testId);
        if (test != null) {
            test.file(testId).delete();
        }
    }
}
