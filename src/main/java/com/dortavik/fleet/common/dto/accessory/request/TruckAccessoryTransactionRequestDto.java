/*
 * Wraps the one transaction sent to initiateTransaction; @Valid makes validation descend into it,
 * and @NotNull refuses a request without one.
 */
package com.dortavik.fleet.common.dto.accessory.request;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class TruckAccessoryTransactionRequestDto {

  @Valid
  @NotNull
  private TruckAccessoryTransactionDto transaction;
}
