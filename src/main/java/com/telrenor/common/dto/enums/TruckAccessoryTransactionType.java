/*
 * Two kinds of accessory transaction; the tests and example use INSTALLATION.
 */
package com.telrenor.common.dto.enums;

public enum TruckAccessoryTransactionType {
    INSTALLATION,
    REGISTRATION
}
