// Stand-in for the maker's base library (not served by any registry): a request refused with one
// error.
package com.telrenor.athena.base.exception;

import com.telrenor.athena.base.dto.ValidationError;

import lombok.Getter;

@Getter
public class ValidationException extends RuntimeException {

  private final ValidationError validationError;

  public ValidationException(ValidationError validationError) {
    super(validationError.getMessage());
    this.validationError = validationError;
  }
}
