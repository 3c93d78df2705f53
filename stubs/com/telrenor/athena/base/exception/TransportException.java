// Stand-in for the maker's base library (not served by any registry): a server call that was
// answered with an error, keeping the HTTP status and the body.
package com.telrenor.athena.base.exception;

import lombok.Getter;

@Getter
public class TransportException extends Exception {

  private final int status;
  private final String body;

  public TransportException(String server, int status, String body) {
    super(server + " answered " + status + ": " + body);
    this.status = status;
    this.body = body;
  }
}
