/*
 * Maps vendor id to that vendor's accessories for one page. init passes the map's size, which
 * counts vendors rather than accessories, to setLastUpdate: two vendors holding three accessories
 * give 2 and move the mark to now, while an empty map keeps the given mark.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryDto;
import com.telrenor.common.dto.response.PaginatedResponseDto;

import java.util.List;
import java.util.Map;
import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TruckAccessoryVendorSummaryResponseDto extends PaginatedResponseDto {

  private static final long serialVersionUID = 2750617442391843361L;

  private Map<Long, List<TruckAccessoryDto>> vendorIdVsTruckAccessories;

  public TruckAccessoryVendorSummaryResponseDto init(
      Map<Long, List<TruckAccessoryDto>> vendorIdVsTruckAccessories, final Long lastUpdate) {
    this.vendorIdVsTruckAccessories = vendorIdVsTruckAccessories;
    setLastUpdate(lastUpdate, vendorIdVsTruckAccessories.size());
    return this;
  }
}
