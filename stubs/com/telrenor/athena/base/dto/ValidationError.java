// Stand-in for the maker's base library (not served by any registry): one error code and its
// message.
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ValidationError implements Serializable {

  private static final long serialVersionUID = 1L;

  private int code;
  private String message;
}
