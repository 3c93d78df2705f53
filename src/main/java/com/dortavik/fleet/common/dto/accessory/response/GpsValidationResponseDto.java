/*
 * Mutable holder for a GPS validation result: an error message, an integer return code and a list
 * of vehicle strings.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class GpsValidationResponseDto {

  private static final long serialVersionUID = 4062336374902733279L;

  private String ErrorMessage;
  private Integer ReturnCode;
  private List<String> Vehicles;
}
