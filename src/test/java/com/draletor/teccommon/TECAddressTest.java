/*
 * Builds an android.location.Address by hand and checks which TECAddress components
 * TECAddress.parse fills from it. Street number and street must be joined into ADDRESS_1, locality
 * must become CITY and admin area must become STATE.
 */
package com.draletor.teccommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TECAddressTest {

    @Test
    public void geocodedAddressFillsTheBuildingAddressFields() {
        Address address = new Address(Locale.US);
        address.setSubThoroughfare("12");
        address.setThoroughfare("Main Street");
        address.setLocality("Springfield");
        address.setAdminArea("Illinois");

        TECAddress parsed = TECAddress.parse(address);

        // The sub-thoroughfare "12" and the thoroughfare "Main Street" are joined with a single
        // space, number first.
        assertEquals("12 Main Street", parsed.getComponent(TECAddress.Component.ADDRESS_1));
        assertEquals("Springfield", parsed.getComponent(TECAddress.Component.CITY));
        assertEquals("Illinois", parsed.getComponent(TECAddress.Component.STATE));
        // Absent parts stay null, so the location page leaves those project fields unchanged.
        assertNull(parsed.getComponent(TECAddress.Component.ZIP));
    }
}
