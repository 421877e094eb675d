package com.draletor.detjni;

import com.draletor.lib.teccommon.types.FlowDeviceConfigs;
import com.draletor.lib.teccommon.types.FlowDevices;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Part of the detjni stand-in: a simulated gauge and fan in place of the real device, which is not
 * part of this project. The fan blows into a simulated building whose leakage follows
 * Q = C·ΔPⁿ, so the building pressure (channel A) follows the fan speed. The fan's flow passes its
 * flow device configuration, whose coefficient K gives the fan pressure (channel B) as
 * Q = K·√P. A depressurizing fan makes the building pressure negative; the person at the fan
 * turns it round between the passes of a dual test. Readings carry a small noise.
 */
final class SimulatedGauge {
    /** The one simulated gauge in the gauge list. */
    static final String ID = "Simulated gauge";

    /** The simulated building: Q = C·ΔPⁿ with Q in m³/h and ΔP in Pa. */
    static final double BUILDING_C = 95.0;
    static final double BUILDING_N = 0.62;
    /** The building pressure with the fan off (stack effect), Pa. */
    static final double BUILDING_BASELINE = -0.6;

    /** The fan pressure at full speed in every configuration, Pa. */
    static final double FAN_PRESSURE_MAX = 1000.0;
    /** Below this fan pressure the flow is too small to measure in the configuration, Pa. */
    static final double FAN_PRESSURE_MIN = 10.0;

    private static final double NOISE = 0.2;

    private final Random mNoise = new Random(7);
    private double mDirection;
    private double mFanSpeed;
    private double mK;

    SimulatedGauge(FlowDeviceConfigs config, boolean depressurize) {
        setDepressurize(depressurize);
        setConfig(config);
    }

    /** Turns the fan round: depressurizing, it blows out of the building. */
    void setDepressurize(boolean depressurize) {
        mDirection = depressurize ? -1.0 : 1.0;
    }

    void setFanSpeed(double percent) {
        mFanSpeed = Math.max(0.0, Math.min(100.0, percent));
    }

    void setConfig(FlowDeviceConfigs config) {
        mK = coefficient(config);
    }

    /** The flow through the fan and the building, m³/h. */
    private double flow() {
        return mFanSpeed / 100.0 * mK * Math.sqrt(FAN_PRESSURE_MAX);
    }

    /** Channel A: the building pressure, Pa. */
    double readBuildingPressure() {
        return mDirection * Math.pow(flow() / BUILDING_C, 1.0 / BUILDING_N) + BUILDING_BASELINE + noise();
    }

    /** Channel B: the fan pressure, Pa. */
    double readFanPressure() {
        double flow = flow();
        return flow * flow / (mK * mK) + noise();
    }

    private double noise() {
        return (mNoise.nextDouble() * 2.0 - 1.0) * NOISE;
    }

    /** The flow, m³/h, that a fan pressure stands for in a configuration. */
    static double flow(FlowDeviceConfigs config, double fanPressure) {
        return coefficient(config) * Math.sqrt(Math.max(0.0, fanPressure));
    }

    /** The configurations of a flow device, from the largest flow to the smallest. */
    static List<FlowDeviceConfigs> configs(FlowDevices model) {
        switch (model) {
            case FLOWDEVICE_DUCT_BLASTER_B_FAN:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_1,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_2, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_3,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_4);
            case FLOWDEVICE_EXHAUST_FAN_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E1, FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E2,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_POSITION_E3);
            case FLOWDEVICE_TRUEFLOW_AH_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_PLATE_20, FlowDeviceConfigs.FLOWDEVICECONFIG_PLATE_14);
            case FLOWDEVICE_MICRO_LEAKAGE_METER:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_1, FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_2,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_3, FlowDeviceConfigs.FLOWDEVICECONFIG_DISK_4);
            default:
                return Arrays.asList(FlowDeviceConfigs.FLOWDEVICECONFIG_OPEN_FAN, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_A,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_B, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_C,
                        FlowDeviceConfigs.FLOWDEVICECONFIG_RING_D, FlowDeviceConfigs.FLOWDEVICECONFIG_RING_E);
        }
    }

    /** K of a configuration: its flow in m³/h is K·√(fan pressure in Pa). */
    private static double coefficient(FlowDeviceConfigs config) {
        switch (config) {
            case FLOWDEVICECONFIG_OPEN_FAN: return 200.0;
            case FLOWDEVICECONFIG_RING_A: return 60.0;
            case FLOWDEVICECONFIG_RING_B: return 20.0;
            case FLOWDEVICECONFIG_RING_C: return 6.0;
            case FLOWDEVICECONFIG_RING_D: return 2.0;
            case FLOWDEVICECONFIG_RING_E: return 0.6;
            case FLOWDEVICECONFIG_RING_1: return 15.0;
            case FLOWDEVICECONFIG_RING_2: return 5.0;
            case FLOWDEVICECONFIG_RING_3: return 1.5;
            case FLOWDEVICECONFIG_RING_4: return 0.5;
            case FLOWDEVICECONFIG_POSITION_E1: return 8.0;
            case FLOWDEVICECONFIG_POSITION_E2: return 3.0;
            case FLOWDEVICECONFIG_POSITION_E3: return 1.0;
            case FLOWDEVICECONFIG_PLATE_20: return 40.0;
            case FLOWDEVICECONFIG_PLATE_14: return 20.0;
            case FLOWDEVICECONFIG_DISK_1: return 1.2;
            case FLOWDEVICECONFIG_DISK_2: return 0.4;
            case FLOWDEVICECONFIG_DISK_3: return 0.12;
            default: return 0.04;
        }
    }
}
