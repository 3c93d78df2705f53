package com.dortavik.fleet.common.dto.accessory.response;

import static org.assertj.core.api.Assertions.assertThat;

import com.dortavik.fleet.common.dto.accessory.TruckAccessoryVendorDto;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks init on a vendor page: with one vendor it keeps that very list and sets the mark to a
 * time no earlier than the test's start, and with none it returns the mark 10 it was given.
 */
class TruckAccessoryVendorsResponseDtoTest {

  @Test
  void aPageWithVendorsMovesTheMarkAndAnEmptyPageKeepsIt() {
    long before = System.currentTimeMillis();
    List<TruckAccessoryVendorDto> vendors = List.of(new TruckAccessoryVendorDto());
    TruckAccessoryVendorsResponseDto page =
        new TruckAccessoryVendorsResponseDto().init(vendors, 10L);
    assertThat(page.getTruckAccessoryVendors()).isSameAs(vendors);
    assertThat(page.getLastUpdate()).isGreaterThanOrEqualTo(before);
    assertThat(new TruckAccessoryVendorsResponseDto().init(List.of(), 10L).getLastUpdate())
        .isEqualTo(10L);
  }
}
