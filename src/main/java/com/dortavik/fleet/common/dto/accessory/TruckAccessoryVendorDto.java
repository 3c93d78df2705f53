/*
 * Holds a vendor's id, name and the accessory type it supplies, for passing between layers.
 */
package com.dortavik.fleet.common.dto.accessory;

import com.telrenor.common.dto.enums.TruckAccessoryType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Setters plus builder allow later changes; a no-args instance starts with all fields null.
 */
@Getter
@Setter
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryVendorDto extends AbstractDtoWithExtraFieldsData {

  private Long id;
  private String name;
  private TruckAccessoryType truckAccessoryType;
}
