package com.dortavik.fleet.common.dto.accessory.request;

import com.dortavik.fleet.common.dto.accessory.AbstractDtoWithExtraFieldsData;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * What the installer reports; the extra fields carry the device details, for example
 * IMEI_NUMBERS.
 */
@Getter
@Setter
@Builder
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryInstallRequestDto extends AbstractDtoWithExtraFieldsData {

  /**
   * This is the truck's integer id. The truck number travels as a separate parameter of the
   * install call.
   */
  @NotNull
  private Integer truckId;
  private Long installDate;
}
