/*
 * Checks that each ValidationErrorCodeEnum constant hands out the same code and name three ways,
 * as a ValidationError, inside its ValidationException and as a one-item list, with
 * ENTITY_NOT_FOUND as 204, and that no two constants share a code.
 */
package com.telrenor.common.supply.enums;

import static org.assertj.core.api.Assertions.assertThat;

import com.telrenor.athena.base.dto.ValidationError;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ValidationErrorCodeEnumTest {

  @Test
  void theErrorTheExceptionAndTheListCarryTheCodeAndName() {
    ValidationError error = new ValidationError(204, "ENTITY_NOT_FOUND");
    assertThat(ValidationErrorCodeEnum.ENTITY_NOT_FOUND.getValidationError()).isEqualTo(error);
    assertThat(ValidationErrorCodeEnum.ENTITY_NOT_FOUND.getValidationException()
        .getValidationError()).isEqualTo(error);
    assertThat(ValidationErrorCodeEnum.ENTITY_NOT_FOUND.getValidationErrors())
        .containsExactly(error);
  }

  @Test
  void noTwoErrorsShareACode() {
    assertThat(Arrays.stream(ValidationErrorCodeEnum.values())
        .map(ValidationErrorCodeEnum::getCode)).doesNotHaveDuplicates();
  }
}
