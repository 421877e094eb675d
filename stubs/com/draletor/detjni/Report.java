package com.draletor.detjni;

import com.draletor.lib.det.types.BarometricPressureSource;
import com.draletor.lib.det.types.EnvironmentValueType;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.TestPassMode;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Part of the detjni stand-in: the test report, an HTML page of the project, its building, the
 * test settings, the data points and the results of each pass of the run, written into the app's
 * temporary directory beside the PDF that the app prints from it. When loaded, the page tells the
 * app through nativeHandler.onDoneLoadingPage().
 */
final class Report {
    private final StringBuilder mHtml = new StringBuilder();

    private Report() {
    }

    /** Writes the report of a test with run data and returns its path; "" when there is none. */
    static String generate(String projectId, String testId) {
        Project project = ProjectStore.get(projectId);
        Test test = project == null ? null : project.tests.get(testId);
        if (test == null || test.runData == null) {
            return "";
        }
        File file = file(projectId, testId, ".html");
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new Report().html(project, test));
        } catch (IOException | JSONException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    static String pdfPath(String projectId, String testId) {
        File file = file(projectId, testId, ".pdf");
        file.getParentFile().mkdirs();
        return file.getAbsolutePath();
    }

    private static File file(String projectId, String testId, String extension) {
        String name = ("Report " + projectId + " " + testId).replaceAll("[^A-Za-z0-9._ -]", "_");
        return new File(Directors.tempDirPath(), name + extension);
    }

    private String html(Project project, Test test) throws JSONException {
        JSONObject data = new JSONObject(test.runData);
        JSONArray passes = data.getJSONArray("passes");
        boolean imperial = project.flowUnits == FlowUnits.FLOWUNITS_CFM;
        String flowUnit = TestRun.unitsLabel(project.flowUnits);
        String areaUnit = imperial ? " ft²" : " m²";
        String volumeUnit = imperial ? " ft³" : " m³";
        mHtml.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>Test report</title>\n<style>\n")
                .append("body { font-family: sans-serif; font-size: 12px; }\n")
                .append("table { border-collapse: collapse; margin-bottom: 12px; }\n")
                .append("th, td { border: 1px solid #999; padding: 2px 6px; text-align: left; }\n</style>\n")
                .append("<script>\nwindow.addEventListener('load', function () {\n")
                .append("  if (window.nativeHandler) { nativeHandler.onDoneLoadingPage(); }\n});\n</script>\n")
                .append("</head>\n<body>\n<h1>Test report</h1>\n");

        section("Project");
        row("Project", project.id);
        row("Testing company", Settings.get().testingCompanyName);
        row("Customer", project.customerName);
        row("Building address", String.join(" ", project.buildingAddress1, project.buildingAddress2,
                project.buildingCity, project.buildingState, project.buildingZip).trim());
        row("Year built", project.buildingYearBuilt == Project.INVALID_YEAR_BUILT ? "" : String.valueOf(project.buildingYearBuilt));
        row("Altitude", format("%.0f", project.buildingAltitude) + (imperial ? " ft" : " m"));
        end();

        section("Test");
        row("Test", test.id);
        row("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(test.runTimestamp * 1000L)));
        row("Technician", String.join(" ", test.technicianName, test.technicianCredentials, test.technicianEmail).trim());
        row("Test purpose", test.purpose);
        row("Test type", name(test.type));
        row("Test standard", name(test.standard));
        StringBuilder passNames = new StringBuilder();
        for (int i = 0; i < passes.length(); i++) {
            passNames.append(i == 0 ? "" : ", ").append(passName(passes.getJSONObject(i)));
        }
        row("Test pass", passNames.toString());
        row("Target pressures", join(test.targetPressures) + " Pa");
        row("Time-average period", test.timeAveragePeriod + " s");
        row("Building volume", format("%.0f", test.buildingVolume) + volumeUnit);
        row("Enclosure surface area", format("%.0f", test.enclosureSurfaceArea) + areaUnit);
        row("Conditioned floor area", format("%.0f", test.conditionedFloorArea) + areaUnit);
        row("Net floor area", format("%.0f", test.netFloorArea) + areaUnit);
        row("Gauge", data.getString("gauge"));
        row("Flow device", data.getString("flowDevice"));
        row("Comment", test.comment);
        end();

        section("Environmental conditions");
        JSONObject environment = data.getJSONObject("environment");
        for (Iterator<String> keys = environment.keys(); keys.hasNext(); ) {
            EnvironmentValueType type = EnvironmentValueType.valueOf(keys.next());
            double value = environment.getDouble(type.toString());
            String text;
            switch (type) {
                case VALUETYPE_PRETEST_BAROMETRIC_PRESSURE_SOURCE:
                    text = name(BarometricPressureSource.swigToEnum((int) value));
                    break;
                case VALUETYPE_PRETEST_BAROMETRIC_PRESSURE:
                    text = format("%.0f", value) + " Pa";
                    break;
                case VALUETYPE_ALTITUDE:
                    text = format("%.0f", value) + (imperial ? " ft" : " m");
                    break;
                default:
                    text = format("%.1f", value)
                            + (project.temperatureUnits == TemperatureUnits.TEMPERATUREUNITS_FAHRENHEIT ? " °F" : " °C");
                    break;
            }
            row(name(type).toLowerCase(Locale.US), text);
        }
        if (!data.isNull("baseline")) {
            row("baseline building pressure", format("%.1f", data.getDouble("baseline")) + " Pa");
        }
        end();

        for (int i = 0; i < passes.length(); i++) {
            pass(passes.getJSONObject(i), flowUnit, areaUnit);
        }
        return mHtml.append("</body>\n</html>\n").toString();
    }

    /** The data points and the results of one pass. */
    private void pass(JSONObject pass, String flowUnit, String areaUnit) throws JSONException {
        String title = " (" + passName(pass).toLowerCase(Locale.US) + ")";
        mHtml.append("<h2>Data points").append(escape(title)).append("</h2>\n<table>\n<tr><th>Target (Pa)</th>")
                .append("<th>Building pressure (Pa)</th>")
                .append("<th>Fan pressure (Pa)</th><th>Flow (").append(flowUnit).append(")</th><th>Configuration</th>")
                .append("<th>Sample</th></tr>\n");
        JSONArray points = pass.getJSONArray("points");
        for (int i = 0; i < points.length(); i++) {
            JSONObject point = points.getJSONObject(i);
            mHtml.append("<tr><td>").append(point.getInt("target")).append("</td><td>")
                    .append(format("%.1f", point.getDouble("buildingPressure"))).append("</td><td>")
                    .append(format("%.1f", point.getDouble("fanPressure"))).append("</td><td>")
                    .append(format("%.1f", point.getDouble("flow"))).append("</td><td>")
                    .append(escape(point.getString("config").replace("FLOWDEVICECONFIG_", "").replace('_', ' ')))
                    .append("</td><td>").append(escape(point.getString("method").replace("SAMPLEMETHOD_", "")))
                    .append("</td></tr>\n");
        }
        mHtml.append("</table>\n");

        section("Results" + title);
        JSONObject results = pass.getJSONObject("results");
        row("Flow coefficient C", format("%.2f", results.getDouble("c")) + " " + flowUnit + "/Paⁿ");
        row("Flow exponent n", format("%.3f", results.getDouble("n")));
        row("Correlation r²", format("%.4f", results.getDouble("r2")));
        if (results.getInt("reportingPressure") != 50) {
            row("Flow at " + results.getInt("reportingPressure") + " Pa",
                    format("%.1f", results.getDouble("flowAtReportingPressure")) + " " + flowUnit);
        }
        row("Flow at 50 Pa", format("%.1f", results.getDouble("flowAt50")) + " " + flowUnit);
        // The metrics of a volume or an area that is not set are left out.
        optionalRow("ACH50", results.getDouble("ach50"), "%.2f", " /h");
        optionalRow("Flow at 50 Pa per enclosure surface area", results.getDouble("flowAt50PerSurfaceArea"), "%.2f",
                " " + flowUnit + " per" + areaUnit);
        optionalRow("Flow at 50 Pa per floor area", results.getDouble("flowAt50PerFloorArea"), "%.2f", " " + flowUnit + " per" + areaUnit);
        optionalRow("Flow at 25 Pa per 100" + areaUnit + " floor area", results.getDouble("flowAt25Per100Area"), "%.1f", " " + flowUnit);
        if (!results.isNull("pass")) {
            row("Leakage target", name(LeakageTargetMetric.valueOf(results.getString("metric")))
                    + " ≤ " + format("%.2f", results.getDouble("leakageTarget")));
            row("Measured", format("%.2f", results.getDouble("metricValue")));
            row("Result", results.getBoolean("pass") ? "PASS" : "FAIL");
        }
        end();
    }

    private static String passName(JSONObject pass) throws JSONException {
        return name(TestPassMode.valueOf(pass.getString("passMode")));
    }

    private void section(String title) {
        mHtml.append("<h2>").append(escape(title)).append("</h2>\n<table>\n");
    }

    private void row(String label, String value) {
        mHtml.append("<tr><th>").append(escape(label)).append("</th><td>").append(escape(value)).append("</td></tr>\n");
    }

    private void optionalRow(String label, double value, String format, String unit) {
        if (value > 0) {
            row(label, format(format, value) + unit);
        }
    }

    private void end() {
        mHtml.append("</table>\n");
    }

    private static String format(String format, double value) {
        return String.format(Locale.US, format, value);
    }

    /** An enum constant as words: its name less the type prefix. */
    private static String name(Enum<?> value) {
        String name = value.toString();
        return name.substring(name.indexOf('_') + 1).replace('_', ' ');
    }

    private static String join(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            text.append(text.length() == 0 ? "" : ", ").append(value);
        }
        return text.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
