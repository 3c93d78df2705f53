/*
 * Defines the extra fields stored on a truck accessory transaction, each with a parser from its
 * stored string and a formatter back to a string. Most fields pass the text through unchanged.
 * FOS_ID holds an Integer, and VEHICLE_IDS and IMEI_NUMBERS hold lists that are split and joined
 * on commas with Spring's StringUtils.
 */
package com.telrenor.common.dto.enums;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.springframework.util.StringUtils;

public enum TruckAccessoryTransactionExtraField implements AbstractExtraFieldType{
    CUSTOMER_ID(s->s, o-> (String)o),
    USERNAME(s->s, o-> (String)o),
    PASSWORD(s->s, o-> (String)o),
    CONSENT_FORM(s->s, o-> (String)o),
    /**
     * A non-numeric string makes Integer.valueOf throw NumberFormatException, and the formatter
     * needs an Integer value, or its cast fails.
     */
    FOS_ID(Integer::valueOf, o-> ((Integer)o).toString()),
    ACCESS_TOKEN(s->s, o-> (String)o),
    FCODE(s->s, o-> (String)o),
    COMPANY_ID(s->s, o-> (String)o),
    CUSTOMER_NAME(s->s, o-> (String)o),
    CLIENT_SECRET_KEY(s->s, o-> (String)o),
    API_KEY(s->s, o-> (String)o),
    /**
     * Parts are not trimmed, so "a, b" gives ["a", " b"]. Joining that list back gives "a, b"
     * again.
     */
    VEHICLE_IDS(s->Arrays.asList(StringUtils.commaDelimitedListToStringArray(s)),
            o-> StringUtils.collectionToCommaDelimitedString((List<String>)o)),
    IMEI_NUMBERS(s->Arrays.asList(StringUtils.commaDelimitedListToStringArray(s)),
            o-> StringUtils.collectionToCommaDelimitedString((List<String>)o));

    private Function<String, Object> stringToValueConverter;
    private Function<Object, String> valueToStringConverter;

    TruckAccessoryTransactionExtraField(Function<String, Object> stringToValueConverter, Function<Object, String> valueToStringConverter) {
        this.stringToValueConverter = stringToValueConverter;
        this.valueToStringConverter = valueToStringConverter;
    }

    @Override
    public String getFieldType() {
        // The constant's name is the field-type key, so renaming a constant changes the key used
        // for stored values.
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
