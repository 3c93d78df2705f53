package com.dortavik.fleet.common.dto.accessory;

import com.telrenor.common.dto.enums.TruckAccessoryState;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One truck of a transaction and how far its accessory has come.
 */
@Getter
@Setter
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryTransactionItemDto extends AbstractDtoWithExtraFieldsData {

  private String truckNumber;
  /**
   * Starts as PENDING and becomes INSTALLATION_INITIATED once an install is reported for this
   * truck.
   */
  private TruckAccessoryState state;
  private Long installDate;
}
