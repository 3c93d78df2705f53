package com.telrenor.common.dto.enums;

/**
 * An extra field kept as a string, with the conversions to and from its typed value.
 */
public interface AbstractExtraFieldType {

    String getFieldType();

    /**
     * The inverse of getStringFromValue. For example, IMEI_NUMBERS turns "11,22" into two entries.
     */
    Object getValueFromString(String fieldValue);

    String getStringFromValue(Object fieldValue);
}
