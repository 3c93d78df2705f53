package com.dortavik.fleet.common.dto.accessory;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Extra fields are kept by the name of their extra-field enum constant, for example "FOS_ID".
 */
@Getter
@Setter
@ToString
public abstract class AbstractDtoWithExtraFieldsData {

  /**
   * May be null. Values keep their types, for example FOS_ID as an Integer.
   */
  private Map<String, Object> extraFieldsData;
}
