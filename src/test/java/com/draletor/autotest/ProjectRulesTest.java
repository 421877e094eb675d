package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.project;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectManager;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.det.types.WindClass;
import com.draletor.lib.teccommon.types.UserRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules behind the project and test screens: ID checks, shared objects, what is kept. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRulesTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
    }

    @Test
    public void idsAreCheckedAgainstTheOthersOnly() {
        project("House 1", "Test 1");
        DETProjectManager manager = DET.getProjectManager();
        assertEquals(ValidationResult.VALIDATIONRESULT_DUPLICATE, manager.validateProjectId("House 1", ""));
        assertEquals(ValidationResult.VALIDATIONRESULT_VALID, manager.validateProjectId("House 1", "House 1"));
        assertEquals(ValidationResult.VALIDATIONRESULT_INVALID, manager.validateProjectId("..", ""));
        assertEquals(ValidationResult.VALIDATIONRESULT_VALID, manager.validateProjectExportName("House 1"));
        assertEquals(ValidationResult.VALIDATIONRESULT_DUPLICATE,
                manager.getProject("House 1").validateTestId("Test 1", ""));
        assertEquals(ValidationResult.VALIDATIONRESULT_VALID, project("House 2").validateTestId("Test 1", ""));
    }

    @Test
    public void everyHandleReachesTheSameTest() {
        project("House 1", "Test 1");
        DETTestView screen = DET.getProjectManager().getProject("House 1").getTest("Test 1");
        DETTestView service = DET.getProjectManager().getProject("House 1").getTest("Test 1");
        screen.setTestComment("gusty");
        service.save();
        TestSupport.startDet();
        assertEquals("gusty", DET.getProjectManager().getProject("House 1").getTest("Test 1").getTestComment());
    }

    @Test
    public void projectAndTestSurviveRestartAndRename() {
        DETProjectView project = project("House 1", "Test 1");
        project.applyBuildingLocation(45.5, -122.5, 100);
        project.save();
        DETTestView test = project.getTest("Test 1");
        test.applyTestPurpose(DET.getSettingsManager().getTestPurposeViewAtIndex(2));
        test.setWindClass(WindClass.WINDCLASS_3_GENTLE_BREEZE);
        test.setTestId("Test 2");
        test.save();

        TestSupport.startDet();
        project = DET.getProjectManager().getProject("House 1");
        assertEquals(328.084, project.getBuildingAltitude(), 0.01);
        assertTrue(project.getBuildingLocationTimestamp() > 0);
        assertNull(project.getTest("Test 1"));
        test = project.getTest("Test 2");
        assertEquals(TestType.TESTTYPE_DUCT, test.getTestType());
        assertEquals(LeakageTargetMetric.LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA, test.getLeakageTargetMetric());
        assertEquals(WindClass.WINDCLASS_3_GENTLE_BREEZE, test.getWindClass());
        assertEquals(2, test.getTestModeOptions().size());
    }
}
