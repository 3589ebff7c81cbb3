/*
 * Collects HTTP client settings in public mutable fields, seeded by the constructor with defaults:
 * a new pool and dispatcher, empty interceptor lists, retries and both redirect kinds on, no
 * cookies, the platform socket factory, shared spec and protocol lists, and 10000 ms connect, read
 * and write timeouts. Two setters replace the connect and read timeouts with the value
 * Durations.toMillis gives for a duration and unit. Fields the constructor leaves alone, such as
 * cache, dns, proxy selector and the TLS factory and trust manager, stay null, and callTimeout
 * stays 0.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
  public CallDispatcher dispatcher;
  public HttpConnectionPool connectionPool;
  public final ArrayList interceptors;
  public final ArrayList networkInterceptors;
  public IllegalStateReporter eventListenerFactory;
  public boolean retryOnConnectionFailure;
  public HttpAuthenticator authenticator;
  public boolean followRedirects;
  public boolean followSslRedirects;
  public HttpCookieJar cookieJar;
  public HttpCache cache;
  public HostResolver dns;
  public ProxySelector proxySelector;
  public HttpAuthenticator proxyAuthenticator;
  public SocketFactory socketFactory;
  public SSLSocketFactory sslSocketFactory;
  public X509TrustManager x509TrustManager;
  public RouteStore routeDatabase;
  public List connectionSpecs;
  public List protocols;
  public HostVerifier hostnameVerifier;
  public CertPinner certificatePinner;
  public CertChainCleaner certificateChainCleaner;
  public int callTimeout;
  public int connectTimeout;
  public int readTimeout;
  public int writeTimeout;
  public long minWebSocketMessageSize;

  public HttpClientBuilder() {
    this.connectionPool = new HttpConnectionPool();
    this.dispatcher = new CallDispatcher(11);
    this.interceptors = new ArrayList();
    this.networkInterceptors = new ArrayList();
    this.eventListenerFactory = new IllegalStateReporter(18);
    this.retryOnConnectionFailure = true;
    // One default authenticator instance is stored in both authenticator and proxyAuthenticator.
    HttpAuthenticator defaultAuthenticator = HttpAuthenticator.NONE;
    this.authenticator = defaultAuthenticator;
    this.followRedirects = true;
    this.followSslRedirects = true;
    this.cookieJar = HttpCookieJar.NO_COOKIES;
    this.hostnameVerifier = HostVerifier.DEFAULT;
    this.proxyAuthenticator = defaultAuthenticator;
    SocketFactory socketFactory = SocketFactory.getDefault();
    // Calling getClass makes a null socket factory fail here with a NullPointerException instead
    // of later.
    socketFactory.getClass();
    this.socketFactory = socketFactory;
    // These assign the shared default lists by reference; no copy is made in this constructor.
    this.connectionSpecs = HttpClientDefaults.CONNECTION_SPECS;
    this.protocols = HttpClientDefaults.PROTOCOLS;
    this.certificatePinner = CertPinner.DEFAULT;
    this.certificateChainCleaner = CertChainCleaner.DEFAULT;
    // Timeouts are kept as int milliseconds, so 10000 is ten seconds.
    this.connectTimeout = 10000;
    this.readTimeout = 10000;
    this.writeTimeout = 10000;
    this.minWebSocketMessageSize = 1024;
  }

  public final void setConnectTimeout(long timeout, TimeUnit timeUnit) {
    // The unit is null-checked before any conversion, so a null unit throws without touching the
    // stored timeout.
    timeUnit.getClass();
    this.connectTimeout = Durations.toMillis(timeout, timeUnit);
  }

  public final void setReadTimeout(long timeout, TimeUnit timeUnit) {
    // Same null check and conversion as setConnectTimeout, applied to the read timeout.
    timeUnit.getClass();
    this.readTimeout = Durations.toMillis(timeout, timeUnit);
  }
}
