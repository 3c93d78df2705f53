/*
 * Reduces a payment status to one of three transaction outcomes.
 */
package com.telrenor.common.dto.enums;

import com.telrenor.athena.base.enums.PaymentStatusEnum;

public enum  TruckAccessoryTransactionStatus {
    COMPLETED,
    REJECTED,
    PENDING;

    /**
     * CANCELLED, EXPIRED and FAILED all map to REJECTED. A null argument makes the switch throw
     * NullPointerException.
     */
    public static TruckAccessoryTransactionStatus fromPaymentStatusEnum(PaymentStatusEnum paymentStatusEnum) {
        TruckAccessoryTransactionStatus transactionStatusEnum;
        switch (paymentStatusEnum) {
            case COMPLETED:
                transactionStatusEnum = COMPLETED;
                break;
            case CANCELLED:
            case EXPIRED:
            case FAILED:
                transactionStatusEnum = REJECTED;
                break;
            // Any payment status not listed above maps to PENDING, including statuses added to the
            // payment enum later.
            default:
                transactionStatusEnum = PENDING;
                break;
        }
        return transactionStatusEnum;
    }
}
