/*
 * Returns, besides the BaseResponseDTO fields, the truck numbers of a supplier that have no
 * accessory of the asked type yet.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class AvailableTrucksResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = 5893210147736552307L;

  private List<String> truckNumbers;
}
