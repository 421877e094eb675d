package com.draletor.detjni;

import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.teccommon.types.FlowUnits;

import java.util.List;

/**
 * Part of the detjni stand-in: the results of a test from its data points. The leakage curve
 * Q = C·ΔPⁿ is fitted by least squares on log ΔP and log Q (a single point takes n = 0.65). Flows
 * are in the test's flow units, volumes and areas in its length units (feet for CFM, else meters).
 */
final class TestRunResults {
    /** The exponent taken when a single data point cannot give one. */
    static final double SINGLE_POINT_EXPONENT = 0.65;
    static final double M3H_PER_CFM = 1.6990108;

    double c;
    double n;
    /** The coefficient of determination of the fit on the logs; 1 for a single point. */
    double r2 = 1.0;
    int reportingPressure;
    double flowAtReportingPressure;
    double flowAt50;
    double flowAt25;
    /** Air changes per hour at 50 Pa; 0 when the building volume is not set. */
    double ach50;
    /** Flow at 50 Pa per enclosure surface area, and per floor area; 0 when the area is not set. */
    double flowAt50PerSurfaceArea;
    double flowAt50PerFloorArea;
    /** Flow at 25 Pa per 100 of conditioned floor area; 0 when the area is not set. */
    double flowAt25Per100Area;
    LeakageTargetMetric metric = LeakageTargetMetric.LEAKAGETARGETMETRIC_NONE;
    double metricValue;
    double leakageTarget;
    /** Whether the metric meets the leakage target; null without a metric. */
    Boolean pass;

    /**
     * Fits the points, each {ΔP in Pa, Q in the test's flow units}, and derives the metrics. At
     * least one point with positive pressure and flow is needed.
     */
    static TestRunResults compute(List<double[]> points, Test test) {
        TestRunResults results = fit(points);
        results.reportingPressure = pressure(test.reportingPressure);
        results.flowAtReportingPressure = results.flowAt(results.reportingPressure);
        results.flowAt50 = results.flowAt(50);
        results.flowAt25 = results.flowAt(25);
        double volume = test.buildingVolume;
        if (volume > 0) {
            // The flow per hour in the volume's units: CFM are cubic feet per minute.
            double perHour = test.project.flowUnits == FlowUnits.FLOWUNITS_CFM ? 60.0
                    : test.project.flowUnits == FlowUnits.FLOWUNITS_LPS ? 3.6 : 1.0;
            results.ach50 = results.flowAt50 * perHour / volume;
        }
        if (test.enclosureSurfaceArea > 0) {
            results.flowAt50PerSurfaceArea = results.flowAt50 / test.enclosureSurfaceArea;
        }
        double floorArea = test.netFloorArea > 0 ? test.netFloorArea : test.conditionedFloorArea;
        if (floorArea > 0) {
            results.flowAt50PerFloorArea = results.flowAt50 / floorArea;
        }
        if (test.conditionedFloorArea > 0) {
            results.flowAt25Per100Area = results.flowAt25 * 100.0 / test.conditionedFloorArea;
        }
        results.metric = test.leakageTargetMetric;
        results.leakageTarget = test.leakageTarget;
        switch (results.metric) {
            case LEAKAGETARGETMETRIC_FLOW_AT_25:
                results.metricValue = results.flowAt25;
                break;
            case LEAKAGETARGETMETRIC_FLOW_AT_50:
                results.metricValue = results.flowAt50;
                break;
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PER_100_AREA:
                results.metricValue = results.flowAt25Per100Area;
                break;
            case LEAKAGETARGETMETRIC_FLOW_AT_25_PERCENT_AIR_HANDLER_FLOW:
                results.metricValue = test.airHandlerFlow > 0 ? results.flowAt25 * 100.0 / test.airHandlerFlow : 0;
                break;
            case LEAKAGETARGETMETRIC_ACH50:
                results.metricValue = results.ach50;
                break;
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_SURFACE_AREA:
                results.metricValue = results.flowAt50PerSurfaceArea;
                break;
            case LEAKAGETARGETMETRIC_FLOW_AT_50_PER_FLOOR_AREA:
                results.metricValue = results.flowAt50PerFloorArea;
                break;
            default:
                return results;
        }
        results.pass = results.metricValue <= results.leakageTarget;
        return results;
    }

    /** C and n of Q = C·ΔPⁿ by least squares on ln ΔP and ln Q. */
    static TestRunResults fit(List<double[]> points) {
        TestRunResults results = new TestRunResults();
        int count = points.size();
        double sumX = 0, sumY = 0;
        for (double[] point : points) {
            sumX += Math.log(point[0]);
            sumY += Math.log(point[1]);
        }
        double meanX = sumX / count, meanY = sumY / count;
        double sxx = 0, sxy = 0, syy = 0;
        for (double[] point : points) {
            double dx = Math.log(point[0]) - meanX, dy = Math.log(point[1]) - meanY;
            sxx += dx * dx;
            sxy += dx * dy;
            syy += dy * dy;
        }
        if (count < 2 || sxx == 0) {
            results.n = SINGLE_POINT_EXPONENT;
        } else {
            results.n = sxy / sxx;
            results.r2 = syy == 0 ? 1.0 : sxy * sxy / (sxx * syy);
        }
        results.c = Math.exp(meanY - results.n * meanX);
        return results;
    }

    double flowAt(double pressure) {
        return c * Math.pow(pressure, n);
    }

    static int pressure(ReportingPressure reportingPressure) {
        switch (reportingPressure) {
            case REPORTINGPRESSURE_10:
                return 10;
            case REPORTINGPRESSURE_4:
                return 4;
            default:
                return 50;
        }
    }

    /** A flow in m³/h in the flow units. */
    static double toUnits(double m3h, FlowUnits units) {
        switch (units) {
            case FLOWUNITS_CFM:
                return m3h / M3H_PER_CFM;
            case FLOWUNITS_LPS:
                return m3h / 3.6;
            default:
                return m3h;
        }
    }
}
