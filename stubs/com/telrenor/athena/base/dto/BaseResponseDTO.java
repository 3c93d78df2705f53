// Stand-in for the maker's base library (not served by any registry): the common answer of every
// server call, carrying the validation errors of a refused request.
package com.telrenor.athena.base.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponseDTO implements Serializable {

  private static final long serialVersionUID = 1L;

  private List<ValidationError> validationErrors;
}
