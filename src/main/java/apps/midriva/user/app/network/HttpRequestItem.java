package apps.midriva.user.app.network;

import java.util.HashMap;
import java.util.Map;

import apps.midriva.user.common.utils.AppConstants;

/**
 * One request for {@link AppNetworkTask}: the URL exactly as the caller built it (the answer
 * carries it back for routing), the method ("GET" by default, "POST", "PUT", "DELETE", or "IMAGE"
 * for a multipart upload of the file named by the param "path"), params, headers and a timeout.
 */
public class HttpRequestItem {

    public static final long DEFAULT_TIMEOUT = 30000L;

    private final String httpRequestUrl;
    private final String httpRequestEndPoint;
    private String httpRequestType = "GET";
    private Map<String, Object> params = new HashMap<>();
    private Map<String, String> headerParams = new HashMap<>();
    private long httpRequestTimeout = DEFAULT_TIMEOUT;

    /**
     * @param httpRequestUrl the full URL; its endpoint is the part after the server's host
     */
    public HttpRequestItem(String httpRequestUrl) {
        this.httpRequestUrl = httpRequestUrl;
        String host = AppConstants.getServerHost();
        this.httpRequestEndPoint = httpRequestUrl.startsWith(host) ? httpRequestUrl.substring(host.length()) : httpRequestUrl;
    }

    /**
     * @param httpRequestEndPoint the endpoint, relative to the base URL
     * @param baseUrl             the base URL; empty for the app's server
     */
    public HttpRequestItem(String httpRequestEndPoint, String baseUrl) {
        this.httpRequestUrl = (baseUrl == null || baseUrl.isEmpty())
                ? AppConstants.getServerUrl(httpRequestEndPoint) : baseUrl + httpRequestEndPoint;
        this.httpRequestEndPoint = httpRequestEndPoint;
    }

    public String getHttpRequestUrl() {
        return httpRequestUrl;
    }

    public String getHttpRequestEndPoint() {
        return httpRequestEndPoint;
    }

    public String getHttpRequestType() {
        return httpRequestType;
    }

    public void setHttpRequestType(String httpRequestType) {
        this.httpRequestType = httpRequestType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public void setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }

    public long getHttpRequestTimeout() {
        return httpRequestTimeout;
    }

    public void setHttpRequestTimeout(long httpRequestTimeout) {
        this.httpRequestTimeout = httpRequestTimeout;
    }
}
