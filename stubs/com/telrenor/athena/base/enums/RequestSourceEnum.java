// Stand-in for the maker's base library (not served by any registry): where a request came from.
package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {
    SUPPLY,
    ADMIN
}
