/*
 * A page of transactions whose init keeps the list and returns this: three transactions move
 * lastUpdate to the current time, none keeps the caller's mark, and a null list throws on size().
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryTransactionDto;
import com.telrenor.common.dto.response.PaginatedResponseDto;

import java.util.List;
import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TruckAccessoryTransactionsResponseDto extends PaginatedResponseDto {

  private static final long serialVersionUID = -3184729023178240716L;

  private List<TruckAccessoryTransactionDto> transactions;

  public TruckAccessoryTransactionsResponseDto init(List<TruckAccessoryTransactionDto> transactions,
      final Long lastUpdate) {
    this.transactions = transactions;
    setLastUpdate(lastUpdate, transactions.size());
    return this;
  }
}
