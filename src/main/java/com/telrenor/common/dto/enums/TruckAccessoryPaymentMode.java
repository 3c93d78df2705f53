/*
 * Two ways a transaction can be paid; the example uses VOUCHER.
 */
package com.telrenor.common.dto.enums;

public enum TruckAccessoryPaymentMode {
    VOUCHER,
    PAYMENT_LINK
}
