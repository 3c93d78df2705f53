/*
 * Returns one transaction, as initiateTransaction, getTransactionForVoucher and getTransactionById
 * give it back, beside the BaseResponseDTO fields; callers read the new transactionId from it.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TruckAccessoryTransactionResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = 1342857726617503968L;

  private TruckAccessoryTransactionDto transaction;
}
