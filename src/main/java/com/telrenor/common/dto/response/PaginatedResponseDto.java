package com.telrenor.common.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A page of entries read since the caller's lastUpdate, with the mark to send on the next read.
 */
@Getter
@Setter
@ToString(callSuper = true)
public abstract class PaginatedResponseDto extends BaseResponseDTO {

  private static final long serialVersionUID = 1L;

  private Long lastUpdate;

  /**
   * A page with entries moves the mark to now; an empty page keeps the caller's mark.
   */
  public void setLastUpdate(Long lastUpdate, int size) {
    // The mark comes from this machine's clock, not from the entries. A null lastUpdate stays null
    // on an empty page.
    this.lastUpdate = size > 0 ? System.currentTimeMillis() : lastUpdate;
  }
}
