package com.draletor.detjni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TestExecutionResultsTest {

    /** Points on Q = C·ΔPⁿ give back that C and n. */
    @Test
    public void leastSquaresOnTheLogsFindsTheCurveOfExactPoints() {
        List<double[]> points = new ArrayList<>();
        for (double pressure : new double[] {62.5, 48, 37, 23.4, 11}) {
            points.add(new double[] {pressure, 83.2 * Math.pow(pressure, 0.573)});
        }
        TestRunResults results = TestRunResults.fit(points);
        assertEquals(83.2, results.c, 1e-9);
        assertEquals(0.573, results.n, 1e-12);
        assertEquals(1.0, results.r2, 1e-12);
    }
}
