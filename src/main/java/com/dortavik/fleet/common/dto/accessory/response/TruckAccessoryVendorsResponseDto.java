/*
 * Carries a list of truck accessory vendor DTOs in a paginated response. The inherited page fields
 * are filled by init, and Lombok supplies accessors, equality and a string form that includes the
 * parent's fields.
 */
package com.dortavik.fleet.common.dto.accessory.response;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;
import com.telrenor.common.dto.response.PaginatedResponseDto;

import java.util.List;
import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TruckAccessoryVendorsResponseDto extends PaginatedResponseDto {

  private static final long serialVersionUID = -8268467561192551902L;

  private List<TruckAccessoryVendorDto> truckAccessoryVendors;

  /**
   * The list must not be null because its size is read. It is stored as given and passed with
   * lastUpdate to the inherited setter, and this same object is returned so that construction can
   * be chained.
   */
  public TruckAccessoryVendorsResponseDto init(List<TruckAccessoryVendorDto> truckAccessoryVendors,
      final Long lastUpdate) {
    this.truckAccessoryVendors = truckAccessoryVendors;
    setLastUpdate(lastUpdate, truckAccessoryVendors.size());
    return this;
  }
}
