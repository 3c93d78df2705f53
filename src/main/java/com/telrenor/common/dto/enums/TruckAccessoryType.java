/*
 * The two accessory kinds; each vendor and accessory has one.
 */
package com.telrenor.common.dto.enums;

public enum TruckAccessoryType {
    GPS,
    FASTAG
}
