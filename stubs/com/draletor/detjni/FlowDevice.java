package com.draletor.detjni;

import com.draletor.lib.teccommon.types.FlowDevices;

import java.time.LocalDate;

/**
 * Part of the detjni stand-in: one flow device of the settings (a fan or flow meter the user owns).
 * Edited in place through every DETFlowDevice handle that names it.
 */
final class FlowDevice {
    String label;
    FlowDevices model;
    String serialNumber = "";
    boolean customCalibration;
    /** Today, until one is set. */
    LocalDate calibrationDate = LocalDate.now();

    FlowDevice(String label, FlowDevices model) {
        this.label = label;
        this.model = model;
    }
}
