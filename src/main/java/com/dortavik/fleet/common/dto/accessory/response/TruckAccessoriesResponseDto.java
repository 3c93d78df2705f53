/*
 * A page of truck accessories; init stores the list and passes its size to setLastUpdate, so a
 * non-empty page moves the mark to now and an empty one keeps the given mark.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.telrenor.common.dto.response.PaginatedResponseDto;

import java.util.List;
import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TruckAccessoriesResponseDto extends PaginatedResponseDto {

  private static final long serialVersionUID = 6401793228419376544L;

  private List<TruckAccessoryDto> truckAccessories;

  public TruckAccessoriesResponseDto init(List<TruckAccessoryDto> truckAccessories,
      final Long lastUpdate) {
    this.truckAccessories = truckAccessories;
    setLastUpdate(lastUpdate, truckAccessories.size());
    return this;
  }
}
