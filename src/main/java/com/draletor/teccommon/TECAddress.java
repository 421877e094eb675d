/*
 * Copies the street line, city, state and postal code out of an android.location.Address into a
 * map keyed by Component. Each value is trimmed, null or blank values are left out, and
 * getComponent reads them back.
 */
package com.draletor.teccommon;

import android.location.Address;

import java.util.EnumMap;
import java.util.Map;

/**
 * The parts of a geocoded address that fill a postal address form.
 */
public class TECAddress {
    public enum Component {
        /**
         * House number and street, e.g. "1600 Main Street".
         */
        ADDRESS_1,
        CITY,
        STATE,
        ZIP
    }

    /**
     * Holds one value per component. put stores only trimmed, non-blank text, so an entry that is
     * present is never empty.
     */
    private final Map<Component, String> mComponents = new EnumMap<>(Component.class);

    private TECAddress() {
    }

    /**
     * Takes the street line from the house number and street name. Without a street name the
     * first address line is used instead. Parts the geocoder did not supply stay absent.
     */
    public static TECAddress parse(Address address) {
        TECAddress result = new TECAddress();
        String street = address.getThoroughfare();
        if (street != null) {
            String number = address.getSubThoroughfare();
            // Example: a sub-thoroughfare of "12" and a thoroughfare of "Elm St" give "12 Elm St".
            result.put(Component.ADDRESS_1, number != null ? number + " " + street : street);
        } else if (address.getMaxAddressLineIndex() >= 0) {
            result.put(Component.ADDRESS_1, address.getAddressLine(0));
        }
        result.put(Component.CITY, address.getLocality());
        result.put(Component.STATE, address.getAdminArea());
        result.put(Component.ZIP, address.getPostalCode());
        return result;
    }

    /**
     * @return the component, or null when the address does not have it.
     */
    public String getComponent(Component component) {
        return mComponents.get(component);
    }

    private void put(Component component, String value) {
        if (value != null && !value.trim().isEmpty())
            mComponents.put(component, value.trim());
    }
}
