/*
 * Describes one accessory transaction as a mutable data holder, covering its parties, payment
 * details, pricing, the trucks involved and its line items.
 */
package com.dortavik.fleet.common.dto.accessory;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryPaymentMode;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionStatus;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Unlike the accessory record it has setters, so fields can change after building; toString also
 * prints the superclass's fields.
 */
@Getter
@Setter
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryTransactionDto extends AbstractDtoWithExtraFieldsData {

  private Long transactionId;
  private TruckAccessoryTransactionStatus status;
  private Integer supplierUserId;
  private String supplierName;
  private String supplierContactNumber;
  private Long userId;
  private String userType;
  private TruckAccessoryTransactionType transactionType;
  private RequestSourceEnum creationSource;
  private TruckAccessoryPaymentMode paymentMode;
  private String voucherCode;
  private String paymentLink;
  private Long transactionDate;
  private Long createdDate;
  /**
   * Keyed by truck number with an install date per truck; nothing here keeps its keys in step with
   * truckNumbers.
   */
  private Map<String, Long> truckNumberVsInstallDate;
  private String consentFormUrl;
  private List<TruckAccessoryTransactionItemDto> items;
  private Long vendorId;
  private String vendorName;
  private Integer numDevices;
  /**
   * No code here derives totalPrice from numDevices and unitPrice; each of the three is stored as
   * set.
   */
  private Double unitPrice;
  private Double totalPrice;
  private TruckAccessoryType truckAccessoryType;
  private List<String> truckNumbers;

}
