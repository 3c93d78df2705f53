/*
 * Defines the extra fields stored on a truck accessory vendor, each pairing a parser from its
 * stored string with a formatter back to a string. The two REQUIRED_FIELDS entries hold
 * comma-separated lists, UNIT_PRICE holds a Double, and the other three hold Booleans. The enum
 * constant name serves as the field-type key.
 */
package com.telrenor.common.dto.enums;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.springframework.util.StringUtils;

public enum TruckAccessoryVendorExtraField implements AbstractExtraFieldType {
    REQUIRED_FIELDS_FOR_INSTALLATION(s->Arrays.asList(StringUtils.commaDelimitedListToStringArray(s)), o-> StringUtils.collectionToCommaDelimitedString((List<String>)o)),
    REQUIRED_FIELDS_FOR_REGISTRATION(s->Arrays.asList(StringUtils.commaDelimitedListToStringArray(s)), o-> StringUtils.collectionToCommaDelimitedString((List<String>)o)),
    /**
     * Boolean.valueOf gives true only for "true" in any letter case, so null, "yes" or "1" all
     * parse to false without an error.
     */
    AVAILABLE_THROUGH_DORTAVIK(Boolean::valueOf, o-> ((Boolean)o).toString()),
    /**
     * "100" parses to 100.0 and formats back as "100.0". A value stored as an Integer would fail
     * the Double cast when formatted.
     */
    UNIT_PRICE(Double::valueOf, o-> ((Double)o).toString()),
    ADDED_BY_USER(Boolean::valueOf, o-> ((Boolean)o).toString()),
    TRACKING_INTEGRATION_COMPLETED(Boolean::valueOf, o-> ((Boolean)o).toString());


    private Function<String, Object> stringToValueConverter;
    private Function<Object, String> valueToStringConverter;

    TruckAccessoryVendorExtraField(Function<String, Object> stringToValueConverter, Function<Object, String> valueToStringConverter) {
        this.stringToValueConverter = stringToValueConverter;
        this.valueToStringConverter = valueToStringConverter;
    }

    @Override
    public String getFieldType() {
        return this.name();
    }

    @Override
    public Object getValueFromString(String fieldValue){
        return this.stringToValueConverter.apply(fieldValue);
    }

    @Override
    public String getStringFromValue(Object fieldValue) {
        return this.valueToStringConverter.apply(fieldValue);
    }
}
