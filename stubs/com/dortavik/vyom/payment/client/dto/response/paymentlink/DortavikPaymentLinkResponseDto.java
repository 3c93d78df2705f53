// Stand-in for the payment client's answer about a payment link: the reference it was made for (the
// truck accessory transaction id) and the payment's status.
package com.dortavik.vyom.payment.client.dto.response.paymentlink;

import com.telrenor.athena.base.enums.PaymentStatusEnum;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DortavikPaymentLinkResponseDto {

  private String referenceId;
  private PaymentStatusEnum status;
}
