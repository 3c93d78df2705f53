/*
 * Checks the enum conversions that transactions use: payment status to transaction status, and
 * extra fields between their stored text and typed values, with numbers parsed from digits and
 * lists split and joined on commas.
 */
package com.telrenor.common.dto.enums;

import static org.assertj.core.api.Assertions.assertThat;

import com.telrenor.athena.base.enums.PaymentStatusEnum;

import java.util.List;

import org.junit.jupiter.api.Test;

class TruckAccessoryEnumsTest {

  @Test
  void mapsEachPaymentStatusToATransactionStatus() {
    assertThat(TruckAccessoryTransactionStatus.fromPaymentStatusEnum(PaymentStatusEnum.COMPLETED))
        .isEqualTo(TruckAccessoryTransactionStatus.COMPLETED);
    // All three failing payment outcomes, cancelled, expired and failed, collapse into the one
    // REJECTED status.
    assertThat(List.of(PaymentStatusEnum.CANCELLED, PaymentStatusEnum.EXPIRED,
        PaymentStatusEnum.FAILED))
        .extracting(TruckAccessoryTransactionStatus::fromPaymentStatusEnum)
        .containsOnly(TruckAccessoryTransactionStatus.REJECTED);
    assertThat(TruckAccessoryTransactionStatus.fromPaymentStatusEnum(PaymentStatusEnum.PENDING))
        .isEqualTo(TruckAccessoryTransactionStatus.PENDING);
  }

  @Test
  void turnsTransactionExtraFieldsIntoTypedValuesAndBack() {
    // FOS_ID parses to an Integer and back to plain digits; IMEI_NUMBERS splits "11,22" into two
    // strings and joins them back with no spaces.
    assertThat(TruckAccessoryTransactionExtraField.FOS_ID.getValueFromString("31")).isEqualTo(31);
    assertThat(TruckAccessoryTransactionExtraField.FOS_ID.getStringFromValue(31)).isEqualTo("31");
    assertThat(TruckAccessoryTransactionExtraField.IMEI_NUMBERS.getValueFromString("11,22"))
        .isEqualTo(List.of("11", "22"));
    assertThat(TruckAccessoryTransactionExtraField.IMEI_NUMBERS
        .getStringFromValue(List.of("11", "22"))).isEqualTo("11,22");
  }

  @Test
  void turnsVendorExtraFieldsIntoTypedValuesAndBack() {
    // UNIT_PRICE parses as a Double, so 2.5 round-trips to "2.5"; the required installation fields
    // use the same comma form as IMEI_NUMBERS.
    assertThat(TruckAccessoryVendorExtraField.UNIT_PRICE.getValueFromString("2.5")).isEqualTo(2.5);
    assertThat(TruckAccessoryVendorExtraField.UNIT_PRICE.getStringFromValue(2.5)).isEqualTo("2.5");
    assertThat(TruckAccessoryVendorExtraField.REQUIRED_FIELDS_FOR_INSTALLATION
        .getValueFromString("IMEI,SIM")).isEqualTo(List.of("IMEI", "SIM"));
    assertThat(TruckAccessoryVendorExtraField.REQUIRED_FIELDS_FOR_INSTALLATION
        .getStringFromValue(List.of("IMEI", "SIM"))).isEqualTo("IMEI,SIM");
  }
}
