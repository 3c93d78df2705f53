/*
 * Carries one truck accessory record between layers as a plain data holder: the truck and vendor
 * it belongs to, its type and state, and the transaction that links it.
 */
package com.dortavik.fleet.common.dto.accessory;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.common.dto.enums.TruckAccessoryState;
import com.telrenor.common.dto.enums.TruckAccessoryTransactionType;
import com.telrenor.common.dto.enums.TruckAccessoryType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * No setters are generated, so values go in only through the builder or the all-args constructor,
 * while the no-args constructor leaves every field null.
 */
@Getter
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryDto extends AbstractDtoWithExtraFieldsData {

  private Integer truckId;
  private String truckNumber;
  private Integer supplierUserId;
  private RequestSourceEnum creationSource;
  private Long vendorId;
  private String vendorName;
  private TruckAccessoryType type;
  private Long installDate;
  private Long customerId;
  private TruckAccessoryTransactionType transactionType;
  private Long transactionId;
  private TruckAccessoryState state;

}
