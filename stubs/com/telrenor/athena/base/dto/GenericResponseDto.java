// Stand-in for the maker's base library (not served by any registry): an answer carrying one
// payload.
package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class GenericResponseDto<T> extends BaseResponseDTO {

  private static final long serialVersionUID = 1L;

  private T data;
}
