/*
 * Returns the single accessory that installAccessory gives back, beside the BaseResponseDTO
 * fields; the no-argument constructor leaves it null.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TruckAccessoryResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = -7718230466152090981L;

  private TruckAccessoryDto truckAccessory;
}
