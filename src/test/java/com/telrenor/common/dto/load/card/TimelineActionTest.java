/*
 * Checks how TimelineAction fills its slots: path values are encoded so that a space becomes %20
 * and a slash %2F, query params follow the filled path in encoded form, and actions without slots
 * come back unchanged, with NONE giving an empty string.
 */
package com.telrenor.common.dto.load.card;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TimelineActionTest {

  @Test
  void encodesPathValuesIntoTheSlots() {
    assertThat(TimelineAction.SHARE_TRUCK.getDeepLink("MH 12/AB"))
        .isEqualTo("vyom://share/truck/MH%2012%2FAB");
    assertThat(TimelineAction.SHARE_TRUCK.getUrl("MH 12/AB"))
        .isEqualTo("https://fleet.example/share/truck/MH%2012%2FAB");
  }

  @Test
  void appendsEncodedQueryParamsAfterTheFilledPath() {
    assertThat(TimelineAction.LOAD_DETAIL.getUrl(Map.of("ref", "a b&c"), 9))
        .isEqualTo("https://fleet.example/loads/9?ref=a%20b%26c");
    assertThat(TimelineAction.TRIP_DETAIL.getDeepLinkWithRingerFlag(false, 5))
        .isEqualTo("vyom://trips/5?ringer=false");
  }

  @Test
  void returnsActionsWithoutSlotsAsTheyAre() {
    assertThat(TimelineAction.COMPLETE_KYC.getDeepLink()).isEqualTo("vyom://kycUpdate");
    assertThat(TimelineAction.NONE.getUrl(Map.of())).isEmpty();
  }
}
