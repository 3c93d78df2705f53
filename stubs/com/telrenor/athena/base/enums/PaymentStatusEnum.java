// Stand-in for the maker's base library (not served by any registry): the states of a payment.
package com.telrenor.athena.base.enums;

public enum PaymentStatusEnum {
    PENDING,
    COMPLETED,
    CANCELLED,
    EXPIRED,
    FAILED
}
