// Stand-in for the maker's base library (not served by any registry): the HTTP transport of the
// clients, done with Spring's RestTemplate. The last argument of every call names the server for
// the error it raises.
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class TransportService {

  private final RestTemplate restTemplate = new RestTemplate();

  public <T> T executeGet(String url, Map<String, String> params, Map<String, String> headers,
      Class<T> responseType, String server) throws TransportException {
    return execute(HttpMethod.GET, url, params, headers, null,
        ParameterizedTypeReference.forType(responseType), server);
  }

  public <T> T executeGet(Class<T> responseType, String url, Map<String, String> params,
      Map<String, String> headers, String server) throws TransportException {
    return executeGet(url, params, headers, responseType, server);
  }

  public <T> T executeGetGeneric(ParameterizedTypeReference<T> responseType, String url,
      Map<String, String> params, Map<String, String> headers, String server)
      throws TransportException {
    return execute(HttpMethod.GET, url, params, headers, null, responseType, server);
  }

  public <T> T executePost(String url, Object body, Map<String, String> headers,
      Class<T> responseType, String server) throws TransportException {
    return executePost(url, body, Map.of(), headers, responseType, server);
  }

  public <T> T executePost(String url, Object body, Map<String, String> params,
      Map<String, String> headers, Class<T> responseType, String server)
      throws TransportException {
    return execute(HttpMethod.POST, url, params, headers, body,
        ParameterizedTypeReference.forType(responseType), server);
  }

  public <T> T executePost(String url, Map<String, String> params, Map<String, String> headers,
      MultiValueMap<String, Object> parts, ParameterizedTypeReference<T> responseType,
      String server) throws TransportException {
    MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
    parts.forEach((name, values) -> values.forEach(value -> body.add(name,
        value instanceof MultipartFile file ? file.getResource() : value)));
    return execute(HttpMethod.POST, url, params, headers, body, responseType, server);
  }

  private <T> T execute(HttpMethod method, String url, Map<String, String> params,
      Map<String, String> headers, Object body, ParameterizedTypeReference<T> responseType,
      String server) throws TransportException {
    UriComponentsBuilder uri = UriComponentsBuilder.fromUriString(url);
    params.forEach(uri::queryParam);
    HttpHeaders httpHeaders = new HttpHeaders();
    headers.forEach(httpHeaders::set);
    try {
      return restTemplate.exchange(uri.encode().build().toUri(), method,
          new HttpEntity<>(body, httpHeaders), responseType).getBody();
    } catch (HttpStatusCodeException e) {
      throw new TransportException(server, e.getStatusCode().value(), e.getResponseBodyAsString());
    }
  }
}
